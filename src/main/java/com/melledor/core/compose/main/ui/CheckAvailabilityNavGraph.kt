package com.melledor.core.compose.main.ui

import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import com.melledor.core.ui.compose.MainRoutes

/**
 * Registers the branches, calendar and hours routes. Every route reads the same State holders, so
 * a value set on one screen is seen by the next.
 */
internal class CheckAvailabilityNavGraph(
	private val activity: CheckAvailabilityActivity,
	private val isFromToPickUp: State<Boolean?>,
	private val isReviewingStart: State<Boolean>,
	private val isReviewingFinish: State<Boolean>,
	private val navController: NavHostController,
	private val tmpDateStart: State<Long?>,
	private val tmpDateFinish: State<Long?>,
	private val isBranchFinish: State<Boolean?>
) : (NavGraphBuilder) -> Unit {
	override fun invoke(navHost: NavGraphBuilder) {
		navHost.composable(MainRoutes.CheckAvailabilityBranches.route) {
			// A new content object is built on each composition. `apply` supplies it as the
			// receiver so the extension `Content` can run in the route's AnimatedContentScope.
			CheckAvailabilityBranchesContent(
				activity = activity,
				isFromToPickUp = isFromToPickUp,
				isReviewingStart = isReviewingStart,
				isReviewingFinish = isReviewingFinish,
				navController = navController
			).apply { Content(it) }
		}
		navHost.composable(MainRoutes.CheckAvailabilityCalendar.route) {
			CalendarRouteContent(
				activity = activity,
				tmpDateStart = tmpDateStart,
				tmpDateFinish = tmpDateFinish,
				isFromToPickUp = isFromToPickUp,
				isReviewingStart = isReviewingStart,
				isReviewingFinish = isReviewingFinish,
				navController = navController,
				isBranchFinish = isBranchFinish
			).apply { Content(it) }
		}
		navHost.composable(MainRoutes.CheckAvailabilityHours.route) {
			HoursRouteContent(
				activity = activity,
				tmpDateStart = tmpDateStart,
				tmpDateFinish = tmpDateFinish,
				isFromToPickUp = isFromToPickUp,
				isBranchFinish = isBranchFinish,
				navController = navController,
				isReviewingStart = isReviewingStart,
				isReviewingFinish = isReviewingFinish
			).apply { Content(it) }
		}
	}
}
