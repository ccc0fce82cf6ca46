/*
 * Closes the cancel prompt, then shows the PIN view if a PIN is set up; otherwise it cancels the
 * subscription at once.
 */
package com.melledor.core.compose.subscriptions.ui.pages

import com.melledor.core.compose.subscriptions.viewmodel.SubscriptionDetailViewModel
import com.melledor.core.preference.AppPreferenceManager

internal class CancelSubscriptionOrAskPin(
    private val subscriptionDetailViewModel: SubscriptionDetailViewModel,
    private val cancelSubscription: () -> Unit
) : () -> Unit {
    override fun invoke() {
        subscriptionDetailViewModel.setVisibleCancelSubscription(false)
        val appPreferenceManager = AppPreferenceManager()
        // When a PIN is available, cancelSubscription is not called here; only the PIN view is
        // made visible.
        if (appPreferenceManager.getPinIsAvailable()) {
            subscriptionDetailViewModel.setVisiblePIN(true)
        } else {
            cancelSubscription.invoke()
        }
    }
}
