/*
 * Dismiss callback that turns off the view model's reduce reservation sheet flag.
 */
package com.melledor.core.ui.reservation

internal class HideReduceReservation(private val activity: ReserveDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.reserveCreatedVM.setVisibleReduceReservation(false)
    }
}
