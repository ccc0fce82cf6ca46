package com.melledor.core.compose.subscriptions.ui.pages

/**
 * Callbacks for configuration subscription detail actions.
 */
class ConfigurationSubscriptionDetailCallbacks(
    val onBack: () -> Unit,
    val onUpdateSubscription: () -> Unit,
    val onSelectConfiguration: () -> Unit,
    val onRechargeConfiguration: () -> Unit
)
