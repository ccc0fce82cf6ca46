package com.melledor.core.ui.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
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
    Box(modifier = Modifier.fillMaxSize()) {
        // A null isBranchFinish is passed on as not loading.
        BranchOffices(
            viewModel = activity.branchOfficesViewModel,
            isLoading = isBranchFinish.value ?: false,
            isBottomBarClick = false,
            getBranchesCallbacks = BranchesCallbacks(
                OnCreateBranchCallback1(activity),
                OnCreateBranchCallback2,
                OnCreateBranchCallback3(activity, isBranchFinish),
                OnCreateBranchCallback4
            )
        )
        // The sheet is composed only while isVisibleExactAddress is true; when it turns false the
        // whole sheet leaves composition.
        if (isVisibleExactAddress.value) {
            val colorSurface = colorResource(id = R.color.colorSurface)
            val density = LocalDensity.current
            // With skipPartiallyExpanded set to true, the sheet opens straight to full height with
            // no half-height stop; density comes from the current composition.
            ModalBottomSheet(
                onDismissRequest = OnCreateSheetDismissCallback(activity),
                sheetState = SheetState(
                    skipPartiallyExpanded = true,
                    density = density
                ),
                containerColor = colorSurface
            ) {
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
