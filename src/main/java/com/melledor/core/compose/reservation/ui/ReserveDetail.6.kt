package com.melledor.core.compose.reservation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import com.melledor.core.compose.reservation.viewmodel.ReserveDetailViewModel
import com.melledor.core.models.GenericObject
import com.melledor.core.models.LogReservation
import com.melledor.core.models.TipReservation
import com.melledor.core.ui.compose.CardAlert

import java.util.ArrayList

/**
 * Compose's Dialog does not hide itself, so this stays on screen until the caller stops composing
 * it after onDismiss.
 */
@Composable
fun AlertTipSelected(reservation: TipReservation?, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = { onDismiss() }) {
        CardAlert {
            AlertTipSelectedCard(reservation, onDismiss)
        }
    }
}

@Composable
fun AlertDetailPrice(details: ArrayList<GenericObject>, onClickOut: () -> Unit) {
    Dialog(onDismissRequest = { onClickOut() }) {
        CardAlert {
            AlertDetailPriceCard(onClickOut, details)
        }
    }
}

@Composable
private fun ChangeLogReserve(model: ReserveDetailViewModel, list: ArrayList<LogReservation>) {
    // Dismissing only clears visibleReserveModifiedAlert on the view model, with no callback to
    // the caller.
    Dialog(onDismissRequest = { model.visibleReserveModifiedAlert = false }) {
        CardAlert {
            ChangeLogReserveCard(list, model)
        }
    }
}
