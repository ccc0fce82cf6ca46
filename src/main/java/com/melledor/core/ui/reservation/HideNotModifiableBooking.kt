/*
 * Dismiss callback that turns off the view model's not-modifiable booking warning.
 */
package com.melledor.core.ui.reservation

internal class HideNotModifiableBooking(private val activity: ReserveDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.reserveCreatedVM.setVisibleNotModificableBooking(false)
    }
}
