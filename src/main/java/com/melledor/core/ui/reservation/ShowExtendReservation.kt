/*
 * Callback that hands opening the extend reservation dialog to the activity.
 */
package com.melledor.core.ui.reservation

internal class ShowExtendReservation(private val activity: ReserveDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showExtendReservationDialog()
    }
}
