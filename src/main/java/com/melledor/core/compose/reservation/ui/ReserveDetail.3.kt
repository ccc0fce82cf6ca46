package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.reservation.ui.cancel.AlertPIN
import com.melledor.core.compose.reservation.ui.cancel.CancelReservation
import com.melledor.core.compose.reservation.viewmodel.CancelReservationViewModel
import com.melledor.core.compose.reservation.viewmodel.ModifyReservationViewModel
import com.melledor.core.compose.reservation.viewmodel.ReserveDetailViewModel
import com.melledor.core.models.Reservation

/* ============================================================================
 *  Bottom Sheets
 * ========================================================================== */

@Composable
fun CancelReservationBottomSheet(
    model: CancelReservationViewModel = hiltViewModel(),
    isVisibleCancelReservation: Boolean,
    reservation: Reservation?,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
) {
    // Both flags read false until the LiveData emits, so neither the dialog nor its error shows on
    // first composition.
    val isVisiblePIN = model.isVisiblePIN().observeAsState(false)
    val isVisibleError = model.isVisibleError().observeAsState(false)

    Box(Modifier.fillMaxSize()) {
        // An offset of the full height ("it") starts and ends the sheet just below its final
        // place.
        AnimatedVisibility(
            visible = isVisibleCancelReservation,
            enter = slideInVertically(initialOffsetY = { it }),
            exit = slideOutVertically(targetOffsetY = { it })
        ) {
            // The dismiss lambda is remembered per onDismiss, so a new one is built only when
            // onDismiss changes.
            ModalBottomSheet(
                onDismissRequest = remember(onDismiss) { { onDismiss() } },
                modifier = Modifier.wrapContentHeight(),
                containerColor = colorResource(id = R.color.colorSurface),
            ) {
                CancelReservation(model, reservation, onDismiss, onCancel)
            }
        }

        // Drawn outside AnimatedVisibility, so the PIN dialog shows whenever the model says so,
        // even after the sheet has slid away; being later in the Box, it draws above the sheet.
        if (isVisiblePIN.value) {
            AlertPIN(
                isVisibleError = isVisibleError.value,
                onDismiss = { model.setVisiblePIN(false) },
                onDelete = {
                    // Hide the PIN dialog and show loading while the cancellation runs
                    model.setVisiblePIN(false)
                    model.setVisibleLoading(true)
                    model.cancelReservation {
                        // Runs only inside the cancelReservation callback, before loading is
                        // hidden.
                        onCancel()
                        model.setVisibleLoading(false)
                    }
                },
                onPINChanged = { pin ->
                    model.setVisibleError(false)
                    model.setPIN(pin)
                }
            )
        }
    }
}

@Composable
private fun ExtendReservationBottomSheet(
    isVisibleExtendReservation: Boolean,
    reserveDetailViewModel: ReserveDetailViewModel,
    modifyReservationViewModel: ModifyReservationViewModel,
) {
    AnimatedVisibility(
        visible = isVisibleExtendReservation,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it })
    ) {
        // Dismissing only clears the visibility flag in ReserveDetailViewModel; the caller must
        // pass that flag back in.
        ModalBottomSheet(
            onDismissRequest = { reserveDetailViewModel.setVisibleExtendReservation(false) },
            containerColor = colorResource(id = R.color.colorSurface),
        ) {
        }
    }
}
