/*
 * Singleton function object implementing () -> Unit with no effect.
 */
package com.melledor.core.ui.compose.buttons

internal object GradientButtonPrimaryClick : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
