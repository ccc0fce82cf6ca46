/*
 * Turns a boolean flag into either a forward month step or a jump to the hours of the currently
 * selected day.
 */
package com.melledor.core.compose.main.ui

import com.melledor.core.compose.utils.calendar.viewmodel.CalendarDatesViewModel
import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar

class DayAndChangeDayForward(
    private val onChangeMonth: (positive: Boolean) -> Unit,
    private val onGoHours: (selectedDayAvailabilities: DateCalendar) -> Unit,
    private val calendarDatesViewModel: CalendarDatesViewModel,
) : (Boolean) -> Unit {
    override fun invoke(selectMouth: Boolean) {
        // onChangeMonth gets true here, and when selectedDay holds null, onGoHours is not called
        // at all.
        if (selectMouth) onChangeMonth(
            true
        ) else calendarDatesViewModel.selectedDay.value?.let(onGoHours)
    }
}
