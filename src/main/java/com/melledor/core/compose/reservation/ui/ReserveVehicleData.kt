/*
 * Holds the vehicle specification values shown for a reservation in one plain class, built in full
 * by its constructor.
 */
package com.melledor.core.compose.reservation.ui

/**
 * All thirteen properties are required; ratingBar is the only Double, and every other numeric
 * field is an Int.
 */
class ReserveVehicleData(val ageOfModel: Int,
                         val typePetrol: String,
                         val km: Int,
                         val doors: Int,
                         val typeChange: String,
                         val large: Int,
                         val weight: Int,
                         val height: Int,
                         val volume: Int,
                         val image: String,
                         val model: String,
                         val regNumber: String,
                         val ratingBar: Double)
