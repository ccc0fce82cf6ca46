/*
 * Wraps onDismiss as a function object that simply calls it when invoked.
 */
package com.melledor.core.ui.reservation

class ReduceReserveDismissLambda(
    val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() = onDismiss()
}
