/*
 * Callback that sets QR visibility in the created-reservation view model to false.
 */
package com.melledor.core.ui.reservation

class HideQR(private val activity: ReserveDetailActivity): Function0<Unit> {
    override fun invoke() {
        activity.reserveCreatedVM.setVisibleQR(false)
    }
}
