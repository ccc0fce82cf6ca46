package com.melledor.core.models

import java.io.Serializable

/**
Data class that holds the fuel level and current kilometres of a vehicle
 */
data class CurrentFuelKm(
        val fuel: Int,
        val currentKM: Double) : Serializable
