/*
 * Callable action that runs the cancel callback, then hides the view model's loading indicator.
 */
package com.melledor.core.compose.reservation.ui

import com.melledor.core.compose.reservation.viewmodel.CancelReservationViewModel

class CancelReservationLoadingAction(
    private val onCancel: () -> Unit,
    private val vm: CancelReservationViewModel
) : () -> Unit {
    override fun invoke() {
        onCancel()
        // Loading is hidden only after onCancel returns.
        vm.setVisibleLoading(false)
    }

}
