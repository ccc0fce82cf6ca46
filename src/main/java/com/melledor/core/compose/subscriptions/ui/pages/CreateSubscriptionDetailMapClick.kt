package com.melledor.core.compose.subscriptions.ui.pages

import com.google.android.gms.maps.model.LatLng

/**
 * Callback wrapper that forwards a map-position tap to
 * [CreateSubscriptionDetailCallbacks.onClickMap].
 */
internal class CreateSubscriptionDetailMapClick(
    private val createSubscriptionDetailCallbacks: CreateSubscriptionDetailCallbacks,
) : (LatLng) -> Unit {
    /**
     * The tapped position is forwarded as received, with no bounds check or conversion here.
     */
    override fun invoke(position: LatLng) {
        createSubscriptionDetailCallbacks.onClickMap(position)
    }
}
