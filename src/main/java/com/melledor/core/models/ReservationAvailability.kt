/*
 * Bundles an availability result; Java serialization also needs its Price, Distance and PriceUnit
 * values to be serializable.
 */
package com.melledor.core.models

import java.io.Serializable

data class ReservationAvailability(
    val timePassed: String,
    val price: Price,
    val extentDistance: Distance,
    val message: String,
    val additionalCost: PriceUnit,
    val deferredPayment: Boolean
) : Serializable
