/*
 * Singleton function object; invoking it performs no action.
 */
package com.melledor.core.ui.compose.buttons

internal object GradientErrorButtonClick : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
