/*
 * Turns the extend-reservation calendar screen into the body of a navigation destination. When
 * invoked with an animation scope and a back-stack entry, it ignores both and draws
 * ExtendReservationCalendar from the view model and four State holders. Because each State's value
 * is read inside invoke, a change to the dates, the selected day or the month recomposes the
 * screen. The screen's callbacks are built from the small function classes in this package.
 */
package com.melledor.core.compose.reservation.ui.extend

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melledor.core.compose.reservation.viewmodel.ModifyReserveViewModel
import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar

private class AnimatedCalendarRoute(
    private val onBack: () -> Unit,
    private val dirty: Int,
    private val vm: ModifyReserveViewModel,
    private val navController: NavHostController,
    private val onCheckHours: () -> Unit,
    private val dateStartDelegate: State<Long>,
    private val dateFinishDelegate: State<Long>,
    private val selectedDayDelegate: State<DateCalendar>,
    private val currentMonthDelegate: State<Int>,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The check-hours callback runs onCheckHours before it navigates to the confirmation
        // route, and openRequestCalendar does nothing on this route.
        ExtendReservationCalendar(
            callbacks =
                ExtendReserveCallbacks(
                    onBack = remember(onBack) { { onBack() } },
                    onCalendarRequest = NavigateToCalendar(navController),
                    onCheckHoursRequest = NavigateToConfirmation(onCheckHours, navController),
                    openRequestCalendar = NoOpAction,
                ),
            vm = vm,
            dateStart = dateStartDelegate.value,
            dateFinish = dateFinishDelegate.value,
            selectedDay = selectedDayDelegate.value,
            currentMonth = currentMonthDelegate.value,
        )
    }
}
