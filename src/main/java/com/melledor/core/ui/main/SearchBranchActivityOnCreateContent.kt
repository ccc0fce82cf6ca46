/*
 * Lays out the branch-office list over the full screen and, while isVisibleExactAddress holds
 * true, adds a modal bottom sheet with the exact-address content. The list is driven by the
 * activity's branchOfficesViewModel and gets four callback objects bundled into BranchesCallbacks.
 * Three of them take the activity, and the chosen-branch one also takes the isBranchFinish state.
 * The same State holders are passed unchanged into ExactAddressSheetContent, which reads their
 * values.
 */
package com.melledor.core.ui.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.melledor.core.R
import com.melledor.core.compose.main.ui.BranchOffices
import com.melledor.core.compose.main.ui.BranchesCallbacks
import com.melledor.core.models.PlaceSearchListing

import java.util.ArrayList

// Branch list, with the exact-address bottom sheet shown on top when requested.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SearchBranchActivityOnCreateContent(
    activity: SearchBranchActivity,
    isBranchFinish: State<Boolean?>,
    isVisibleExactAddress: State<Boolean>,
    address: State<String>,
    messageErrorAddress: State<String?>,
    places: State<ArrayList<PlaceSearchListing>?>
) {
    // isFromPickUp is computed by strict comparison, so a value of false yields true, while true
    // yields false.
    Box(modifier = Modifier.fillMaxSize()) {
        // A null isBranchFinish counts as the finish side.
        BranchOffices(
            vm = activity.branchOfficesViewModel,
            isFromPickUp = isBranchFinish.value == false,
            callbacks = BranchesCallbacks(
                OnCreateBranchBackCallback(activity),
                OnCreateBranchErrorCallback,
                OnCreateBranchChosenCallback(activity, isBranchFinish),
                OnCreateBranchHoursCallback
            )
        )
        // When this flag turns false the sheet leaves composition and its remembered sheet state
        // is dropped, so the next opening starts from a new state.
        if (isVisibleExactAddress.value) {
            // The color is looked up from resources during composition and used as the sheet's
            // container color.
            val colorSurface = colorResource(id = R.color.colorSurface)
            // With skipPartiallyExpanded set to true, the sheet opens straight to full height with
            // no half-height stop.
            ModalBottomSheet(
                onDismissRequest = OnCreateSheetDismissCallback(activity),
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                containerColor = colorSurface
            ) {
                // The State holders are passed rather than their values, so the reads, and the
                // recomposition they trigger, happen inside the sheet content.
                ExactAddressSheetContent(
                    activity = activity,
                    address = address,
                    messageErrorAddress = messageErrorAddress,
                    places = places,
                    isBranchFinish = isBranchFinish
                )
            }
        }
    }
}
