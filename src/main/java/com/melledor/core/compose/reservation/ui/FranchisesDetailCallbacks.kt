/*
 * Bundles two no-argument handlers, onBack and onContinue, into one object.
 */
package com.melledor.core.compose.reservation.ui

class FranchisesDetailCallbacks(
    val onBack: () -> Unit,
    val onContinue: () -> Unit
)
