/*
 * Holds the handlers used by a payments table.
 */
package com.melledor.core.compose.reservation.ui

import com.melledor.core.models.Payment

/**
 * onDownloadPayment defaults to a no-op, so callers may omit it.
 */
class TablePaymentsCallbacks(
    val onDownloadPayment: (Int) -> Unit = {},
    val onPayPayment: (Payment) -> Unit
)
