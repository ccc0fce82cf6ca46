/*
 * Serializable value pairing a reduced Price with a message and a finish time stored as a Long.
 */
package com.melledor.core.webservice.reservation

import com.melledor.core.models.Price

import java.io.Serializable

data class ResponseReservationReduction(
    val reductionPrice: Price,
    val message: String,
    val dateFinish: Long
): Serializable
