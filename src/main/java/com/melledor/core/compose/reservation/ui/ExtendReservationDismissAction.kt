/*
 * Hides the extend-reservation view by clearing the visibility flag that an action-item tap sets
 * to true.
 */
package com.melledor.core.compose.reservation.ui

import com.melledor.core.compose.reservation.viewmodel.ReserveDetailViewModel

class ExtendReservationDismissAction(private val viewModel: ReserveDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setVisibleExtendReservation(false)
    }
}
