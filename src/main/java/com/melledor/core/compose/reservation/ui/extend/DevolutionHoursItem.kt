/*
 * Draws one cell of the return-hour grid for index i of items. The cell's time is parsed from the
 * availability, then compared against dateFinishLocalTime when the selected day is today or the
 * same calendar day as calendarDateFinish. On such a day an earlier hour is drawn as a passed
 * label, and later hours as selectable. On any other day every hour is selectable. A tap reports
 * the availability together with its index through onHourSelected, so the caller can tell which
 * cell was chosen even if two entries share an hour.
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

class DevolutionHoursItem(
    private val items: List<ReserveMonthAvailability>,
    private val daySelected: DateCalendar?,
    private val dateFinishLocalTime: LocalTime,
    private val calendarDateFinish: Calendar,
    private val onHourSelected: (ReserveMonthAvailability, Int) -> Unit,
) {
    @Composable
    operator fun invoke(
        lazyScope: LazyGridItemScope,
        i: Int,
    ) {
        // i comes from the grid's item index, and an index outside items throws here.
        val availability = items[i]
        val availabilityParseLocalTime: LocalTime =
            CalendarUtil.getLocalTimeParse(availability)
        // The vertical padding is a quarter of size8 on each side, which keeps adjacent rows close
        // together.
        Box(
            modifier = Modifier.padding(vertical = AppF2GTheme.dimens.size8 / 4),
            contentAlignment = Alignment.TopStart
        ) {
            // Today and the day of calendarDateFinish (same year and day of year in the owner time
            // zone) get the same rule.
            if (isTodaySelectedDay(daySelected)) {
                // isAfter is strict, so an hour equal to the finish time stays selectable: with a
                // finish time of 10:30, the 10:00 slot is passed but 10:30 is not.
                if (dateFinishLocalTime.isAfter(availabilityParseLocalTime)) {
                    HourPassed(text = availability.dayHours)
                } else {
                    HoursForToday(
                        hourAvailable = availability,
                        onClickHour = {
                            onHourSelected(availability, i)
                        }
                    )
                }
            } else if (daySelected != null && isSameDay(daySelected.timestamp, calendarDateFinish.timeInMillis)) {
                // This applies the same cutoff as the today branch, for the day on which the
                // reservation finishes. isSameDay compares the selected day's timestamp with the
                // finish instant in milliseconds.
                if (dateFinishLocalTime.isAfter(availabilityParseLocalTime)) {
                    HourPassed(text = availability.dayHours)
                } else {
                    HoursForToday(
                        hourAvailable = availability,
                        onClickHour = {
                            onHourSelected(availability, i)
                        }
                    )
                }
            } else {
                // No time comparison is made here, so every slot on days other than today and the
                // finish day can be picked.
                HoursForToday(
                    hourAvailable = availability,
                    onClickHour = {
                        onHourSelected(availability, i)
                    }
                )
            }
        }
    }
}
