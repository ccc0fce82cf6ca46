/*
 * Turns a key function that takes an index and a listing into a key lookup by index over items.
 */
package com.melledor.core.compose.category.ui

import com.melledor.core.models.PlaceSearchListing

class AddressDeliveryAndPickUpItemKey(
    private val key: (Int, PlaceSearchListing) -> Any?,
    private val items: List<PlaceSearchListing>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = key(i, items[i])
}
