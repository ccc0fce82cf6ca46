/*
 * Models a fuel station whose fields use snake_case names such as place_id and vicinity.
 */
package com.melledor.core.models

import com.google.maps.model.Geometry
import java.io.Serializable

/**
 * Every property is mutable and defaults to null, so Kotlin also generates a no-argument
 * constructor.
 */
data class FuelStation(
    var id: String? = null,
    var name: String? = null,
    var geometry: Geometry? = null,
    var place_id: String? = null,
    var rating: Double? = null,
    var types: ArrayList<String>? = null,
    var user_ratings_total: Int? = null,
    var vicinity: String? = null,
) : Serializable
