/*
 * Gathers a screen's action handlers into one holder, so they can be passed as a single parameter.
 */
package com.melledor.core.compose.sharing.ui

import com.google.android.gms.maps.model.LatLng

/**
 * onClickMap takes a LatLng and onClickInstructions a String; the other six callbacks take no
 * arguments.
 */
class VehicleSharingCallbacks(
    val onBack: () -> Unit,
    val onReserve: () -> Unit,
    val onRent: () -> Unit,
    val onStartRentalStep: () -> Unit,
    val onCancelReserve: () -> Unit,
    val onDetailPrice: () -> Unit,
    val onClickMap: (LatLng)->Unit,
    val onClickInstructions: (String) -> Unit
)
