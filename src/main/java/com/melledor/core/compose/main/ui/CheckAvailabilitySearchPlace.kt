/*
 * After a 600 ms pause, clears the places for blank input or asks the activity for autocomplete
 * locations.
 */
package com.melledor.core.compose.main.ui

import kotlinx.coroutines.delay

suspend fun checkAvailabilitySearchPlace(
    place: String,
    activity: CheckAvailabilityActivity
) {
    delay(600)
    if (place.isBlank()) {
        activity.vm.setPlaces(arrayListOf())
    } else {
        activity.getAutocompleteLocations(place)
    }
}
