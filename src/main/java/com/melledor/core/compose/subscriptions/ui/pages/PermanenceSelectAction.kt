/*
 * Turns a tapped Permanence into a view-model selection call. It hands along a recharge action
 * built from the same callbacks.
 */
package com.melledor.core.compose.subscriptions.ui.pages

import com.melledor.core.compose.subscriptions.viewmodel.ConfigurationSubscriptionViewModel
import com.melledor.core.models.Permanence

internal class PermanenceSelectAction(
    private val viewModel: ConfigurationSubscriptionViewModel,
    private val callbacks: ConfigurationSubscriptionDetailCallbacks,
) : (Permanence) -> Unit {
    override fun invoke(permanence: Permanence) {
        // The RechargeAction lets the view model reach onRechargeConfiguration; whether and when
        // it runs depends on setPermanenceSelected.
        viewModel.setPermanenceSelected(permanence, RechargeAction(callbacks))
    }
}
