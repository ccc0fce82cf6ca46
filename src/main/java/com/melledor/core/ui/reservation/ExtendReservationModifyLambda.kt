/*
 * Click handler telling the activity's modifyReserveVM to set payment visible.
 */
package com.melledor.core.ui.reservation

class ExtendReservationModifyLambda(private val activity: ReserveDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.modifyReserveVM.setVisiblePayment(true)
    }
}
