/*
 * Routes a tapped action item either to the view model or to the screen callbacks, choosing by its
 * type string. Cancel only sets a visibility flag in the view model. Reduce and extend first read
 * the current reservation status from the view model, and a null reservation counts as not
 * pending.
 */
package com.melledor.core.compose.reservation.ui

import com.melledor.core.compose.reservation.viewmodel.ReserveCreatedVM
import com.melledor.core.ui.compose.ActionItem
import com.melledor.core.utils.MotionLayoutUtil

/**
 * Handler for reservation actions.
 */
class ReserveCreatedActionHandler(
    private val reserveCreatedVM: ReserveCreatedVM,
    private val callbacks: ReserveCreatedDetailCallbacks
) : (ActionItem) -> Unit {
    override fun invoke(it: ActionItem) {
        // Each branch compares the item's type with a MotionLayoutUtil constant turned into a
        // string, and an unmatched type does nothing.
        when (it.type) {
            MotionLayoutUtil.CANCEL_RESERVATION.toString() -> {
                reserveCreatedVM.setVisibleCancelReservation(true)
            }
            MotionLayoutUtil.REDUCE_RESERVATION.toString() -> {
                // Pending reservations cannot be modified
                if (reserveCreatedVM.reservation.value?.status == "PEN") {
                    callbacks.onUnmodifiableBooking()
                } else {
                    callbacks.onReduceReservation()
                }
            }
            MotionLayoutUtil.EXTEND_RESERVATION.toString() -> {
                // Extend follows the same rule as reduce: status "PEN" blocks the change.
                if (reserveCreatedVM.reservation.value?.status == "PEN") {
                    callbacks.onUnmodifiableBooking()
                } else {
                    callbacks.onExtendReservation()
                }
            }
            MotionLayoutUtil.CATEGORY_RESERVATION.toString() -> {
                callbacks.onExtrasAndServices()
            }
        }
    }
}
