/*
 * Callback that sets the extend-reservation visibility flag in the created-reservation view model
 * to false.
 */
package com.melledor.core.ui.reservation

class HideExtendReservation(private val activity: ReserveDetailActivity) : Function0<Unit> {
    override fun invoke() {
        activity.reserveCreatedVM.setVisibleExtendReservation(false)
    }
}
