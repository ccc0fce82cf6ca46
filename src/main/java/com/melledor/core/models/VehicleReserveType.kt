package com.melledor.core.models

import java.io.Serializable

/**
 * How a vehicle is taken: "USC" booked ahead, "FRE" free floating, "SUB" subscription.
 */
data class VehicleReserveType(
    val code: String? = null
) : Serializable
