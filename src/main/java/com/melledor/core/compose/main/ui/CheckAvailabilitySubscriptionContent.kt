/*
 * Displays the check-availability flow, showing a loader until the subscription's selected route
 * is non-blank and then a NavHost built by CheckAvailabilitySubscriptionNavGraph. A dialog with
 * the selected branch's header and weekly schedule is layered on top while the branches view model
 * flags the detail as visible. All inputs are LiveData from the subscription and its branch and
 * calendar view models, observed as Compose state so that changes trigger recomposition.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.window.Dialog
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.LoaderView
import com.melledor.core.ui.compose.CaptionLineHeight
import com.melledor.core.ui.compose.CardAlert
import com.melledor.core.ui.compose.MainRoutes
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.theme.AppF2GTheme

@Composable
internal fun CheckAvailabilitySubscriptionContent(subscription: CheckAvailabilitySubscription) {
    // This is null until routeSelected emits, and a null or blank value keeps the loader showing.
    val route = subscription.routeSelected.observeAsState()
    // The same controller is kept across recompositions and shared with the nav graph, so its
    // destinations can navigate.
    val navController = rememberNavController()

    val isVisibleBranchDetail = subscription.branchesVM.isVisibleBranchDetail.observeAsState()
    val branchOfficeSelected = subscription.branchesVM.branchSelected.observeAsState()
    val scheduleBranchOffice = subscription.branchesVM.scheduleBranch.observeAsState()

    // The State holders, not their values, are passed to the nav graph, so destinations read the
    // current value when they recompose.
    val tmpDateStart = subscription.calendarVM.tmpDateStart.observeAsState()
    // The initial false makes this state non-null before calendarVM emits.
    val isReviewingStart = subscription.calendarVM.isReviewingStart.observeAsState(initial = false)

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Show the navigation once a route is selected, a loader until then
        if(route.value.isNullOrBlank().not()) {
            // Because of the check above, the non-null route value is always used as the start
            // destination.
            NavHost(
                navController = navController,
                startDestination = route.value ?: MainRoutes.CheckAvailabilityBranches.route,
                builder = CheckAvailabilitySubscriptionNavGraph(subscription, isReviewingStart, navController, tmpDateStart)
            )
        } else{
            LoaderView()
        }

        //---> Alert Detail Branch
        if (isVisibleBranchDetail.value == true) {
            // A back press or outside tap invokes the handler built from the subscription.
            Dialog(onDismissRequest = ClearBranchDetailAction(subscription)) {
                CardAlert {
                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppF2GTheme.dimens.size20)) {
                        HeaderOfBranchOfficeAlert(branchOfficeSelected.value, subscription.branchesVM)

                        Column(modifier = Modifier.fillMaxWidth()) {
                            // Each day receives the same schedule value, which is null until
                            // scheduleBranch emits.
                            MondaySchedule(subscription.branchesVM, scheduleBranchOffice.value)
                            TuesdaySchedule(subscription.branchesVM, scheduleBranchOffice.value)
                            WednesdaySchedule(subscription.branchesVM, scheduleBranchOffice.value)
                            ThursdaySchedule(subscription.branchesVM, scheduleBranchOffice.value)
                            FridaySchedule(subscription.branchesVM, scheduleBranchOffice.value)
                            SaturdaySchedule(subscription.branchesVM, scheduleBranchOffice.value)
                            SundaySchedule(subscription.branchesVM, scheduleBranchOffice.value)
                        }

                        ThinSectionSpacer()

                        CaptionLineHeight(text = localized("scheduleWithPossibleChanges"), color = colorResource(id = R.color.colorOnSurface))
                    }
                }

            }
        }
    }
}
