/*
 * Function object that passes a clicked map coordinate straight to the detail callbacks'
 * onClickMap.
 */
package com.melledor.core.compose.reservation.ui

import com.google.android.gms.maps.model.LatLng

/**
 * Handler for map location click.
 */
class MapClickHandler(
    private val callbacks: ReserveCreatedDetailCallbacks
) : (LatLng) -> Unit {
    override fun invoke(it: LatLng) {
        callbacks.onClickMap(it)
    }
}
