/*
 * Groups the handlers a subscription detail screen calls; the map handler may receive a null
 * LatLng.
 */
package com.melledor.core.compose.subscriptions.ui.pages

import com.google.android.gms.maps.model.LatLng

class CreateSubscriptionDetailCallbacks(
    val onBack: () -> Unit,
    val onEdit: () -> Unit,
    val onContinue: () -> Unit,
    val onClickInstructions: (String) -> Unit,
    val onClickMap: (LatLng?) -> Unit,
)
