/*
 * Forwards a clicked instructions string unchanged to the shared detail callbacks'
 * onClickInstructions.
 */
package com.melledor.core.compose.reservation.ui

/**
 * Handler for clicking location instructions.
 */
class ClickInstructionsHandler(
    private val callbacks: ReserveCreatedDetailCallbacks
) : (String) -> Unit {
    override fun invoke(it: String) {
        callbacks.onClickInstructions(it)
    }
}
