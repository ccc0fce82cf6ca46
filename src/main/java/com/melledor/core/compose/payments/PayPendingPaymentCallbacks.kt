/*
 * Groups the actions a pending-payment screen hands to its composables.
 */
package com.melledor.core.compose.payments

class PayPendingPaymentCallbacks(
    val onCreatePaymentMethod: () -> Unit,
    val onSelectPaymentMethod: (cardId: String) -> Unit,
    val onPayPendingPayment: () -> Unit
)
