/*
 * Handles a tap on a Permanence by storing it as the selected permanence in the view model and
 * then asking the detail callbacks to recharge the configuration.
 */
package com.melledor.core.compose.subscriptions.ui.pages

import com.melledor.core.compose.subscriptions.viewmodel.ConfigurationSubscriptionViewModel
import com.melledor.core.models.Permanence

internal class PermanencesSelectAction(
    private val configurationSubscriptionViewModel: ConfigurationSubscriptionViewModel,
    private val configurationSubscriptionDetailCallbacks: ConfigurationSubscriptionDetailCallbacks
) : (Permanence) -> Unit {

    override operator fun invoke(permanence: Permanence) {
        configurationSubscriptionViewModel.setPermanenceSelected(permanence)
        // This runs after the permanence is stored, so the recharge starts with the new selection
        // already in the view model.
        configurationSubscriptionDetailCallbacks.onRechargeConfiguration()
    }
}
