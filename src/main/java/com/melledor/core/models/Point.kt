package com.melledor.core.models

import java.io.Serializable

/**
 * A point on the map as the server sends it, for example the closest point of a zone.
 */
data class Point(
    var latitude: Double,
    var longitude: Double
) : Serializable
