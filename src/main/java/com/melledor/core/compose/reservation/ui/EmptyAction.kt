/*
 * Singleton callback with no arguments that does nothing when invoked.
 */
package com.melledor.core.compose.reservation.ui

data object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
