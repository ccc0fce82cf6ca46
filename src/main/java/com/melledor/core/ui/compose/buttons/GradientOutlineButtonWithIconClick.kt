/*
 * Shared no-argument function object with an empty invoke body.
 */
package com.melledor.core.ui.compose.buttons

internal object GradientOutlineButtonWithIconClick : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
