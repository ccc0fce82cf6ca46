/*
 * Groups three no-argument handlers so callers pass them together as one value.
 */
package com.melledor.core.compose.reservation.ui

class ExtendReservationCallbacks(
    val onDateFinish: () -> Unit,
    val onCreatePaymentMethod: () -> Unit,
    val onExtendReservation: () -> Unit
)
