/*
 * Callback that shows the reservation-modified alert by setting its visibility flag to true in the
 * view model.
 */
package com.melledor.core.compose.reservation.ui

import com.melledor.core.compose.reservation.viewmodel.ReserveDetailViewModel

class ReserveModifiedAlertAction(private val viewModel: ReserveDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setVisibleReserveModifiedAlert(true)
    }
}
