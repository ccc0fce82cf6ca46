/*
 * Holds a plain (String) -> Unit and forwards each instructions tap's uuid to it unchanged.
 */
package com.melledor.core.compose.subscriptions.ui.pages

/**
 * Callback wrapper — see [SubscriptionPageMapClick].
 */
internal class SubscriptionPageInstructionsClick(
    private val onClickInstructions: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(uuid: String) = onClickInstructions(uuid)
}
