/*
 * A shared no-argument callback whose invocation does nothing.
 */
package com.melledor.core.compose.reservation.ui.extend

object MonthSelectedOnAvailabilityCalendarEmptyAction: () -> Unit {
    override fun invoke() {
    }
}
