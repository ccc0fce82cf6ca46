package com.melledor.core.compose.reservation.ui.payreserve

/**
 * Holds the callbacks that implement the screen actions.
 */
class PayReserveCallbacks(
    val onBack: () -> Unit,
    val onCreatePaymentMethod: () -> Unit,
    val onSelectPaymentMethod: (String) -> Unit,
    val onTermsAndConditions: () -> Unit,
    val onCreateReserve: () -> Unit
)
