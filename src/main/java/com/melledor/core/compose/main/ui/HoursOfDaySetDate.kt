/*
 * Wraps onSetDate as a no-argument function that forwards every call.
 */
package com.melledor.core.compose.main.ui

class HoursOfDaySetDate(
    private val onSetDate: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSetDate()
    }
}
