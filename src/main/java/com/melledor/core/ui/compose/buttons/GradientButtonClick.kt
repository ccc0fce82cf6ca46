/*
 * Singleton zero-argument function whose invoke body is empty.
 */
package com.melledor.core.ui.compose.buttons

internal object GradientButtonClick : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
