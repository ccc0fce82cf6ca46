package com.melledor.core.compose.reservation.ui

import androidx.navigation.NavHostController

import com.melledor.core.ui.compose.MainRoutes

/**
 * Navigates to the Extend Reservation Confirmation screen.
 *
 * @property navController The navigation controller.
 * */
private class NavigateToConfirmation(
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        // This pushes the confirmation route onto the back stack, so back returns here.
        navController.navigate(MainRoutes.ExtendReservationConfirmation.route)
    }
}
