package com.melledor.core.ui.main

import kotlinx.coroutines.delay

// Waits briefly so the search only runs once typing has settled.
internal suspend fun SearchBranchActivity.searchPlace(place: String) {
    // If the calling coroutine is cancelled during these 600 ms, the search never runs.
    delay(600L)
    if (place.isBlank()) {
        vm.setPlaces(places = arrayListOf())
    } else {
            val autocompleteLocations = getAutocompleteLocations(place)
            if (autocompleteLocations) {
                return
            }
    }
}
