/*
 * Holds one listed item as a single record: its descriptive text, images, owner and corporate
 * network, last known position, and vehicle data such as fuel, range and autonomy. Every property
 * is nullable, so any field may be absent.
 */
package com.melledor.core.models

import java.io.Serializable

/**
 * Implements Serializable for Java serialization, which also needs the non-null nested objects to
 * be serializable. Only mainImage64 is a var, and reassigning it changes the generated equals and
 * hashCode.
 */
data class ListMap(
    val id: Long?,
    val attributeList: List<CategoryAttribute>?,
    val description: String?,
    val webDescriptionString: String?,
    val name: String?,
    val img: String?,
    val fileName: String?,
    val owner: Owner?,
    val lastPositionLat: Double?,
    val lastPositionLng: Double?,
    val allBranches: Boolean?,
    val branchOffice: BranchOffice?,
    val type: String?,
    val inZone: Boolean?,
    val mainImageUrl: String?,
    var mainImage64: String?,
    val status: String?,
    val ownerId: Long?,
    val regNumber: String?,
    val model: String?,
    val brand: String?,
    val distance: Double?,
    val ownerName: String?,
    val ownerPhotoChecksum: Long?,
    val corporateNetworkId: String?,
    val corporateNetworkName: String?,
    val corporateNetworkPhotoChecksum: String?,
    val lastPositionAddress: String?,
    val reserveType: String?,
    val metricUserPreference: String?,
    val mobileOpening: Boolean?,
    val ownerTimeZone: String?,
    val electric: Boolean?,
    val electronic: Boolean?,
    val odometer: Boolean?,
    val rangePercentage: Double?,
    val petrol: VehicleFuel?,
    val autonomy: Distance?,
    val deviceUUID: String?,
    val typeObject:String?,
    val descriptionText: String?,
    val notAvailable:Boolean?,
) : Serializable {

}
