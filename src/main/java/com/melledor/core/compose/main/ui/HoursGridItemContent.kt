/*
 * Renders one hour slot of a lazy grid and picks which slot composable to show from the selected
 * day, the pick-up flag, the current time and the month. It is built once with the slot list and
 * context, then invoked for each grid index. Each selectable branch passes a callback that first
 * records the slot and its index in CalendarDatesViewModel, then calls onSetDate. The owner time
 * zone for the month checks is read from AppPreferenceManager each time it is needed.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.melledor.core.compose.utils.calendar.viewmodel.CalendarDatesViewModel
import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar
import com.melledor.core.models.ReserveMonthAvailability
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.HourUtil

import java.time.LocalTime
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.TimeZone

class HoursGridItemContent(
    private val items: List<ReserveMonthAvailability>,
    private val daySelected: DateCalendar?,
    private val isFromToPickUp: Boolean,
    private val currentTime: LocalTime,
    private val zonedDateTime: ZonedDateTime,
    private val calendarDatesViewModel: CalendarDatesViewModel,
    private val onSetDate: () -> Unit,
    private val dirty: Int
) {

    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index comes from the grid, so it must lie within items; the same index goes to
        // setHourSelected.
        val availability: ReserveMonthAvailability = items[index]
        val localTimeParse: LocalTime = HourUtil.getLocalTimeParse(availability)
        Box(modifier = Modifier.padding(vertical = AppF2GTheme.dimens.size8 / 4)) {
            if (isTodaySelectedDay(daySelected)) {
                if (isFromToPickUp) {
                    // A slot in the current hour stays selectable during the first half of that
                    // hour. For example, at 10:15 both the 10:00 and 10:30 slots pass here.
                    if (currentTime.hour == localTimeParse.hour && currentTime.minute < 30) {
                        HoursForToday(availability) {
                            calendarDatesViewModel.setHourSelected(availability, index)
                            onSetDate()
                        }
                    } else if (currentTime.minute > localTimeParse.minute && localTimeParse.minute == 30 && currentTime.hour == localTimeParse.hour) {
                        // Half-hour slot of the current hour that has already started
                        HoursForToday(availability) {
                            calendarDatesViewModel.setHourSelected(availability, index)
                            onSetDate()
                        }
                    } else if (currentTime.isBefore(localTimeParse)) {
                        HoursForToday(availability) {
                            calendarDatesViewModel.setHourSelected(availability, index)
                            onSetDate()
                        }
                    } else {
                        HourPassed(availability.dayHours)
                    }
                } else {
                    // Calendar.MONTH counts from zero, so the + 1 lines it up with ZonedDateTime's
                    // month value of 1 to 12.
                    if (zonedDateTime.month.value == Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone)).get(Calendar.MONTH) + 1) {
                        val calendar = Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone))
                        // A null selected day gives timestamp 0 and day 0. The dayOfMonth >= 0
                        // test then always passes, so only the month comparison decides.
                        calendar.timeInMillis = daySelected?.timestamp ?: 0L
                        // Devolution slots are shown when zonedDateTime is on or after the
                        // selected day and falls in that day's month; otherwise RestHoursStatus is
                        // shown.
                        if (zonedDateTime.dayOfMonth >= (daySelected?.day ?: 0) && zonedDateTime.month.value == calendar.get(Calendar.MONTH) + 1) {
                            HoursFromDevolution(currentTime, localTimeParse, availability, calendarDatesViewModel, index, { onSetDate() })
                        } else {
                            RestHoursStatus(availability, calendarDatesViewModel, index, { onSetDate() })
                        }
                    }
                }
            } else {
                // On days other than today, pick-up mode uses HoursFromPickUp unless the day's
                // status is "PAS". Those days get the same day and month test as the return case.
                if (isFromToPickUp && daySelected?.status != "PAS") {
                    HoursFromPickUp(availability, calendarDatesViewModel, index, { onSetDate() })
                } else {
                    val calendar = Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone))
                    calendar.timeInMillis = daySelected?.timestamp ?: 0L
                    if (zonedDateTime.dayOfMonth >= (daySelected?.day ?: 0) && zonedDateTime.month.value == calendar.get(Calendar.MONTH) + 1) {
                        HoursFromDevolution(currentTime, localTimeParse, availability, calendarDatesViewModel, index, { onSetDate() })
                    } else {
                        RestHoursStatus(availability, calendarDatesViewModel, index, { onSetDate() })
                    }
                }
            }
        }
    }
}
