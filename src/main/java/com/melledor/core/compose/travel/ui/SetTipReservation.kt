/*
 * Callback that stores the tip option the user picks as the selected tip in the rental view model.
 */
package com.melledor.core.compose.travel.ui

import com.melledor.core.models.TipReservation

class SetTipReservation(private val fragment: RentalInTravelFragment) :
    ((TipReservation) -> Unit) {

    override fun invoke(tip: TipReservation) {
        fragment.rentalInTravelVM.setTipReservationSelected(tip)
    }

}
