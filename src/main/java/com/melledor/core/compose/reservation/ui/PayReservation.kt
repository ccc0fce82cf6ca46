/*
 * Declares a parameterless composable whose body emits no content.
 */
package com.melledor.core.compose.reservation.ui

import androidx.compose.runtime.Composable

@Composable
fun PayReservation() {
}
