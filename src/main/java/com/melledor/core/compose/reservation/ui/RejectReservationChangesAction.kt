/*
 * Callback with no arguments that tells the detail view model to reject the pending reservation
 * changes.
 */
package com.melledor.core.compose.reservation.ui

import com.melledor.core.compose.reservation.viewmodel.ReserveDetailViewModel

class RejectReservationChangesAction(private val viewModel: ReserveDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.rejectReservationChanges()
    }
}
