package com.melledor.core.compose.reservation.ui

/**
 * No-op action.
 */
object NoOpAction : () -> Unit {
    /**
     * Stateless object; calling it any number of times has no effect.
     */
    override fun invoke() {
        // No operation
    }
}
