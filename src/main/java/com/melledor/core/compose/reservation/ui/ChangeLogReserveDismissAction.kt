/*
 * Callable dismiss action that hides the reservation-modified alert on the detail view model.
 */
package com.melledor.core.compose.reservation.ui

import com.melledor.core.compose.reservation.viewmodel.ReserveDetailViewModel

class ChangeLogReserveDismissAction(private val reserveDetailViewModel : ReserveDetailViewModel) : () -> Unit {
    override fun invoke() {
        reserveDetailViewModel.setVisibleReserveModifiedAlert(false)
    }
}
