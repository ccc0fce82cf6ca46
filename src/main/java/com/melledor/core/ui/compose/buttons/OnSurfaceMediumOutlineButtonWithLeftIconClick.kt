/*
 * Shared no-argument function instance that has no effect.
 */
package com.melledor.core.ui.compose.buttons

internal object OnSurfaceMediumOutlineButtonWithLeftIconClick : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
