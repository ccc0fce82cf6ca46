/*
 * Records the chosen hour and its index in the calendar view model, then runs onSetDate.
 */
package com.melledor.core.compose.main.ui

import com.melledor.core.compose.utils.calendar.viewmodel.CalendarDatesViewModel
import com.melledor.core.models.ReserveMonthAvailability

class ListHoursSelectHourSecond(
    private val calendarDatesViewModel: CalendarDatesViewModel,
    private val hour: ReserveMonthAvailability,
    private  val index: Int,
    private val onSetDate: () -> Unit,
) :() -> Unit {
    override fun invoke() {
        // This call returns before onSetDate runs, so the callback always comes after the view
        // model update.
        calendarDatesViewModel.setUnselectedHourSelect(hour, index)
        onSetDate()
    }
}
