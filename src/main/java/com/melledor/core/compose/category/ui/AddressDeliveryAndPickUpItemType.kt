/*
 * Content-type lookup over items that returns null for every index.
 */
package com.melledor.core.compose.category.ui

import com.melledor.core.models.PlaceSearchListing

class AddressDeliveryAndPickUpItemType(
    private val items: List<PlaceSearchListing>
) : (Int) -> Any? {
    /**
     * items[i] is still read, so an out-of-range index throws.
     */
    override fun invoke(i: Int): Any? = items[i].let { null }
}
