package com.melledor.core.compose.reservation.ui

import com.google.android.gms.maps.model.LatLng

/**
 * Handler for map row location click.
 */
class MapClickRowHandler(
    private val callbacks: ReserveCreatedDetailCallbacks
) : (LatLng) -> Unit {
    /**
     * Passes the coordinate to onClickMap, like the other map handlers.
     */
    override fun invoke(it: LatLng) {
        callbacks.onClickMap(it)
    }
}
