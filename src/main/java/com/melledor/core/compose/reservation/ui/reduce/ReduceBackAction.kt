/*
 * Function object that forwards each invocation to the back callback.
 */
package com.melledor.core.compose.reservation.ui.reduce

class ReduceBackAction(private val onBack: () -> Unit) : () -> Unit {

    override fun invoke() {
        onBack.invoke()
    }
}
