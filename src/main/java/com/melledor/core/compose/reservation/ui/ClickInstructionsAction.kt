/*
 * Callback that ignores its string argument and always calls the instructions handler.
 */
package com.melledor.core.compose.reservation.ui

class ClickInstructionsAction(private val callbacks: ReserveDetailCallbacks) : (String) -> Unit {
    override fun invoke(p1: String) {
        callbacks.onClickInstructions()
    }

}
