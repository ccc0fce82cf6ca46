/*
 * Adapts PaySubscriptionCallbacks to a (String) -> Unit, passing the tapped payment code to
 * onSelectedPaymentMethod unchanged.
 */
package com.melledor.core.compose.subscriptions.ui.pages

internal class PaymentMethodSelectClick(
    private val paySubscriptionCallbacks: PaySubscriptionCallbacks
) : (String) -> Unit {
  override fun invoke(payCode: String) {
    paySubscriptionCallbacks.onSelectedPaymentMethod(payCode)
  }
}
