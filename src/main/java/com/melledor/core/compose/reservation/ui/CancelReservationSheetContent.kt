/*
 * Shows the cancel-reservation UI inside a column, passing dismiss and cancel through and letting
 * the view model reveal the PIN step.
 */
package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.melledor.core.compose.reservation.ui.cancel.CancelReservation
import com.melledor.core.compose.reservation.viewmodel.CancelReservationViewModel
import com.melledor.core.models.Reservation

@Composable
fun ColumnScope.CancelReservationSheetContent(
    vm: CancelReservationViewModel,
    reserve: Reservation?,
    onDismiss: () -> Unit,
    onCancel: () -> Unit
) {

    CancelReservation(
        vm = vm,
        reservationId = reserve?.id ?: 0,
        onDismiss = { onDismiss() },
        onCloseReservation = { onCancel() },
        onVisiblePin = { vm.setVisiblePIN(true) }
    )

}
