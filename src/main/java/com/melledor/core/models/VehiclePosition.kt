/*
 * Serializable snapshot of a vehicle's latitude, longitude and direction.
 */
package com.melledor.core.models

import java.io.Serializable

data class VehiclePosition(
    val lat: Double,
    val lng: Double,
    val direction: String,
) : Serializable
