/*
 * Handles a tap on a SubscriptionKM row by storing it as the selected entry in the view model and
 * then asking the detail callbacks to update the subscription.
 */
package com.melledor.core.compose.subscriptions.ui.pages

import com.melledor.core.compose.subscriptions.viewmodel.ConfigurationSubscriptionViewModel
import com.melledor.core.models.SubscriptionKM

internal class KmListRowsSelectAction(
    private val configurationSubscriptionViewModel: ConfigurationSubscriptionViewModel,
    private val configurationSubscriptionDetailCallbacks: ConfigurationSubscriptionDetailCallbacks
) : (SubscriptionKM) -> Unit {

    override operator fun invoke(subscriptionKM: SubscriptionKM) {
        configurationSubscriptionViewModel.setKmSelected(subscriptionKM)
        // This runs after the selection is stored, so the view model already holds the new entry
        // when the update starts.
        configurationSubscriptionDetailCallbacks.onUpdateSubscription()
    }
}
