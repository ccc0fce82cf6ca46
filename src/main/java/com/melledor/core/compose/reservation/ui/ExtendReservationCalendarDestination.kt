package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.melledor.core.compose.reservation.viewmodel.ModifyReservationViewModel

/**
 * The destination definition for the Extend Reservation Calendar.
 *
 * @property modifyReservationViewModel The ViewModel to provide state.
 * @property extendReservationCallbacks The callbacks for the extend reservation flow.
 * @property navController The navigation controller for the app.
 * @property isLoading The state representing the loading status.
 * */
internal class ExtendReservationCalendarDestination(
    private val modifyReservationViewModel: ModifyReservationViewModel,
    private val extendReservationCallbacks: ExtendReservationCallbacks,
    private val navController: NavHostController,
    private val isLoading: State<Boolean>
) {

    /**
     * The parameters follow the navigation content lambda's shape, so an instance can be passed
     * directly as a destination's content.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Reading isLoading.value here makes this destination recompose whenever the loading state
        // changes; the calendar receives only the current Boolean.
        ExtendReservationCalendar(
            modifyReservationViewModel = modifyReservationViewModel,
            extendReservationCallbacks = extendReservationCallbacks,
            navController = navController,
            isLoading = isLoading.value
        )
    }
}
