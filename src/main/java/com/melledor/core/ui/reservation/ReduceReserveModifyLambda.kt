/*
 * Click handler that sets payment visible on the activity's modifyReserveVM.
 */
package com.melledor.core.ui.reservation

class ReduceReserveModifyLambda(private val activity: ReserveDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.modifyReserveVM.setVisiblePayment(true)
    }
}
