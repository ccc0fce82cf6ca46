/*
 * Renders the hours destination. CalendarOfHour gets the activity's view models, the draft dates
 * and flags, and a callback object for each user action. Back pops one entry from the
 * NavHostController, going out uses the activity's branch exit, and month changes go through
 * CalendarMonthChangeAction. The State values are read during composition, so their changes
 * recompose the screen.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class HoursRouteContent(
	private val activity: CheckAvailabilityActivity,
	private val tmpDateStart: State<Long?>,
	private val tmpDateFinish: State<Long?>,
	private val isFromToPickUp: State<Boolean?>,
	private val isBranchFinish: State<Boolean?>,
	private val navController: NavHostController,
	private val isReviewingStart: State<Boolean>,
	private val isReviewingFinish: State<Boolean>
) {
	@OptIn(ExperimentalAnimationApi::class)
	@Composable
	fun AnimatedContentScope.Content(it: NavBackStackEntry) {
		val branchesVM = activity.branchesVM
		val calendarVM = activity.calendarVM

		CalendarOfHour(
			branchOfficesViewModel = branchesVM,
			calendarDatesViewModel = calendarVM,
			dateStart = tmpDateStart.value,
			dateFinish = tmpDateFinish.value,
			isFromToPickUp = isFromToPickUp.value ?: false,
			isBranchFinish = isBranchFinish.value ?: false,
			onBack = PopBackStackAction(navController),
			onGoOut = GoBackFromBranchAction(activity, isReviewingStart, isReviewingFinish),
			onSetDate = SetSelectionDateAndBranchAction(activity),
			onGetHours = HoursForDayAction(activity),
			onChangeMonth = CalendarMonthChangeAction(activity)
		)
	}
}
