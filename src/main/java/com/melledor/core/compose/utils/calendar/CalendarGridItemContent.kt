/*
 * Renders one cell of the calendar month grid. For a grid index it takes the DateCalendar, builds
 * a Calendar in the owner time zone for the shown year, month and that day, and derives the day of
 * year and a status. When dateStart is non-null and nonzero, the screen isn't a pick-up flow,
 * day.day isn't -1 and CalendarUtil.isDayAfter(dateStart, cell time, owner zone) is true, the
 * status becomes "PAS"; otherwise the item's own status is kept. CalendarItem draws the cell, and
 * each click goes through a new CalendarDayClickHandler.
 */
package com.melledor.core.compose.utils.calendar

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.melledor.core.compose.utils.calendar.viewmodel.CalendarDatesViewModel
import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.utils.CalendarUtil
import java.util.Calendar
import java.util.TimeZone

internal class CalendarGridItemContent internal constructor(
	private val items: List<DateCalendar>,
	private val currentYear: Int?,
	private val currentMonth: Int?,
	private val dateStart: Long?,
	private val isFromToPickUp: Boolean,
	private val timeZoneOwnerDelegate: State<String?>,
	private val calendarDatesViewModel: CalendarDatesViewModel?,
	private val calendarScreenCallbacks: CalendarScreenCallbacks?,
) {
	@Composable
	operator fun invoke(lazyGridItemScope: LazyGridItemScope, index: Int) {
		var day: DateCalendar = items[index]
		var calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone))

		// When currentYear or currentMonth is null, the value comes from today's date in the owner
		// time zone; the month stays zero-based, as Calendar.MONTH uses it.
		var yearNow: Int = currentYear
			?: Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone)).get(Calendar.YEAR)
		var monthNow: Int = currentMonth
			?: Calendar.getInstance(TimeZone.getTimeZone(AppPreferenceManager().ownerTimeZone)).get(Calendar.MONTH)

		calendar.set(Calendar.YEAR, yearNow)
		calendar.set(Calendar.MONTH, monthNow)
		// Only year, month and day are set, so hour and minutes stay those of the moment
		// getInstance ran.
		calendar.set(Calendar.DAY_OF_MONTH, day.day)

		val dayOfYear: Int = calendar.get(Calendar.DAY_OF_YEAR)
		val status: String = if (dateStart != null) {
			if (dateStart != 0L) {
				if (!isFromToPickUp) {
					if (CalendarUtil.isDayAfter(
							dateStart,
							calendar.timeInMillis,
							AppPreferenceManager().getOwnerTimeZone()
						) && day.day != -1
					) {
						"PAS"
					} else {
						day.status
					}
				} else {
					day.status
				}
			} else {
				day.status
			}
		} else {
			day.status
		}

		// The year handed on is 0, not yearNow, when currentYear is null.
		CalendarItem(
			day.day.toString(),
			dayOfYear,
			currentYear ?: 0,
			day,
			timeZoneOwnerDelegate.value ?: "",
			status,
			// Handed on as a lambda: the handler itself, of an unstable class, would let a cell keep the
			// click of the month it first showed.
			{ CalendarDayClickHandler(calendarDatesViewModel, day, calendarScreenCallbacks)(it) }
		)
	}
}
