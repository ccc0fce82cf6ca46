/*
 * Stateless no-argument callable whose body is intentionally empty.
 */
package com.melledor.core.ui.compose.buttons

internal object GradientOutlineButtonClick : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
