package com.melledor.core.compose.subscriptions.ui.pages

import com.google.android.gms.maps.model.LatLng

/**
 * Navigation and action hooks for the created subscription detail page.
 */
class SubscriptionCreatedDetailCallbacks(
  val onBack: () -> Unit,
  val onClickMap: (LatLng) -> Unit,
  val onClickInstructions: (String) -> Unit,
  val onCancel: () -> Unit,
  val onDownloadAnnex: (String) -> Unit
)
