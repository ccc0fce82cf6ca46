/*
 * Bundles eleven event handlers as read-only properties, so a screen can take them as one object.
 */
package com.melledor.core.compose.travel.ui

import com.melledor.core.models.Payment
import com.melledor.core.models.TipReservation
import com.google.android.gms.maps.model.LatLng

/**
 * Some handlers receive the chosen tip reservation, a pending payment, a map position, a string or
 * an integer.
 */
class RentalInTravelCallbacks(
    val onDismiss: () -> Unit,
    val onTipReservationSelected: (TipReservation) -> Unit,
    val onPayPendingPayment: (Payment) -> Unit,
    val onReduceReservation: () -> Unit,
    val onExtendReservation: () -> Unit,
    val onClickInstructions: () -> Unit,
    val onClickMap: (LatLng) -> Unit,
    val onFinish: () -> Unit,
    val onWhatsApp: (String) -> Unit,
    val onDownloadAnnex: () -> Unit,
    val onDownloadAnnexPayment: (Int) -> Unit
)
