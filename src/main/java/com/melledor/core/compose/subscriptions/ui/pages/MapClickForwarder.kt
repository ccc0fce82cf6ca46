/*
 * Wraps a (LatLng) -> Unit function and passes each LatLng it receives to it unchanged.
 */
package com.melledor.core.compose.subscriptions.ui.pages

import com.google.android.gms.maps.model.LatLng

private class MapClickForwarder(val onClickMap: (LatLng) -> Unit) : (LatLng) -> Unit {
    override fun invoke(it: LatLng) {
        onClickMap(it)
    }
}
