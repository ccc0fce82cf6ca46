/*
 * Carries one reservation as a single value: ids, start and finish times, pricing and fuel
 * charges, vehicle, branch offices, payments and change log.
 */
package com.melledor.core.models

/**
 * As a data class, equals, hashCode and copy cover every constructor field, lists included; the
 * nullable fields may be absent.
 */
data class Reservation(
    val id: Int,
    val rentalId: Int,
    val dateStart: Long,
    val dateFinish: Long,
    val timePassed: String,
    val extentDistance: Distance,
    val additionalCost: PriceUnit,
    val vehicle: Vehicle?,
    val price: Price,
    val res: String,
    val message: String,
    val fuelPenalization: Double,
    val fuelSurcharge: Double,
    val checkTask: Boolean,
    val changeLog: List<LogReservation>,
    val franchiseSelected: String?,
    val payments: ArrayList<Payment>?,
    val pendingReduction: Boolean,
    val discount: Price?,
    @ReservationStatus val status: String,
    val category: Int?,
    val categoryName: String?,
    val categoryImg: String?,
    val branchStart: BranchOffice?,
    val branchFinish: BranchOffice?,
    val branchReturn: BranchOffice?,
    val ownerId: Int,
    val online: Boolean?,
    val packRate: PackRate?
)
