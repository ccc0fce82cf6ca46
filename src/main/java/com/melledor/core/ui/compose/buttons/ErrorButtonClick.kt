/*
 * Singleton no-argument function object whose invocation does nothing.
 */
package com.melledor.core.ui.compose.buttons

internal object ErrorButtonClick : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
