/*
 * Wraps the view model in a no-argument function object, so dismissing the error can be passed
 * wherever a plain callback is accepted.
 */
package com.melledor.core.compose.reservation.ui

import com.melledor.core.compose.reservation.viewmodel.ModifyReservationViewModel

/** Clears the visible error on the [modifyReservationViewModel]. */
private class DismissErrorAction(
    private val modifyReservationViewModel: ModifyReservationViewModel
) : () -> Unit {
    override fun invoke() {
        // False switches the error's visibility off.
        modifyReservationViewModel.setVisibleError(false)
    }
}
