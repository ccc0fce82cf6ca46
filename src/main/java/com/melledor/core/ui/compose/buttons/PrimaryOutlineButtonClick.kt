/*
 * Singleton () -> Unit implementation with an empty body.
 */
package com.melledor.core.ui.compose.buttons

internal object PrimaryOutlineButtonClick : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
