/*
 * Behaves the same as NavigateToCalendar: each call navigates to the extend-reservation calendar
 * route.
 */
package com.melledor.core.compose.reservation.ui.extend

import androidx.navigation.NavHostController
import com.melledor.core.ui.compose.MainRoutes

private class NavigateToCalendarFromHours(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() = navController.navigate(MainRoutes.ExtendReservationCalendar.route)
}
