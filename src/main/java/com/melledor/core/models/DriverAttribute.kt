/*
 * Serializable driver record in which every field is nullable, including the date stored as a
 * Long.
 */
package com.melledor.core.models

import java.io.Serializable

data class DriverAttribute(
    val onlyName: String?,
    val surnames: String?,
    val dni: String?,
    val validateDni: String?,
    val nifValidityDateLong: Long?
) : Serializable
