/*
 * Holds the back, calendar, hours and confirm actions of the extend-reservation screen.
 */
package com.melledor.core.compose.reservation.ui.extend

class ExtendReserveCallbacks(
    val onBack: () -> Unit,
    val goToCalendar: () -> Unit,
    val goToHours: () -> Unit,
    val onConfirm: () -> Unit
)
