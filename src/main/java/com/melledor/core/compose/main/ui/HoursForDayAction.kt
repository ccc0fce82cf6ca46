/*
 * Forwards a DateCalendar to the activity's getHoursForADay, which adapts it to a (DateCalendar)
 * -> Unit callback.
 */
package com.melledor.core.compose.main.ui

import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar

internal class HoursForDayAction(
	private val activity: CheckAvailabilityActivity
) : (DateCalendar) -> Unit {
	override fun invoke(calendar: DateCalendar) {
		activity.getHoursForADay(calendar)
	}
}
