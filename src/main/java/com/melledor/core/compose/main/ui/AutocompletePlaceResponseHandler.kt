/*
 * Turns a Places fetch result into a PlaceSearchListing, appends it to a list shared with the
 * caller, then publishes the whole list to the activity's view model. The formatted address is
 * also written into a shared Ref so the caller can read it. A null response adds nothing, but the
 * list is still published.
 */
package com.melledor.core.compose.main.ui

import android.location.Location
import com.melledor.core.models.PlaceSearchListing
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import java.util.ArrayList
import kotlin.jvm.internal.Ref

internal class AutocompletePlaceResponseHandler(
    private val placeAddress: Ref.ObjectRef<String>,
    private val placesSearchListingList: ArrayList<PlaceSearchListing>,
    private val placeId: String,
    private val placeName: String,
    private val activity: CheckAvailabilityActivity,
) : (FetchPlaceResponse?) -> Unit {
    override fun invoke(response: FetchPlaceResponse?) {
        response?.let {
            val place = it.place
            // A missing formatted address becomes an empty string, and that value is used as the
            // listing's address below.
            placeAddress.element = place.formattedAddress.orEmpty()
            val pickupLocation = Location(place.id).apply {
                // A place with no location gets 0.0 for latitude and longitude.
                latitude = place.location?.latitude ?: 0.0
                longitude = place.location?.longitude ?: 0.0
            }
            placesSearchListingList.add(
                PlaceSearchListing(
                    id = placeId,
                    address = placeAddress.element,
                    alias = placeName,
                    location = pickupLocation,
                ),
            )
        }
        // This also runs for a null response, so the list is republished unchanged.
        activity.vm.setPlaces(placesSearchListingList)
    }
}
