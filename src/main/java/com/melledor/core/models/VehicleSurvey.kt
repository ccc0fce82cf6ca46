/*
 * Serializable data holder describing one vehicle; every property is nullable, the first ten are
 * mutable vars, and the four device fields are fixed once constructed.
 */
package com.melledor.core.models

import java.io.Serializable

data class VehicleSurvey(
    var vehicleId: Int?,
    var type: String?,
    var name: String?,
    var regNumber: String?,
    var supportPhone: String?,
    var numPhotos : Int?,
    var fuelType: String?,
    var reserveType: String?,
    var lockIdRuptela: String?,
    var fuelMaxCapacity: Double?,
    val deviceConnectionType : String?,
    val deviceUUID : String?,
    val enableImmobilizer : Int?,
    val deviceModelType : String?
) : Serializable
