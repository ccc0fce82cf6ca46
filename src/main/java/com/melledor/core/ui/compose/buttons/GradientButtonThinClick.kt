/*
 * No-argument singleton callable that performs no work when invoked.
 */
package com.melledor.core.ui.compose.buttons

internal object GradientButtonThinClick : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
