package com.melledor.core.compose.utils.calendar

import com.melledor.core.compose.utils.calendar.viewmodel.CalendarDatesViewModel
import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar

/**
 * Handles the click interaction for a specific day in the calendar.
 * This class is responsible for checking the day's availability status and updating the ViewModel accordingly.
 * If the day is available, the selected timestamp is updated and the navigation to the hour selection screen is triggered.
 *
 */
internal class CalendarDayClickHandler(
	private val calendarDatesViewModel: CalendarDatesViewModel?,
	private val day: DateCalendar,
	private val calendarScreenCallbacks: CalendarScreenCallbacks?,
) : Function1<String, Unit> {
	/**
	 * Only "FULL" and "CLO" just raise a flag on the view model; any other status, including
	 * unrecognised ones, selects the day and goes to hours.
	 */
	override fun invoke(status: String) {
		when (status) {
			"FULL" ->
				calendarDatesViewModel!!.setVisibleDateNotAvailable(true)
			"CLO" ->
				calendarDatesViewModel!!.setVisibleIsBranchClosed(true)
			else -> {
				// The timestamp is stored before the callback fires, and both get the same day.day
				// value.
				calendarDatesViewModel!!.setTimestamp(day.day)
				calendarScreenCallbacks!!.onGoToHours(day.day)
			}
		}
	}
}
