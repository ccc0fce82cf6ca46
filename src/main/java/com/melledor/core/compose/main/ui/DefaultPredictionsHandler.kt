/*
 * Takes at most the first autocomplete prediction, fetches its details with the given fields,
 * converts the coordinates to a Location, and hands that Location to the view model. The fetch is
 * asynchronous, so the view model is updated later in the success listener. An empty prediction
 * list or a null placesClient leads to no update.
 */
package com.melledor.core.compose.main.ui

import android.location.Location
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

/**
 * Fetches the first prediction and reports its location as the default address.
 */
internal class DefaultPredictionsHandler(
    private val placeFields: List<Place.Field>,
    private val activity: CheckAvailabilityActivity,
) : (FindAutocompletePredictionsResponse) -> Unit {
    override fun invoke(response: FindAutocompletePredictionsResponse) {
        // take(1) makes this loop run zero or one time.
        for (it in response.autocompletePredictions.take(1)) {
            val placeRequest = FetchPlaceRequest.builder(
                it.placeId,
                placeFields,
            ).build()
            activity.placesClient?.fetchPlace(placeRequest)
                ?.addOnSuccessListener { p ->
                    val pickupLocation = p?.place?.let { place ->
                        Location("A").apply {
                            val latLng = place.location
                            // Missing coordinates default to 0.0.
                            latitude = latLng?.latitude ?: 0.0
                            longitude = latLng?.longitude ?: 0.0
                        }
                    }
                    // Nothing is reported when the response has no place.
                    pickupLocation?.let { loc ->
                        activity.vm.setLocationFromDefaultAddress(loc)
                    }
                }
        }
    }
}
