/*
 * Singleton callable whose invocation returns immediately with no effects.
 */
package com.melledor.core.ui.compose.buttons

internal object GradientOutlineButtonWithIconPrimaryClick : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
