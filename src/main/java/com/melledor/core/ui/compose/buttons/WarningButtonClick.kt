/*
 * Singleton no-argument function object with an empty invoke body.
 */
package com.melledor.core.ui.compose.buttons

internal object WarningButtonClick : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
