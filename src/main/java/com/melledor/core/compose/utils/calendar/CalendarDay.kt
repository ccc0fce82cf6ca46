package com.melledor.core.compose.utils.calendar

import androidx.compose.runtime.Composable
import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar
import com.melledor.core.preference.AppPreferenceManager
import java.util.Calendar

/**
 * One day cell of a month grid, drawn by CalendarItem. A "FULL" day reports onDateNoAvailable, a
 * closed ("CLO") day onBranchClosed, and any other tapped day is passed to selectDay. A null
 * month or year stands for the current one.
 */
@Composable
fun CalendarDay(
    day: DateCalendar,
    currentMonth: Int?,
    currentYear: Int?,
    onDateNoAvailable: () -> Unit,
    onBranchClosed: () -> Unit,
    selectDay: (DateCalendar) -> Unit
) {
    val today = Calendar.getInstance()
    val dayCalendar = Calendar.getInstance()
    dayCalendar.set(Calendar.YEAR, currentYear ?: today.get(Calendar.YEAR))
    dayCalendar.set(Calendar.MONTH, currentMonth ?: today.get(Calendar.MONTH))
    dayCalendar.set(Calendar.DAY_OF_MONTH, day.day)

    CalendarItem(
        if (day.day <= 0) "" else day.day.toString(),
        dayCalendar.get(Calendar.DAY_OF_YEAR),
        currentYear ?: 0,
        day,
        AppPreferenceManager().ownerTimeZone,
        day.status
    ) { status ->
        when (status) {
            "FULL" -> onDateNoAvailable()
            "CLO" -> onBranchClosed()
            else -> selectDay(day)
        }
    }
}
