/*
 * Callback that hands opening the reduce reservation dialog to the activity.
 */
package com.melledor.core.ui.reservation

internal class ShowReduceReservation(private val activity: ReserveDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showReduceReservationDialog()
    }
}
