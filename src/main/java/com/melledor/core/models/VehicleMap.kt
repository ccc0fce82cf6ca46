/*
 * Holds one vehicle's last known location and address, owner and corporate network details,
 * registration, model, images and reservation data as a single serializable value. The var fields
 * (owner name, logo, time zone, distance and Base64 image) can be filled in after construction.
 */
package com.melledor.core.models

import java.io.Serializable

/**
 * Java serialization needs every property serializable; all of them here are primitives, boxed
 * numbers, booleans or strings.
 */
data class VehicleMap(
    val id: Int,
    val lastPositionLat: Double,
    val lastPositionLng: Double,
    val lastPositionAddress: String,
    val inZone: Boolean,
    // Vehicle type
    val type: String,
    // Vehicle status
    @VehicleStatusCode val status: String,
    val ownerId: Int,
    var ownerName: String?,
    val ownerPhotoChecksum: Long,
    val corporateNetworkId: Int,
    val corporateNetworkName: String,
    val corporateNetworkPhotoChecksum: String,
    var ownerLogo: String?,
    val regNumber: String,
    val model: String,
    val brand: String,
    var distance: Double,
    val metricUserPreference: String,
    val mainImageUrl: String,
    val timeReserved: Long?,
    // Base64-encoded main image
    var mainImage64: String?,
    var ownerTimeZone: String?,
    val electric: Boolean?,
    val electronic: Boolean?,
    val rangePercentage: Double?,
    val reserveType: String?
) : Serializable
