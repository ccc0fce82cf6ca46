/*
 * Shared function instance whose invoke returns without doing anything.
 */
package com.melledor.core.ui.compose.buttons

internal object GradientButtonThinPrimaryClick : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
