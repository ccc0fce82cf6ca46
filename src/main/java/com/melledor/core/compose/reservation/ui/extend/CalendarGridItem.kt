/*
 * Draws one cell of a lazy calendar grid. It looks up the DateCalendar at the index, works out
 * that day's day-of-year and passes the day to CalendarItem, whose click handler sends full and
 * closed days to their callbacks.
 */
package com.melledor.core.compose.reservation.ui.extend

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.melledor.core.compose.utils.calendar.CalendarItem
import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar
import com.melledor.core.preference.AppPreferenceManager
import java.util.Calendar
import java.util.Locale

private class CalendarGridItem(
    private val items: List<DateCalendar>,
    private val currentYear: Int?,
    private val currentMonth: Int?,
    private val onDateNoAvailable: () -> Unit,
    private val onBranchClosed: () -> Unit,
    private val selectDay: (DateCalendar) -> Unit,
) : @Composable LazyGridItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        val item = items[index]
        // A null year or month falls back to today's value, so only the day of the month always
        // comes from the item.
        val currentDayCalendar = Calendar.getInstance()
        currentDayCalendar.set(Calendar.YEAR, currentYear ?: Calendar.getInstance(Locale.getDefault()).get(Calendar.YEAR))
        currentDayCalendar.set(
            Calendar.MONTH,
            currentMonth ?: Calendar.getInstance(Locale.getDefault()).get(Calendar.MONTH),
        )
        currentDayCalendar.set(Calendar.DAY_OF_MONTH, item.day)
        // With year 2024, month 1 (February, since Calendar months count from 0) and day 10, this
        // gives 31 + 10 = 41.
        val dayOfYear = currentDayCalendar.get(Calendar.DAY_OF_YEAR)
        // When currentYear is null, yearPosition falls back to 0 rather than to the current year
        // used above.
        CalendarItem(
            weekDay = item.day.toString(),
            dayOfYear = dayOfYear,
            yearPosition = currentYear ?: 0,
            dateItem = item,
            timeZoneUser = AppPreferenceManager().getOwnerTimeZone(),
            hourOperation = item.status,
            onSelectedDateChange =
                CalendarDayClick(
                    onDateNoAvailable = onDateNoAvailable,
                    onBranchClosed = onBranchClosed,
                    selectDay = selectDay,
                    day = item,
                ),
        )
    }
}
