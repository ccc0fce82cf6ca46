/*
 * Stores the chosen tip as the selection in the created-reservation view model through
 * setTipReservationSelected.
 */
package com.melledor.core.ui.reservation

import com.melledor.core.models.TipReservation

class SetTipReservationSelected(private val activity: ReserveDetailActivity): Function1<TipReservation, Unit> {
    override fun invoke(tip: TipReservation) {
        activity.reserveCreatedVM.setTipReservationSelected(tip)
    }
}
