/*
 * Carries a reservation's identifiers and dates, plus whether the change extends the booking, to
 * the modify-reservation flow.
 */
package com.melledor.core.compose.reservation.ui.reduceOrExtend

/**
 * Every field is read-only and all but isExtendReserve may be null.
 */
class ModifyReserveContract(val reservationId: Int?,
                            val vehicleId: Long?,
                            val categoryId: Long?,
                            val rentalId: Long?,
                            val branchStartId: Long?,
                            val branchFinishId: Long?,
                            val dateStart: Long?,
                            val dateFinish: Long?,
                            val isExtendReserve: Boolean)
