/*
 * Hides the reservation items first, then asks the activity to open extras and services.
 */
package com.melledor.core.ui.reservation

class HideItemsAndGoToExtras(private val activity: ReserveDetailActivity): Function0<Unit> {
    override fun invoke() {
        activity.reserveCreatedVM.setVisibleItemsReserve(false)
        activity.goToExtrasAndServices()
    }
}
