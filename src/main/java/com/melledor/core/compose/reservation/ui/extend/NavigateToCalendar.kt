/*
 * A no-argument callback that navigates the given controller to the extend-reservation calendar
 * route each time it is called.
 */
package com.melledor.core.compose.reservation.ui.extend

import androidx.navigation.NavHostController
import com.melledor.core.ui.compose.MainRoutes

private class NavigateToCalendar(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() = navController.navigate(MainRoutes.ExtendReservationCalendar.route)
}
