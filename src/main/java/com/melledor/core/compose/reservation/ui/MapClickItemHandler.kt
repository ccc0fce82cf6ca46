package com.melledor.core.compose.reservation.ui

import com.google.android.gms.maps.model.LatLng

/**
 * Handler for map item location click.
 */
class MapClickItemHandler(
    private val callbacks: ReserveCreatedDetailCallbacks
) : (LatLng) -> Unit {
    /**
     * Calls the same onClickMap callback as MapClickHandler and MapClickRowHandler.
     */
    override fun invoke(it: LatLng) {
        callbacks.onClickMap(it)
    }
}
