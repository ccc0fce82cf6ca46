/*
 * Stateless singleton function object; calling it has no effect.
 */
package com.melledor.core.ui.compose.buttons

internal object ErrorOutlineButtonClick : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
