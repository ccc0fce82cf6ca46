/*
 * A single shared no-argument function object whose invoke has no effect.
 */
package com.melledor.core.compose.main.ui

private object NoOpUnitCallback : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
        Unit
    }
}
