/*
 * Singleton callback that does nothing, for places that need an action.
 */
package com.melledor.core.compose.reservation.ui.reduce

object ReduceMonthNoOpAction : () -> Unit {

    override fun invoke() {
        return
    }
}
