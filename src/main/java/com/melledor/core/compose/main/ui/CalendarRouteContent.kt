/*
 * Renders the calendar destination. CalendarOfBranch gets the activity's branch and calendar view
 * models and the current draft dates, and each of its callbacks is bound to an action object over
 * the activity or the NavHostController. Because the State values are read during composition, the
 * screen recomposes when they change.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class CalendarRouteContent(
	private val activity: CheckAvailabilityActivity,
	private val tmpDateStart: State<Long?>,
	private val tmpDateFinish: State<Long?>,
	private val isFromToPickUp: State<Boolean?>,
	private val isReviewingStart: State<Boolean>,
	private val isReviewingFinish: State<Boolean>,
	private val navController: NavHostController,
	private val isBranchFinish: State<Boolean?>
) {
	@OptIn(ExperimentalAnimationApi::class)
	@Composable
	fun AnimatedContentScope.Content(it: NavBackStackEntry) {
		val branchesVM = activity.branchesVM
		val calendarVM = activity.calendarVM

		CalendarOfBranch(
			branchOfficesViewModel = branchesVM,
			calendarDatesViewModel = calendarVM,
			dateStart = tmpDateStart.value,
			dateFinish = tmpDateFinish.value,
			isFromToPickUp = isFromToPickUp.value ?: false,
			branchesCallbacks = BranchesCallbacks(
				onBack = GoBackFromBranchAction(activity, isReviewingStart, isReviewingFinish),
				onError = PopBackStackAction(navController),
				goToCalendar = NoOpAction,
				goToHours = GoToHoursAction(activity, navController, isBranchFinish)
			)
		)
	}
}
