/*
 * A third singleton callback with no arguments that does nothing when called.
 */
package com.melledor.core.compose.reservation.ui

data object EmptyAction3 : () -> Unit {
    override fun invoke() {
    }
}
