package com.melledor.core.compose.reservation.ui.extend

import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar

/**
 * Click handler for a single day cell: routes full / closed days to their callbacks and
 * otherwise forwards the day to [selectDay].
 */
private class CalendarDayClick(
    private val onDateNoAvailable: () -> Unit,
    private val onBranchClosed: () -> Unit,
    private val selectDay: (DateCalendar) -> Unit,
    private val day: DateCalendar,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Matching is exact and case-sensitive; every status other than these two codes selects
        // the captured day.
        when (it) {
            "FULL" -> onDateNoAvailable()
            "CLO" -> onBranchClosed()
            else -> selectDay(day)
        }
    }
}
