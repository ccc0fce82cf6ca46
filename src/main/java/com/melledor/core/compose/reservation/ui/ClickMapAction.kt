/*
 * Passes the tapped map position, unchanged, to the callbacks' map-click handler.
 */
package com.melledor.core.compose.reservation.ui

import com.google.android.gms.maps.model.LatLng

class ClickMapAction(private val callbacks: ReserveDetailCallbacks) : (LatLng) -> Unit {
    override fun invoke(p1: LatLng) {
        callbacks.onClickMap(p1)
    }
}
