/*
 * Wraps onConfirm as a plain no-argument function that only calls it.
 */
package com.melledor.core.compose.reservation.ui.extend

private class ConfirmAction(
    private val onConfirm: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onConfirm()
    }
}
