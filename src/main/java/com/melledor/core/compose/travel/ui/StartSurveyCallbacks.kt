/*
 * Holds seven survey-step handlers as one immutable object; only onDamages takes an argument.
 */
package com.melledor.core.compose.travel.ui

class StartSurveyCallbacks(
    val onInspectExterior: () -> Unit,
    val onVerifyExterior: () -> Unit,
    val onDamages: (String) -> Unit,
    val onOpenVehicle: () -> Unit,
    val onCleaning: () -> Unit,
    val onSupport: () -> Unit,
    val onContinue: () -> Unit
)
