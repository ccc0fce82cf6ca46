/*
 * Nullable launch inputs for ReduceReserveActivity; Contract writes most of them as same-named
 * intent extras.
 */
package com.melledor.core.compose.reservation.ui.reduce

class ReduceReserveData (
    val categoryId: Int?,
    val vehicleId: Int?,
    val rentalId: Int?,
    val branchStartId: Int?,
    val branchFinishId: Int?,
    val dateStart: Long?,
    val dateFinish: Long?,
    val isFromPickUp: Boolean?,
    val isExtendReserve: Boolean?,
    val isReviewingDates: Boolean?
)
