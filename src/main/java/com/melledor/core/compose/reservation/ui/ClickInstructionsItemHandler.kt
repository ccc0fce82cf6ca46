package com.melledor.core.compose.reservation.ui

/**
 * Handler for location item instructions click.
 */
class ClickInstructionsItemHandler(
    private val callbacks: ReserveCreatedDetailCallbacks
) : (String) -> Unit {
    /**
     * Calls the same callback as ClickInstructionsHandler and ClickInstructionsRowHandler.
     */
    override fun invoke(it: String) {
        callbacks.onClickInstructions(it)
    }
}
