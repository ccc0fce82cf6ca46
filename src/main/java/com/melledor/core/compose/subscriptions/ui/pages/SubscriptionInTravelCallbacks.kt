package com.melledor.core.compose.subscriptions.ui.pages

import com.google.android.gms.maps.model.LatLng

/**
 * Callbacks of the in-travel subscription page.
 */
class SubscriptionInTravelCallbacks(
    val onBack: () -> Unit,
    val onClickInstructions: (title: String) -> Unit,
    val onClickMap: (LatLng) -> Unit,
    val onReturnSubscription: () -> Unit,
    val onDownloadAnnex: (annexUrl: String) -> Unit
)
