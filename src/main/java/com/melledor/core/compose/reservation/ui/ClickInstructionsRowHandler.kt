package com.melledor.core.compose.reservation.ui

/**
 * Handler for location row instructions click.
 */
class ClickInstructionsRowHandler(
    private val callbacks: ReserveCreatedDetailCallbacks
) : (String) -> Unit {
    /**
     * Passes the string to onClickInstructions, like the other instruction handlers.
     */
    override fun invoke(it: String) {
        callbacks.onClickInstructions(it)
    }
}
