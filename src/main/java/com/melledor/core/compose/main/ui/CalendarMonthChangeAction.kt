/*
 * Moves the selection to the first or last day after a month change, then asks for that day's
 * hours. The Calendar comes from the current moment in the owner time zone, so only its day of
 * month changes.
 */
package com.melledor.core.compose.main.ui

import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.utils.DateUtil

import java.util.Calendar
import java.util.TimeZone

internal class CalendarMonthChangeAction(
	private val activity: CheckAvailabilityActivity
) : (Boolean) -> Unit {
	// Selects the last day of the current month when true, otherwise the first day
	override fun invoke(isReviewingFinish: Boolean) {
		val ownerTimeZone = AppPreferenceManager().ownerTimeZone
		val cal = Calendar.getInstance(TimeZone.getTimeZone(ownerTimeZone))
		val day = if (!isReviewingFinish) {
			cal.set(Calendar.DAY_OF_MONTH, 1)
			1
		} else {
			// A null month or year falls back to 0, and that 0 is passed to DateUtil as is.
			val finishMonth = activity.calendarVM.currentMonth.value ?: 0
			val finishYear = activity.calendarVM.currentYear.value ?: 0
			val daysInMonth = DateUtil.getDaysInMonth(finishMonth, finishYear)
			cal.set(Calendar.DAY_OF_MONTH, daysInMonth)
			daysInMonth
		}
		activity.setCalendarDay(cal)
		// setTimestamp gets the day number, not the Calendar, and selectedDay is read only after
		// that call.
		activity.calendarVM.setTimestamp(day)
		activity.getHoursForADay(activity.calendarVM.selectedDay.value)
	}
}
