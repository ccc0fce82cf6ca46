/*
 * Renders one cell of a lazy grid of hour slots, as either a passed hour or a selectable hour. The
 * cell index picks a ReserveMonthAvailability from items, and its parsed LocalTime is compared
 * with a cutoff chosen by which day is selected: today, the range's start day, the finish day, or
 * any other day. Only the selectable view gets a click handler, which passes the slot and its
 * index to onHourSelected.
 */
package com.melledor.core.compose.reservation.ui.reduce

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melledor.core.compose.main.ui.HourPassed
import com.melledor.core.compose.main.ui.HoursForToday
import com.melledor.core.compose.main.ui.isTodaySelectedDay
import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar
import com.melledor.core.models.ReserveMonthAvailability
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.CalendarUtil
import java.time.LocalTime
import java.util.Calendar

/**
 * items must hold ReserveMonthAvailability at every index the grid asks for. localTime is the
 * cutoff used when the selected day is today.
 */
class GridItemContent(
    private val items: List<Any>,
    private val daySelected: DateCalendar?,
    private val localTime: LocalTime,
    private val calendarDateStart: Calendar,
    private val calendarDateFinish: Calendar,
    private val dateFinishLocalTime: LocalTime,
    private val dateStartLocalTime: LocalTime,
    private val onHourSelected: (hour: ReserveMonthAvailability, position: Int) -> Unit
) : @Composable LazyGridItemScope.(item: Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        item: Int
    ) {
        // This cast is unchecked, so any other element type throws here.
        val hour = items[item] as ReserveMonthAvailability
        val time = CalendarUtil.getLocalTimeParse(hour)
        Box(
            modifier = Modifier.padding(
                vertical = (AppF2GTheme.dimens.size8 / 4),
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // The branches are checked in order, so today uses the today rule even when it is also
            // the start or finish day. A null daySelected falls through to the last branch.
            if (daySelected.isTodaySelectedDay()) {
                // Only slots strictly before localTime count as passed; for example, at 10:00 the
                // 10:00 slot stays open and the 09:00 slot is passed.
                if (localTime.isAfter(time)) {
                    HourPassed(hour.dayHours)
                } else {
                    HoursForToday(
                        hour = hour
                    ) {
                        onHourSelected.invoke(
                            hour,
                            item
                        )
                    }
                }
            } else if (daySelected != null && isSameDay(daySelected.timestamp, calendarDateStart.timeInMillis)) {
                // This runs when the selected day is the start day. The comparison uses
                // day-of-year only, so a finish day one year later also matches. When both dates
                // match, slots from start through finish, both inclusive, stay open.
                if (calendarDateFinish.get(Calendar.DAY_OF_YEAR) == calendarDateStart.get(Calendar.DAY_OF_YEAR)) {
                    if (dateFinishLocalTime.isBefore(time)) {
                        HourPassed(hour.dayHours)
                    } else if (dateStartLocalTime.isAfter(time)) {
                        HourPassed(hour.dayHours)
                    } else {
                        HoursForToday(
                            hour = hour
                        ) {
                            onHourSelected.invoke(
                                hour,
                                item
                            )
                        }
                    }
                } else {
                    // Here the range ends on a later day, so only slots before the start time are
                    // passed.
                    if (dateStartLocalTime.isAfter(time)) {
                        HourPassed(hour.dayHours)
                    } else {
                        HoursForToday(
                            hour = hour
                        ) {
                            onHourSelected.invoke(
                                hour,
                                item
                            )
                        }
                    }
                }
            } else if (daySelected != null && isSameDay(daySelected.timestamp, calendarDateFinish.timeInMillis)) {
                // On the finish day, the finish time itself is passed, unlike the single-day case;
                // for example, with an 18:00 finish, 17:00 is open.
                if (dateFinishLocalTime.isAfter(time)) {
                    HoursForToday(
                        hour = hour
                    ) {
                        onHourSelected.invoke(
                            hour,
                            item
                        )
                    }
                } else {
                    HourPassed(hour.dayHours)
                }
            } else {
                // Every other day, including days outside the range, shows all slots as
                // selectable.
                HoursForToday(
                    hour = hour
                ) {
                    onHourSelected.invoke(
                        hour,
                        item
                    )
                }
            }
        }

    }
}
