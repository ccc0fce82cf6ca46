package com.melledor.core.models

import java.io.Serializable

/**
 * Este modelo de datos representa a una suscripción.
 *  * id: identificador [Long]
 *  * branchOffice : identifica la sucursal [BranchOffice]
 *  * image : identifica el nombre del archivo [String]
 *  * name : identifica el nombre de la suscripción [String]
 *  * extraList : identifica lista de extras [ArrayList<Extra>]
 *  * attributeList : identifica lista de atributos o caracteristicas [ArrayList<CategoryAttribute>]
 *  * additionalServicesList : identifica lista de servicios adicionales [ArrayList<AdditionalServiceAttribute>]
 *  * pricing: identifica la tarifa base [Price]
 *  * notAvailable: indica si la suscripción no está disponible [Boolean]
 *  * remainingDays: cantidad de días restantes [Int]
 *  * remainingMonths: cantidad de meses restantes [Int]
 *  * pending: indica si la suscripción está pendiente [Boolean]
 *  * idRental: identificador de la renta asociada [Long]
 *  * dateStart: fecha de inicio [Long]
 *  * dateFinish: fecha de término [Long]
 */
data class Subscription(
    val id: Long,
    val branchOffice: BranchOffice?,
    val branchStart: BranchOffice?,
    val branchFinish: BranchOffice?,
    val image: String,
    val images: ArrayList<String>?,
    val name: String,
    val attributeList: ArrayList<CategoryAttribute>,
    val description: String?,
    val pricing: Price?,
    val notAvailable: Boolean?,
    val requestVehicle: Boolean?,
    val subscriptionKM: SubscriptionKM?,
    val subscriptionPermanence: Permanence?,
    val idOwner: Long?,
    val haveCost: Boolean?,
    val extraList: ArrayList<Extra>? = null,
    val additionalServicesList: ArrayList<AdditionalServiceAttribute>? = null,
    val status: Status?,
    val remainingDays: Int?,
    val remainingMonths: Int?,
    val pending: Boolean?,
    val idRental: Long?,
    val dateStart: Long?,
    val dateFinish: Long?,
    var image64:String?,
    var allBranches: Boolean? = false,
    var timeType:Status,
    var entryMaxAmount: Double? = 0.0,
    var entryMinAmount: Double? = 0.0,
    var entryTranche: Int? = 0,
    var entryPrice: Price?
): Serializable {
}

/**
 * Plain string codes, so a mistyped comparison still compiles without error.
 */
const val MONTH = "MON"
const val WEEK  = "WEK"
