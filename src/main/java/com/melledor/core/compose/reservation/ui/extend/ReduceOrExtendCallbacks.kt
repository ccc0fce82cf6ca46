/*
 * Groups four callbacks; only onSelectedPaymentMethod receives a value, a String.
 */
package com.melledor.core.compose.reservation.ui.extend

class ReduceOrExtendCallbacks(
    val onCreatePaymentMethod: () -> Unit,
    val onSelectedPaymentMethod: (String) -> Unit,
    val onVisiblePin: () -> Unit,
    val onConfirm: () -> Unit,
)
