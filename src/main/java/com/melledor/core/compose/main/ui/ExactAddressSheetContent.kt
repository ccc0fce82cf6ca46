/*
 * Adapts the activity's state and methods to ExactAddressBottomSheet. Each invoke reads the four
 * State values and replaces nulls with defaults. It wraps the activity's searchPlace,
 * checkRadiusFromPlaceId and saveBranch in an ExactAddressCallbacks object.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.melledor.core.models.PlaceSearchListing
import java.util.ArrayList

class ExactAddressSheetContent(
    private val activity: CheckAvailabilityActivity,
    private val address: State<String?>,
    private val messageErrorAddress: State<String>,
    private val places: State<ArrayList<PlaceSearchListing>?>,
    private val isFromToPickUp: State<Boolean?>
) {
    /**
     * A null address becomes an empty string and a null place list becomes an empty list.
     * isBranchFinish is true only when isFromToPickUp is exactly false, so null counts as false.
     */
    @Composable
    operator fun invoke(column: ColumnScope) = ExactAddressBottomSheet(
        vm = activity.vm,
        address = address.value ?: "",
        messageErrorAddress = messageErrorAddress.value,
        places = places.value ?: arrayListOf(),
        isBranchFinish = isFromToPickUp.value == false,
        callbacks = ExactAddressCallbacks(
            searchPlace = { activity.searchPlace(it) },
            checkRadiusFromPlaceId = { activity.checkRadiusFromPlaceId(it) },
            saveBranch = { branch, address -> activity.saveBranch(branch, address) }
        )
    )
}
