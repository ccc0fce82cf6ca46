/*
 * Wraps a (String) -> Unit function and forwards each call's argument to it unchanged.
 */
package com.melledor.core.compose.subscriptions.ui.pages

private class InstructionsClickForwarder(val onClickInstructions: (String) -> Unit) :
    (String) -> Unit {
    override fun invoke(it: String) {
        onClickInstructions(it)
    }
}
