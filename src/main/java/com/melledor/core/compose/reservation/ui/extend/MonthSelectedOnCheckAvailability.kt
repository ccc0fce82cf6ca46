/*
 * Wraps a month callback as a function object that forwards each month unchanged.
 */
package com.melledor.core.compose.reservation.ui.extend

class MonthSelectedOnCheckAvailability(
    private val onCheckAvailability: (month: Int) -> Unit,
): (Int) -> Unit {
    override fun invoke(month: Int) {
        onCheckAvailability(month)
    }
}
