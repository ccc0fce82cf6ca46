/*
 * Groups nine handler lambdas into one constructor-built holder for a reservation detail view.
 */
package com.melledor.core.compose.reservation.ui

import com.google.android.gms.maps.model.LatLng

/**
 * No handler has a default; unlike the other holder, onClickInstructions here takes no argument.
 */
class ReserveDetailCallbacks(
    val setVisiblePayPayment: () -> Unit,
    val onCloseReservation: () -> Unit,
    val onClickMap: (LatLng) -> Unit,
    val onClickInstructions: () -> Unit,
    val onDownloadAnnexContract: () -> Unit,
    val onQR: () -> Unit,
    val onCheckPermission: () -> Unit,
    val onStatus: (String) -> Unit,
    val onExtrasAndServices: () -> Unit,
)
