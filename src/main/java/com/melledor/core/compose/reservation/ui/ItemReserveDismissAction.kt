/*
 * Callback that hides the item-reserve view by setting its visibility flag to false in the view
 * model.
 */
package com.melledor.core.compose.reservation.ui

import com.melledor.core.compose.reservation.viewmodel.ReserveDetailViewModel

class ItemReserveDismissAction(private val viewModel: ReserveDetailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setVisibleItemReserve(false)
    }
}
