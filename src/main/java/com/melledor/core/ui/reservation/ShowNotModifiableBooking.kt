/*
 * Callback that asks the activity to show its non-modifiable booking dialog.
 */
package com.melledor.core.ui.reservation

class ShowNotModifiableBooking(private val activity: ReserveDetailActivity): Function0<Unit>{
    override fun invoke() {
        activity.showNotModificableBookingDialog()
    }
}
