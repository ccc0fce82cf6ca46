package com.melledor.core.models

import java.io.Serializable

/**
 * Only userId and username are required; the other fields may be null.
 */
data class NoElectronicVehicleQR(
    val rentalId: Int?,
    val vehicleId: Int?,
    val reserveType: String?,
    val userId: Int,
    val username: String,
    val qrAction: QrAction?
) : Serializable
