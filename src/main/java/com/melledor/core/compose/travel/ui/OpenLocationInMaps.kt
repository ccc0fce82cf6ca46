/*
 * A callback that takes a LatLng and passes it, with the fragment's context, to
 * MapsUtil.startMapsActivity.
 */
package com.melledor.core.compose.travel.ui

import com.melledor.core.utils.MapsUtil
import com.google.android.gms.maps.model.LatLng

internal class OpenLocationInMaps(private val fragment: RentalInTravelFragment) : (LatLng) -> Unit {
  override operator fun invoke(location: LatLng) {
    // requireContext throws if the fragment is no longer attached when the callback fires.
    MapsUtil.startMapsActivity(fragment.requireContext(), location)
  }
}
