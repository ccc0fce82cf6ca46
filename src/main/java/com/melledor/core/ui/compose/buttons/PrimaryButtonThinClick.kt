/*
 * No-argument singleton function that returns without doing anything.
 */
package com.melledor.core.ui.compose.buttons

internal object PrimaryButtonThinClick : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
