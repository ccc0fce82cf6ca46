/*
 * Callback that switches the map fragment to guided travel mode at the stored position, ignoring
 * the integer it receives.
 */
package com.melledor.core.ui.main

import com.google.android.gms.maps.model.LatLng

internal class ZoomMapFinishCallback(private val fragment: TravelMapFragment, private val position: LatLng) : (Int) -> Unit {
    override fun invoke(value: Int) = fragment.setGuidedTravelMode(position)
}
