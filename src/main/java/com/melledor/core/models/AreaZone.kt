/*
 * Names a zone made of shapes, each an ArrayList of LatLng points.
 */
package com.melledor.core.models

import com.google.maps.model.LatLng
import java.io.Serializable
import java.util.ArrayList

data class AreaZone(
    var name: String? = null,
    var shapes: ArrayList<ArrayList<LatLng>>? = null
) : Serializable
