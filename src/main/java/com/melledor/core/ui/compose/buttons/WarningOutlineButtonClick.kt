/*
 * Stateless singleton callable; invoking it has no effect.
 */
package com.melledor.core.ui.compose.buttons

internal object WarningOutlineButtonClick : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
