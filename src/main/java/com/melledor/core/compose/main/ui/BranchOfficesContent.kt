/*
 * Shows the branch-office picker inside a navigation destination and connects its callbacks to the
 * activity and its view models. Back asks the activity to leave the branch step. Confirm either
 * opens exact-address entry, or clears both stored addresses and moves on to the calendar or
 * straight to date-and-branch selection. All flags are read from Compose State when a callback
 * fires, not when the screen is composed.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.MainRoutes

internal class BranchOfficesContent(
    private val activity: CheckAvailabilityActivity,
    private val navController: NavHostController,
    private val isReviewingStart: State<Boolean>,
    private val isReviewingFinish: State<Boolean>,
    private val isFromToPickUp: State<Boolean?>,
) {
    @Composable
    fun AnimatedContentScope.Content(entry: NavBackStackEntry) {
        BranchOffices(
            activity.branchesVM,
            isFromToPickUp.value ?: false,
            callbacks = BranchesCallbacks(
                {
                    // Goes back in review mode if either the start or the finish is under review.
                    activity.goBackFromBranch(isReviewingStart.value || isReviewingFinish.value)
                },
                {},
                {
                    // Which arm runs depends on both review flags, but each arm runs the same
                    // checks below.
                    when {
                        isReviewingStart.value && isReviewingFinish.value -> {
                            // Verificar si es ubicación exacta del Pickup
                            if (activity.branchesVM.branchSelected.value?.id == AppBuildConfiguration.EXACT_ADDRESS &&
                                isFromToPickUp.value == true
                            ) {
                                // Exact address was chosen while editing the pickup, so the
                                // exact-address input is shown instead of continuing. A null
                                // isFromToPickUp matches neither this test nor the delivery test.
                                activity.branchesVM.setIsVisibleExactAddress(true)
                            } else if (activity.branchesVM.branchFinishSelected.value?.id == AppBuildConfiguration.EXACT_ADDRESS &&
                                isFromToPickUp.value == false
                            ) {
                                // The same applies to the finish branch when the delivery side is
                                // being edited.
                                activity.branchesVM.setIsVisibleExactAddress(true)
                            } else {
                                // This reads as (start != false && finish != false) ||
                                // subscription != true, because && binds tighter and null counts
                                // as not false. For example, subscription null gives true and
                                // opens the calendar. Subscription true with start true and finish
                                // false gives false, so it calls setSelectionDateAndBranch.
                                if (activity.calendarVM.isReviewingStart
                                        .value != false && activity.calendarVM.isReviewingFinish.value != false || activity.calendarVM.isSubscription.value != true
                                ) {
                                    // Both stored addresses are reset before leaving this step.
                                    AppPreferenceManager().setPickUpAddress(null)
                                    AppPreferenceManager().setDeliveryAddress(null)
                                    navController.navigate(MainRoutes.CheckAvailabilityCalendar.route)
                                } else {
                                    AppPreferenceManager().setPickUpAddress(null)
                                    AppPreferenceManager().setDeliveryAddress(null)
                                    // Reached only for a subscription where at least one review
                                    // flag is false, so the calendar is skipped.
                                    activity.setSelectionDateAndBranch()
                                }
                            }
                        }

                        else -> {
                            // When not both are under review, the same exact-address check and
                            // routing apply.
                            if (activity.branchesVM.branchSelected.value?.id == AppBuildConfiguration.EXACT_ADDRESS &&
                                isFromToPickUp.value == true
                            ) {
                                activity.branchesVM.setIsVisibleExactAddress(true)
                            } else if (activity.branchesVM.branchFinishSelected.value?.id == AppBuildConfiguration.EXACT_ADDRESS &&
                                isFromToPickUp.value == false
                            ) {
                                activity.branchesVM.setIsVisibleExactAddress(true)
                            } else {
                                if (activity.calendarVM.isReviewingStart
                                        .value != false && activity.calendarVM.isReviewingFinish.value != false || activity.calendarVM.isSubscription.value != true
                                ) {
                                    AppPreferenceManager().setPickUpAddress(null)
                                    AppPreferenceManager().setDeliveryAddress(null)
                                    navController.navigate(MainRoutes.CheckAvailabilityCalendar.route)
                                } else {
                                    AppPreferenceManager().setPickUpAddress(null)
                                    AppPreferenceManager().setDeliveryAddress(null)
                                    activity.setSelectionDateAndBranch()
                                }
                            }
                        }
                    }
                },
                {},
            ),
        )
    }
}
