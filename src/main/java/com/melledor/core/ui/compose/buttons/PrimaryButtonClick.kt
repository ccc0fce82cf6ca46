/*
 * Stateless singleton callable whose invoke body is empty.
 */
package com.melledor.core.ui.compose.buttons

internal object PrimaryButtonClick : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
