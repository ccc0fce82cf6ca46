/*
 * Wraps the given callbacks as a one-argument function that passes each map click's LatLng on to
 * onClickMap.
 */
package com.melledor.core.compose.subscriptions.ui.pages

private class ClickMapCallback(private val callbacks: SubscriptionCreatedDetailCallbacks) :
    kotlin.jvm.functions.Function1<com.google.android.gms.maps.model.LatLng, kotlin.Unit> {
    override fun invoke(it: com.google.android.gms.maps.model.LatLng) {
        callbacks.onClickMap(it)
    }
}
