/*
 * Singleton () -> Unit implementation that does nothing on call.
 */
package com.melledor.core.ui.compose.buttons

internal object GradientOutlineButtonPrimaryClick : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
