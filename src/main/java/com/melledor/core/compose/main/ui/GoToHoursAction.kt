/*
 * Calendar day callback: it passes the chosen day as timestampReserve, along with the current
 * finish-branch flag, to the activity. The activity is updated before the hours route is pushed.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.melledor.core.ui.compose.MainRoutes

internal class GoToHoursAction(
    private val activity: CheckAvailabilityActivity,
    private val navController: NavHostController,
    private val isBranchFinish: State<Boolean?>,
) : (Int) -> Unit {
    override fun invoke(day: Int) {
        activity.goToHoursFromCalendar(
            onBackClicked = isBranchFinish.value,
            timestampReserve = day,
        )
        navController.navigate(MainRoutes.CheckAvailabilityHours.route)
    }
}
