/*
 * Stateless singleton function object that performs no action.
 */
package com.melledor.core.ui.compose.buttons

internal object GradientWarningButtonClick : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
