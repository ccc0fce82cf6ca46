/*
 * Renders the confirmation step of reducing a reservation by passing current State values, the
 * view model and callbacks to ReduceReservationConfirmation. Unlike the calendar step, the hours
 * callback is onCheckHours handed over directly with no navigation of its own. onConfirm is
 * forwarded from the caller.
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
 * Reading these States inside invoke makes the screen recompose when any of them changes.
 */
internal class ReduceReserveConfirmationContent(
    private val onBack: () -> Unit,
    private val onCheckHours: () -> Unit,
    private val onConfirm: () -> Unit,
    private val vm: ModifyReserveViewModel,
    private val navController: NavHostController,
    private val dateStart: State<Long?>,
    private val dateFinish: State<Long?>,
    private val selectedDay: State<DateCalendar?>,
    private val isFromPickUp: State<Boolean?>,
    private val currentMonth: State<Int?>
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // A null isFromPickUp is passed as false, so the screen always receives a Boolean.
        ReduceReservationConfirmation(
            callbacks = ReduceReserveCallbacks(
                onBack = onBack,
                goToCalendar = {
                    navController.navigate(MainRoutes.ReduceReservationCalendar.route)
                },
                goToHours = onCheckHours,
                onConfirm = onConfirm
            ),
            vm = vm,
            dateStart = dateStart.value,
            dateFinish = dateFinish.value,
            selectedDay = selectedDay.value,
            isFromPickUp = isFromPickUp.value ?: false,
            currentMonth = currentMonth.value
        )
    }
}
