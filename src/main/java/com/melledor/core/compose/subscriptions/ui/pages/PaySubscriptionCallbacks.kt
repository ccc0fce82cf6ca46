/*
 * Groups the pay-subscription page's action hooks so one object can be handed to its click
 * wrappers.
 */
package com.melledor.core.compose.subscriptions.ui.pages

class PaySubscriptionCallbacks(
  val onBack: () -> Unit,
  val onCreatePaymentMethod: () -> Unit,
  val onSelectedPaymentMethod: (String) -> Unit,
  val onTermsAndConditions: () -> Unit,
  val onCreateSubscription: () -> Unit
)
