/*
 * Holds an error message with an optional start and finish date for a reservation extension.
 */
package com.melledor.core.webservice.reservation

import java.io.Serializable

data class ErrorReservationExtension(
    val dateStart: Long?,
    val dateFinish: Long?,
    val errorMessage: String
) : Serializable
