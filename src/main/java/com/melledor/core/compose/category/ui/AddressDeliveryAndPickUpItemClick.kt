/*
 * Click handler for one search result. It stores the result's address in the view model, then, if
 * radius checking is on, hands the result's location to the callbacks.
 */
package com.melledor.core.compose.category.ui

import android.location.Location

import androidx.compose.runtime.State

import com.melledor.core.compose.category.AddressDeliveryAndPickUpVM
import com.melledor.core.models.PlaceSearchListing

internal class AddressDeliveryAndPickUpItemClick(
    private val vm: AddressDeliveryAndPickUpVM,
    private val item: PlaceSearchListing,
    private val callbacks: AddressDeliveryAndPickUpCallbacks,
    private val isCheckRadius: State<Boolean>
) : () -> Unit {
    override fun invoke() {
        vm.setAddress(item.address ?: "")
        // The flag is read when the click happens, so its latest value decides.
        if (isCheckRadius.value)
            // A listing without a location falls back to a freshly constructed Location.
            callbacks.onCheckRadius(item.location ?: Location(""))
    }
}
