package com.melledor.core.compose.subscriptions.ui.pages

import com.google.android.gms.maps.model.LatLng

/**
 * Callback wrapper that forwards a map-position tap to the supplied
 * [onClickMap] callback.
 */
internal class SubscriptionPageMapClick(
    private val onClickMap: (LatLng) -> Unit,
) : (LatLng) -> Unit {
    /**
     * Passes the tapped position straight through, with no filtering or conversion.
     */
    override fun invoke(position: LatLng) = onClickMap(position)
}
