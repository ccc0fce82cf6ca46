/*
 * Forwards an instructions click and its string argument to onClickInstructions on the given
 * callbacks object.
 */
package com.melledor.core.compose.subscriptions.ui.pages

private class ClickInstructionsCallback(
    private val callbacks: SubscriptionCreatedDetailCallbacks
) : kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    override fun invoke(it: String) {
        callbacks.onClickInstructions(it)
    }
}
