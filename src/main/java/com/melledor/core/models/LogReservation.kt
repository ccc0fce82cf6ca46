/*
 * Pairs a code with body text; neither field accepts null.
 */
package com.melledor.core.models

data class LogReservation(val code: String, val body: String,)
