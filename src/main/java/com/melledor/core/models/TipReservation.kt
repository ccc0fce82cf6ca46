/*
 * Nullable tip fields; only text and message can be reassigned.
 */
package com.melledor.core.models

data class TipReservation(val icon: String?,
                          var text: String?,
                          var message: String?,
                          val code: String?)
