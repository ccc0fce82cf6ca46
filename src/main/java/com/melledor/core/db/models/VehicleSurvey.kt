/*
 * Holds one vehicle's record as immutable values with generated equality and copy; device
 * connection type, UUID, immobilizer flag and model type may be null, the rest are required.
 */
package com.melledor.core.db.models

data class VehicleSurvey(
    val id: Int,
    val type: String,
    val name: String,
    val regNumber: String,
    val supportPhone: String,
    val numPhotos: Int,
    val fuelType: String,
    val reserveType: String,
    val lockIdRuptela: String,
    val fuelMaxCapacity: Double,
    val deviceConnectionType: String?,
    val deviceUUID: String?,
    val enableImmobilizer: Int?,
    val deviceModelType: String?
)
