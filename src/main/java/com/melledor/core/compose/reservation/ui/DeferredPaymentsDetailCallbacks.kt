/*
 * Bundles the back and continue handlers so they travel as one object.
 */
package com.melledor.core.compose.reservation.ui

class DeferredPaymentsDetailCallbacks(
    val onBack : () -> Unit,
    val onContinue : () -> Unit,
)
