/*
 * Reacts to a tapped action item by matching its type string against the string forms of four
 * MotionLayoutUtil constants. Three of them switch on a cancel, reduce or extend view in the view
 * model, and the category constant calls the extras-and-services callback.
 */
package com.melledor.core.compose.reservation.ui

import com.melledor.core.compose.reservation.viewmodel.ReserveDetailViewModel
import com.melledor.core.ui.compose.ActionItem
import com.melledor.core.utils.MotionLayoutUtil

class ActionItemClickAction(
    private val viewModel: ReserveDetailViewModel,
    private val callbacks: ReserveDetailCallbacks) : (ActionItem) -> Unit {
    override fun invoke(it: ActionItem) {
        // The when has no else branch, so a type that matches none of the four constants is
        // silently ignored.
        when (it.type) {
            MotionLayoutUtil.CANCEL_RESERVATION.toString() -> {
                viewModel.setVisibleCancelReservation(true)
            }
            MotionLayoutUtil.REDUCE_RESERVATION.toString() -> {
                viewModel.setVisibleReduceReservation(true)
            }
            MotionLayoutUtil.EXTEND_RESERVATION.toString() -> {
                viewModel.setVisibleExtendReservation(true)
            }
            MotionLayoutUtil.CATEGORY_RESERVATION.toString() -> {
                callbacks.onExtrasAndServices()
            }
        }
    }
}
