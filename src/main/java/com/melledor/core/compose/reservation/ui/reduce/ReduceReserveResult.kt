/*
 * Carries nullable start and finish Long values with a success flag.
 */
package com.melledor.core.compose.reservation.ui.reduce

class ReduceReserveResult(
    val dateStart: Long?,
    val dateFinish: Long?,
    val success: Boolean
)
