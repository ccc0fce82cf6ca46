/*
 * Wraps onRechargeConfiguration as a no-argument function, which PermanenceSelectAction hands to
 * the view model.
 */
package com.melledor.core.compose.subscriptions.ui.pages

internal class RechargeAction(
    private val callbacks: ConfigurationSubscriptionDetailCallbacks,
) : () -> Unit {
    override fun invoke() {
        callbacks.onRechargeConfiguration()
    }
}
