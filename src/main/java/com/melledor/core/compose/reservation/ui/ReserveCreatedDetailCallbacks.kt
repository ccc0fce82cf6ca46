/*
 * Bundles the click and navigation handlers for one reservation detail screen into a single
 * immutable holder, so the composable receives one object instead of many lambdas.
 */
package com.melledor.core.compose.reservation.ui

import com.melledor.core.models.Payment
import com.melledor.core.models.TipReservation
import com.google.android.gms.maps.model.LatLng

/**
 * All seventeen handlers are required, with no defaults; five of them receive data (a Payment, a
 * LatLng, a TipReservation, or a String in two cases), and the rest take nothing.
 */
class ReserveCreatedDetailCallbacks(
    val onBack: () -> Unit,
    val onContinue: () -> Unit,
    val onContinueBLE: () -> Unit,
    val onReservePrice: () -> Unit,
    val onCancelledReservation: () -> Unit,
    val onReduceReservation: () -> Unit,
    val onExtendReservation: () -> Unit,
    val onExtrasAndServices: () -> Unit,
    val onPayNow: (Payment) -> Unit,
    val onClickInstructions: (String) -> Unit,
    val onClickMap: (LatLng) -> Unit,
    val onTipReservationSelected: (TipReservation) -> Unit,
    val onDownloadAnnexContract: () -> Unit,
    val onCloseDownloadAnnexContract: () -> Unit,
    val onWhatsAppMessage: (String) -> Unit,
    val onClickLog: () -> Unit,
    val onUnmodifiableBooking: () -> Unit
)
