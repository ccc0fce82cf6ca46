/*
 * Pairs a rental id with whether it comes from a reservation.
 */
package com.melledor.core.ui.category

data class ExtraContract(
    val isFromReserve : Boolean,
    val rentalId : Int
)
