package com.melledor.core.ui.reservation

/**
 * Reduce-reservation action; delegates entirely to showReduceReservationDialog on the activity.
 */
internal class ReserveDetailOnCreateLambda8(private val activity: ReserveDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.showReduceReservationDialog()
    }
}
