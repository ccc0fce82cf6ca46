/*
 * Stateless singleton function whose invoke returns immediately.
 */
package com.melledor.core.ui.compose.buttons

internal object PrimaryOutlineButtonWithIconRightClick : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
