/*
 * Mutable Serializable place record whose properties all default to null, so SelectedPlace()
 * builds an empty instance.
 */
package com.melledor.core.models

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

data class SelectedPlace(
    var _id: String? = null,
    var name: String? = null,
    var address: String? = null,
    var latlng: LatLng? = null,
    var alias: String? = null,
    var city: String? = null
) : Serializable
