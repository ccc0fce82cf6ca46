/*
 * Unwraps each State into its current value and hands the values to the activity's
 * ExactAddressBottomSheet. Reading them here means this composable recomposes whenever any of them
 * changes.
 */
package com.melledor.core.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.melledor.core.models.PlaceSearchListing

import java.util.ArrayList

// Content of the exact-address bottom sheet, fed from the activity's current state.
@Composable
internal fun ColumnScope.ExactAddressSheetContent(
    activity: SearchBranchActivity,
    address: State<String>,
    messageErrorAddress: State<String?>,
    places: State<ArrayList<PlaceSearchListing>?>,
    isBranchFinish: State<Boolean?>
) {
    // A null error message becomes an empty string and null places an empty list, while
    // isBranchFinish stays nullable.
    activity.ExactAddressBottomSheet(
        address = address.value,
        messageErrorAddress = messageErrorAddress.value ?: "",
        places = places.value ?: arrayListOf(),
        isBranchFinish = isBranchFinish.value
    )
}
