/*
 * Plain value holder for the vehicle details stored through DamagesVM.setVehicle.
 */
package com.melledor.core.compose.damages.viewmodel

class VehicleInfoToDamage(
    val vehicleId: Int,
    val model: String,
    val type: String,
    val regNumber: String,
)
