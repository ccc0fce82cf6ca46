/*
 * Opens a map for a LatLng by passing the location and the activity to MapsUtil.
 */
package com.melledor.core.ui.reservation

import com.melledor.core.utils.MapsUtil
import com.google.android.gms.maps.model.LatLng

class OpenMapsForLocation(private val activity: ReserveDetailActivity): Function1<LatLng, Unit> {
    override fun invoke(location: LatLng) {
        MapsUtil.startMapsActivity(activity, location)
    }
}
