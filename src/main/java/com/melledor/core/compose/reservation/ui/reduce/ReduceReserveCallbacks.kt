/*
 * Bundles the four actions the reduce screen can trigger.
 */
package com.melledor.core.compose.reservation.ui.reduce

class ReduceReserveCallbacks (
    val onBack: () -> Unit,
    val goToCalendar: () -> Unit,
    val goToHours: () -> Unit,
    val onConfirm: () -> Unit
)
