package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.melledor.core.compose.reservation.viewmodel.ModifyReservationViewModel

/**
 * The destination definition for the Extend Reservation Confirmation Screen.
 *
 * @property modifyReservationViewModel The ViewModel providing state to this view.
 * @property extendReservationCallbacks The callbacks for the extend reservation flow.
 * @property isLoading The state representing the loading status.
 * */
internal class ExtendReservationConfirmationDestination(
    private val modifyReservationViewModel: ModifyReservationViewModel,
    private val extendReservationCallbacks: ExtendReservationCallbacks,
    private val isLoading: State<Boolean>
) {

    /**
     * Takes the scope and back stack entry so an instance fits where navigation expects a
     * destination's content.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Reading isLoading.value during composition subscribes to the State, so the confirmation
        // screen is recomposed with each new loading value.
        ExtendReservationConfirmation(
            modifyReservationViewModel = modifyReservationViewModel,
            extendReservationCallbacks = extendReservationCallbacks,
            isLoading = isLoading.value
        )
    }
}
