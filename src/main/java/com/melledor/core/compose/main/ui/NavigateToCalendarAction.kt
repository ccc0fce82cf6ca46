/*
 * Navigation action that returns the chosen branch at once when no dates are needed, and otherwise
 * opens the calendar route.
 */
package com.melledor.core.compose.main.ui

import androidx.navigation.NavHostController
import com.melledor.core.ui.compose.MainRoutes

internal class NavigateToCalendarAction(
    private val subscription: CheckAvailabilitySubscription,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // Only an explicit false skips the calendar; null still navigates.
        if (subscription.calendarVM.isNeedDates.value == false) {
            subscription.setSelectionBranch()
        } else {
            navController.navigate(MainRoutes.CheckAvailabilityCalendar.route)
        }
    }
}
