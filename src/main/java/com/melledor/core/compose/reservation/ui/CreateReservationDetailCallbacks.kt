/*
 * Bundles the navigation and click handlers a reservation detail screen invokes, so the screen
 * receives all its actions as one object.
 */
package com.melledor.core.compose.reservation.ui

import com.melledor.core.models.PackRate
import com.google.android.gms.maps.model.LatLng

class CreateReservationDetailCallbacks(
    val onBack: () -> Unit,
    val onClickInstructions: () -> Unit,
    val onClickPackInfo: (pack: PackRate) -> Unit,
    val onClickMap: (point: LatLng) -> Unit,
    val onContinue: () -> Unit,
    val onContinueWithPack: (pack: PackRate?) -> Unit
)
