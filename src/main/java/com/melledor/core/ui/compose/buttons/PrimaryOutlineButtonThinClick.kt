/*
 * Shared function object whose invocation performs no action.
 */
package com.melledor.core.ui.compose.buttons

internal object PrimaryOutlineButtonThinClick : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
