/*
 * Content of the extend-reservation navigation destination, written as a composable lambda with an
 * AnimatedContentScope receiver. It reads the current value of each State holder and hands them to
 * ExtendReservationConfirmation, along with the view model and callbacks. Because those reads
 * happen inside invoke, a change to any of those states recomposes the screen with fresh dates,
 * selected day, pick-up flag and month.
 */
package com.melledor.core.compose.reservation.ui.extend

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.melledor.core.compose.reservation.viewmodel.ModifyReserveViewModel
import com.melledor.core.compose.utils.calendar.viewmodel.DateCalendar

@Suppress("ComposableNaming", "UnusedPrivateProperty")
internal class ExtendReservationContent(
    private val onBack: () -> Unit,
    private val onCheckHours: () -> Unit,
    private val onConfirm: () -> Unit,
    private val vm: ModifyReserveViewModel,
    private val navController: NavHostController,
    private val dateStart: State<Long>,
    private val dateFinish: State<Long>,
    private val selectedDay: State<DateCalendar?>,
    private val isFromPickUp: State<Boolean?>,
    private val currentMonth: State<Int>,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        // onNavigationEditReserve is built by navController.navAction with ModifyReservation as
        // the route, ModifyReservationExtend as the route to clear, and fireOnce and inclusive
        // both set. The other callbacks pass through as given.
        ExtendReservationConfirmation(
            callbacks = ExtendReserveCallbacks(
                onBack = onBack,
                onNavigationEditReserve = navController.navAction<Any>(
                    fireOnce = true,
                    route = DestinationScreen.ModifyReservation(),
                    routeClear = DestinationScreen.ModifyReservationExtend,
                    inclusive = true
                ),
                onCalendarCheckHours = onCheckHours,
                onConfirm = onConfirm
            ),
            vm = vm,
            dateStart = dateStart.value,
            dateFinish = dateFinish.value,
            selectedDay = selectedDay.value,
            isPickUp = isFromPickUp.value,
            currentMonth = currentMonth.value
        )
    }
}
