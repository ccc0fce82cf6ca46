/*
 * Callback that sets the vehicle view model's detail price flag to visible.
 */
package com.melledor.core.ui.reservation

internal class ShowDetailPrice(private val activity: ReserveDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.vehicleVM.setVisibleDetailPrice(true)
    }
}
