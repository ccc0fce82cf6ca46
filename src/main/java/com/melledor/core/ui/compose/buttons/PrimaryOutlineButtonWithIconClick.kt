/*
 * Singleton zero-argument callable that does nothing when called.
 */
package com.melledor.core.ui.compose.buttons

internal object PrimaryOutlineButtonWithIconClick : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
