/*
 * Zero-argument singleton function whose invoke does nothing at all.
 */
package com.melledor.core.ui.compose.buttons

internal object GradientWarningOutlineButtonClick : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
