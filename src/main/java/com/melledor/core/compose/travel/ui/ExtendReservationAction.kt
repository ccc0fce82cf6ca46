/*
 * No-argument callback that asks the rental fragment to extend the reservation.
 */
package com.melledor.core.compose.travel.ui

class ExtendReservationAction(private val fragment: RentalInTravelFragment) : (() -> Unit){
    override fun invoke() {
        fragment.extendReservation()
    }
}
