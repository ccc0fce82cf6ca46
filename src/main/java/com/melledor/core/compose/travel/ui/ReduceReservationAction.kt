/*
 * No-argument callback that asks the rental fragment to reduce the reservation.
 */
package com.melledor.core.compose.travel.ui

class ReduceReservationAction(private val fragment: RentalInTravelFragment) : (() -> Unit){
    override fun invoke() {
        fragment.reduceReservation()
    }
}
