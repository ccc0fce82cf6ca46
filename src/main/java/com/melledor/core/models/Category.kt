/*
 * Holds a vehicle category with its attributes, owner, extras and branch data as a Serializable
 * value, so the whole object graph can go through Java serialization as long as each nested type
 * is Serializable too.
 */
package com.melledor.core.models

import java.io.Serializable

/**
 * Only id, fileName, oldDrivingLicense, image64, allBranches and branchOffice are var, so these
 * alone can change after construction. Trailing parameters have defaults and may be omitted, and
 * allBranches starts as false rather than null.
 */
data class Category(
        var id: Int,
        val img: String,
        val image: ArrayList<String>?,
        var fileName: String?,
        val name: String,
        val description: MultiLanguageText,
        val attributeList: ArrayList<CategoryAttribute>,
        val owner: Owner,
        val minimumAge: Int?,
        var oldDrivingLicense: Int?,
        val haveCost: Boolean? = null,
        val extraList: ArrayList<Extra>? = null,
        val additionalServicesList: ArrayList<AdditionalServiceAttribute>? = null,
        var image64: String? = null,
        var allBranches: Boolean? = false,
        var branchOffice: BranchOffice? = null,
        val maxPeople: Int? = null,
        val maxLuggage: Int? = null,
        val gearboxType: GenericObject? = null,
        val numDoors: Int? = null
) : Serializable
