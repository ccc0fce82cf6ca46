/*
 * Carries the resulting start and finish timestamps with a success flag.
 */
package com.melledor.core.compose.reservation.ui.extend

class ModifyReserveResult(
    val dateStart: Long?,
    val dateFinish: Long?,
    val success: Boolean,
)
