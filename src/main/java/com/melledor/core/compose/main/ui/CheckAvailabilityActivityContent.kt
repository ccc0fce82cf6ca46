package com.melledor.core.compose.main.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.melledor.core.models.BranchOffice
import com.melledor.core.models.PlaceSearchListing
import com.melledor.core.models.Schedule
import java.util.ArrayList

/**
 * The routes of the check: branches, calendar and hours, all reading the same State holders.
 */
internal fun CheckAvailabilityActivity.checkAvailabilityNavGraph(
    isFromToPickUp: State<Boolean?>,
    isReviewingStart: State<Boolean>,
    isReviewingFinish: State<Boolean>,
    controller: NavHostController,
    tmpDateStart: State<Long?>,
    tmpDateFinish: State<Long?>,
    isBranchFinish: State<Boolean?>
): NavGraphBuilder.() -> Unit = CheckAvailabilityNavGraph(
    activity = this,
    isFromToPickUp = isFromToPickUp,
    isReviewingStart = isReviewingStart,
    isReviewingFinish = isReviewingFinish,
    navController = controller,
    tmpDateStart = tmpDateStart,
    tmpDateFinish = tmpDateFinish,
    isBranchFinish = isBranchFinish
)

/**
 * Closing the branch detail dialog only hides it; the chosen branch stays.
 */
internal fun CheckAvailabilityActivity.checkAvailabilityDismissBranchDetail(): () -> Unit =
    HideBranchDetailAction(this)

/**
 * The branch detail dialog: the branch's name and its week schedule.
 */
internal fun CheckAvailabilityActivity.checkAvailabilityBranchDetailContent(
    branchOffice: BranchOffice?,
    scheduleBranch: ArrayList<Schedule>?
): @Composable () -> Unit = {
    CardAlertContent(
        this,
        rememberUpdatedState(branchOffice),
        rememberUpdatedState(scheduleBranch)
    )()
}

/**
 * Closing the exact address sheet hides it and leaves the branch list as it was.
 */
internal fun CheckAvailabilityActivity.checkAvailabilityDismissAddressSheet(): () -> Unit =
    HideExactAddressAction(this)

/**
 * The exact address sheet, fed with the address typed so far, its error and the places found.
 */
internal fun CheckAvailabilityActivity.checkAvailabilityAddressSheetContent(
    address: String?,
    messageError: String,
    places: ArrayList<PlaceSearchListing>?,
    isPickUp: Boolean?
): @Composable ColumnScope.() -> Unit = {
    ExactAddressSheetContent(
        this@checkAvailabilityAddressSheetContent,
        rememberUpdatedState(address),
        rememberUpdatedState(messageError),
        rememberUpdatedState(places),
        rememberUpdatedState(isPickUp)
    )(this)
}
