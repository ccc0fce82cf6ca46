package com.melledor.core.compose.subscriptions.ui.pages

/**
 * Callback wrapper that forwards an instructions-tap event to
 * [CreateSubscriptionDetailCallbacks.onClickInstructions].
 */
internal class CreateSubscriptionDetailInstructionsClick(
    private val createSubscriptionDetailCallbacks: CreateSubscriptionDetailCallbacks,
) : (String) -> Unit {
    /**
     * The uuid is passed through unchanged, and nothing here checks for an empty string.
     */
    override fun invoke(uuid: String) {
        createSubscriptionDetailCallbacks.onClickInstructions(uuid)
    }
}
