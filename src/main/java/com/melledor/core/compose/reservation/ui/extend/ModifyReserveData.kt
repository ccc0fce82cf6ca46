/*
 * Holds the nullable ids, start and finish timestamps and flags for a reservation being modified.
 */
package com.melledor.core.compose.reservation.ui.extend

class ModifyReserveData(
    val categoryId: Int?,
    val vehicleId: Int?,
    val rentalId: Int?,
    val branchStartId: Int?,
    val branchFinishId: Int?,
    val dateStart: Long?,
    val dateFinish: Long?,
    val isFromPickUp: Boolean?,
    val isReviewingDates: Boolean?,
)
