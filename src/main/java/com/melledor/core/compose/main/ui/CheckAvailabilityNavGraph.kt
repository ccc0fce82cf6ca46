/*
 * Registers the three check-availability destinations (branches, calendar, hours) on a
 * NavGraphBuilder, in two variants that are used by invoking the object as a function.
 * CheckAvailabilityNavGraph backs each route with a content class bound to the activity and the
 * shared State holders, so all three screens read the same draft dates and flags.
 * CheckAvailabilitySubscriptionNavGraph builds the same routes inline against a
 * CheckAvailabilitySubscription, with a null finish date and fixed flags. In both variants,
 * forward moves go through navController.navigate, and back moves go through popBackStack or
 * goBackFromBranch.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.MainRoutes
import com.melledor.core.utils.DateUtil
import java.util.Calendar
import java.util.TimeZone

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
		// Content is an extension on AnimatedContentScope declared inside each content class, so
		// apply supplies the class instance and the composable lambda supplies the scope.
		navHost.composable(MainRoutes.CheckAvailabilityBranches.route) {
			BranchOfficesContent(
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

/**
 * Wires the same three routes to a subscription instead of the activity, and tracks only the
 * review-start flag and the start date.
 */
internal class CheckAvailabilitySubscriptionNavGraph(
    private val subscription: CheckAvailabilitySubscription,
    private val isReviewingStart: State<Boolean>,
    private val navController: NavHostController,
    private val timestampDateStart: State<Long?>
) : (NavGraphBuilder) -> Unit {

    @Suppress("LongMethod")
    override fun invoke(navGraphBuilder: NavGraphBuilder) = with(navGraphBuilder) {
        composable(MainRoutes.CheckAvailabilityBranches.route) {
            BranchOffices(
                subscription.branchesVM,
                true,
                false,
                BranchesCallbacks(
                    {
                        // Going back from branches passes only the review-start flag, while the
                        // activity variant requires both review flags.
                        subscription.goBackFromBranch(isReviewingStart.value)
                    },
                    { },
                    NavigateToCalendarAction(subscription, navController),
                    { }
                )
            )
        }

        composable(MainRoutes.CheckAvailabilityCalendar.route) {
            // On this route the finish date is always null and the from-to-pickup flag is always
            // true.
            CalendarOfBranch(
                subscription.branchesVM,
                subscription.calendarVM,
                timestampDateStart.value,
                null,
                true,
                BranchesCallbacks(
                    {
                        subscription.goBackFromBranch(isReviewingStart.value)
                    },
                    {
                        navController.popBackStack()
                    },
                    { },
                    {
                        // Hours for the selected day are requested before navigating, so the load
                        // has already started when the hours screen composes.
                        subscription.getHoursForADay(subscription.calendarVM.selectedDay.value)
                        navController.navigate(MainRoutes.CheckAvailabilityHours.route)
                    }
                )
            )
        }

        composable(MainRoutes.CheckAvailabilityHours.route) {
            // The two boolean arguments are fixed as true then false here, where the activity
            // variant reads them from State.
            CalendarOfHour(
                subscription.branchesVM,
                subscription.calendarVM,
                timestampDateStart.value,
                null,
                true,
                false,
                {
                    navController.popBackStack()
                },
                {
                    subscription.goBackFromBranch(isReviewingStart.value)
                },
                {
                    subscription.setSelectionDateAndBranch()
                },
                {
                    subscription.getHoursForADay(it)
                },
                {
                    // Mirrors CalendarMonthChangeAction for the subscription, so a change to one
                    // should be matched in the other.
                    val timezone = AppPreferenceManager().ownerTimeZone
                    val calendar = Calendar.getInstance(TimeZone.getTimeZone(timezone))
                    // Jump to the last day of the shown month, or to its first day
                    val day: Int
                    if (it) {
                        // For example, a null currentMonth sends 0 as the month, and a null year
                        // likewise sends 0.
                        day = DateUtil.getDaysInMonth(
                            subscription.calendarVM.currentMonth.value ?: 0,
                            subscription.calendarVM.currentYear.value ?: 0
                        )
                        calendar.set(Calendar.DAY_OF_MONTH, day)
                    } else {
                        day = 1
                        calendar.set(Calendar.DAY_OF_MONTH, 1)
                    }
                    subscription.setCalendarDay(calendar)
                    // selectedDay is read after setTimestamp, so any change that call makes to the
                    // selected day reaches the hours request.
                    subscription.calendarVM.setTimestamp(day)
                    subscription.getHoursForADay(subscription.calendarVM.selectedDay.value)
                }
            )
        }
    }
}
