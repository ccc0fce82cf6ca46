/*
 * Renders one cell of a lazy grid of hours. It finds the availability entry by position and shows
 * either HourPassed, which gets only dayHours, or HoursForToday, which gets a selection callback.
 * When the selected day is today, the entry's parsed time is compared with localTime. When the
 * selected day is calendarDateStart's day, it is compared with dateStartLocalTime. On any other
 * day every hour is selectable, and a tap passes the entry and its position to onHourSelected.
 */
package com.melledor.core.compose.reservation.ui.extend

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melledor.core.compose.main.ui.HourPassed
import com.melledor.core.compose.main.ui.HoursForToday
import com.melledor.core.compose.main.ui.isTodaySelectedDay
import com.melledor.core.compose.reservation.ui.reduce.isSameDay
import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar
import com.melledor.core.models.ReserveMonthAvailability
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.CalendarUtil
import java.time.LocalTime
import java.util.Calendar

class ListHoursFromPickToExtendItem(
    private val items: List<ReserveMonthAvailability>,
    private val daySelected: DateCalendar?,
    private val localTime: LocalTime,
    private val calendarDateStart: Calendar,
    private val dateStartLocalTime: LocalTime,
    private val onHourSelected: (ReserveMonthAvailability, Int) -> Unit
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        position: Int,
    ) {
        // position must be a valid index into items, or this lookup throws.
        val item = items[position]

        val localTimeParse = CalendarUtil.getLocalTimeParse(item)
        Box(
            modifier = Modifier.padding(vertical = AppF2GTheme.dimens.size8 / 4),
            contentAlignment = Alignment.TopStart,
        ) {
            if (isTodaySelectedDay(daySelected)) {
                // isAfter is strict, so only earlier hours count as passed. With localTime 14:30,
                // a 14:00 entry is passed, while 14:30 and 15:00 stay selectable.
                if (localTime.isAfter(localTimeParse)) {
                    HourPassed(
                        dayHours = item.dayHours
                    )
                } else {
                    HoursForToday(
                        item = item,
                        onHourSelected = {
                            onHourSelected(item, position)
                        })
                }
            } else{
                if (daySelected != null && isSameDay(daySelected.timestamp, calendarDateStart.timeInMillis)){
                    // On the start day the test is reversed: only hours before dateStartLocalTime
                    // are selectable. With 10:00, a 09:00 entry is offered and 10:00 itself shows
                    // as passed.
                    if (dateStartLocalTime.isAfter(localTimeParse)){
                        HoursForToday(
                            item = item,
                            onHourSelected = {
                                onHourSelected(item, position)
                            })
                    } else{
                        HourPassed(
                            dayHours = item.dayHours
                        )
                    }
                } else{
                    HoursForToday(
                        item = item,
                        onHourSelected = {
                            onHourSelected(item, position)
                        })
                }
            }
        }
    }
}
