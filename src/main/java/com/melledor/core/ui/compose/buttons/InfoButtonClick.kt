/*
 * Singleton () -> Unit whose invoke body performs no work.
 */
package com.melledor.core.ui.compose.buttons

internal object InfoButtonClick : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
