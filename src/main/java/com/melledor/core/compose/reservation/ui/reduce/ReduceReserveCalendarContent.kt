/*
 * Renders the calendar step of reducing a reservation inside an animated navigation destination.
 * Its invoke reads the current value of each held State and passes those plain values, the view
 * model and a set of callbacks to ReduceReservationCalendar. The calendar callback opens the
 * calendar route again, and the hours callback first runs onCheckHours and then navigates to the
 * confirmation route.
 */
package com.melledor.core.compose.reservation.ui.reduce

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melledor.core.compose.reservation.viewmodel.ModifyReserveViewModel
import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar
import com.melledor.core.ui.compose.MainRoutes

/**
 * The States are stored instead of their values, so each composition reads the latest value.
 */
internal class ReduceReserveCalendarContent(
    private val onBack: () -> Unit,
    private val vm: ModifyReserveViewModel,
    private val navController: NavHostController,
    private val onCheckHours: () -> Unit,
    private val dateStart: State<Long?>,
    private val dateFinish: State<Long?>,
    private val selectedDay: State<DateCalendar?>,
    private val currentMonth: State<Int?>
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // onConfirm is an empty lambda on this step, so confirming does nothing here.
        ReduceReservationCalendar(
            callbacks = ReduceReserveCallbacks(
                onBack = onBack,
                goToCalendar = {
                    navController.navigate(MainRoutes.ReduceReservationCalendar.route)
                },
                goToHours = {
                    onCheckHours()
                    navController.navigate(MainRoutes.ReduceReservationConfirmation.route)
                },
                onConfirm = {}
            ),
            vm = vm,
            dateStart = dateStart.value,
            dateFinish = dateFinish.value,
            selectedDay = selectedDay.value,
            currentMonth = currentMonth.value
        )
    }
}
