/*
 * Singleton function object; calling invoke changes no state.
 */
package com.melledor.core.ui.compose.buttons

internal object OnSurfaceOutlineButtonClick : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
