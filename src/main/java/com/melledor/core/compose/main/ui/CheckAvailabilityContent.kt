/*
 * Builds the check-availability screen from LiveData held by the activity and its branchesVM,
 * calendarVM and vm view models, each observed as Compose state so any change recomposes the
 * screen. Until routeSelected holds a non-blank route a LoaderView shows; after that a NavHost
 * starts at that route, with a graph the activity builds from the calendar and branch state. Over
 * the navigation content, a branch-detail Dialog and an exact-address ModalBottomSheet appear when
 * their visibility flags are set, and the activity supplies their dismissal and content lambdas.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import com.melledor.core.R
import com.melledor.core.ui.LoaderView
import com.melledor.core.ui.compose.MainRoutes

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckAvailabilityContent(
    activity: CheckAvailabilityActivity
) {
    // This is observed without an initial value, so it reads null until the LiveData has one, and
    // the loader shows until then.
    val route = activity.routeSelected.observeAsState()
    // The same remembered controller goes to NavHost and to the graph builder, so both drive one
    // back stack.
    val controller = rememberNavController()

    val isVisibleBranchDetail =
        activity.branchesVM.isVisibleBranchDetail.observeAsState()
    val branchSelected = activity.branchesVM.branchSelected.observeAsState()
    val branchFinishSelected = activity.branchesVM.branchFinishSelected.observeAsState()
    val scheduleBranch = activity.branchesVM.scheduleBranch.observeAsState()
    val isBranchFinish = activity.branchesVM.isBranchFinish.observeAsState()

    val tmpDateStart = activity.calendarVM.tmpDateStart.observeAsState()
    val tmpDateFinish = activity.calendarVM.tmpDateFinish.observeAsState()
    val isFromToPickUp = activity.calendarVM.isFromToPickUp.observeAsState()

    // These flags default to false, so the graph always gets a non-null Boolean state.
    val isReviewingStart = activity.calendarVM.isReviewingStart.observeAsState(false)
    val isReviewingFinish = activity.calendarVM.isReviewingFinish.observeAsState(false)

    val isVisibleExactAddress =
        activity.branchesVM.isVisibleExactAddress.observeAsState(false)

    // The defaults give the address sheet an empty list and empty strings before the view model
    // publishes anything.
    val places = activity.vm.places.observeAsState(arrayListOf())
    val address = activity.vm.address.observeAsState("")
    val messageErrorAddress = activity.vm.messageErrorAddress.observeAsState("")

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // A blank string counts the same as null here, so the loader also shows for an empty
        // route.
        if (!route.value.isNullOrBlank()) {
            NavHost(
                navController = controller,
                startDestination = route.value ?: MainRoutes.CheckAvailabilityBranches.route,
                builder = activity.checkAvailabilityNavGraph(
                    isFromToPickUp = isFromToPickUp,
                    isReviewingStart = isReviewingStart,
                    isReviewingFinish = isReviewingFinish,
                    controller = controller,
                    tmpDateStart = tmpDateStart,
                    tmpDateFinish = tmpDateFinish,
                    isBranchFinish = isBranchFinish,
                )
            )
        } else {
            LoaderView()
        }

        // A null flag counts as hidden, because only an explicit true shows the dialog.
        if (isVisibleBranchDetail.value == true) {
            Dialog(
                onDismissRequest = activity.checkAvailabilityDismissBranchDetail(),
                content = activity.checkAvailabilityBranchDetailContent(
                    // The detail is of the branch that getBranchOffice refreshed: the finish one on a
                    // return search
                    branchOffice = if (isBranchFinish.value != false) branchFinishSelected.value else branchSelected.value,
                    scheduleBranch = scheduleBranch.value
                )
            )
        }

        if (isVisibleExactAddress.value) {
            val colorSurface = colorResource(id = R.color.colorSurface)
            val density = LocalDensity.current
            // The sheet state is remembered while this branch stays composed
            val sheetState = remember(density) {
                // The sheet opens fully, and its drag and fling thresholds are set in dp and
                // converted with the remembered density, so a density change rebuilds the state.
                SheetState(
                    skipPartiallyExpanded = true,
                    positionalThreshold = { with(density) { 56.dp.toPx() } },
                    velocityThreshold = { with(density) { 125.dp.toPx() } }
                )
            }

            // isPickUp can still be null if calendarVM has not yet set isFromToPickUp.
            ModalBottomSheet(
                onDismissRequest = activity.checkAvailabilityDismissAddressSheet(),
                sheetState = sheetState,
                containerColor = colorSurface,
                content = activity.checkAvailabilityAddressSheetContent(
                    address = address.value,
                    messageError = messageErrorAddress.value,
                    places = places.value,
                    isPickUp = isFromToPickUp.value
                )
            )
        }
    }
}
