/*
 * Draws one row of a lazy list of place search results. Each row is a clickable column with the
 * alias and address and an optional divider below. A click goes to
 * AddressDeliveryAndPickUpItemClick, which gets the same view model, callbacks and radius flag
 * that were passed in here.
 */
package com.melledor.core.compose.category.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.melledor.core.compose.category.AddressDeliveryAndPickUpVM
import com.melledor.core.models.PlaceSearchListing
import com.melledor.core.ui.LightDivider

class AddressDeliveryAndPickUpItemContent(
    private val items: List<PlaceSearchListing>,
    private val vm: AddressDeliveryAndPickUpVM,
    private val callbacks: AddressDeliveryAndPickUpCallbacks,
    private val isCheckRadius: State<Boolean>,
    private val places: State<List<PlaceSearchListing>>,
) {
    @Composable
    fun Content(scope: LazyItemScope, i: Int) {
        // Throws if i is outside items, so i must index this same list.
        val listing = items[i]
        Column(
            Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = AddressDeliveryAndPickUpItemClick(
                        vm, listing, callbacks, isCheckRadius
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A missing alias or address is shown as an empty string.
            SearchAddressItem(listing.alias ?: "", listing.address ?: "")
            val placeCount = places.value.size
            // The divider depends on the size of places, not items. With 3 places, rows 0, 1 and 2
            // get a divider and row 3 does not.
            if (i < placeCount)
                LightDivider()
        }
    }
}
