/*
 * Groups the finish-survey handlers into one object; all take no arguments except onDamages (text)
 * and onComments (stars and text).
 */
package com.melledor.core.compose.travel.ui

class FinishSurveyCallbacks(
    val onBack: () -> Unit,
    val onSupport: () -> Unit,
    val onInspectExterior: () -> Unit,
    val onVerifyExterior: () -> Unit,
    val onChargeVehicle: () -> Unit,
    val onCheckList: () -> Unit,
    val onCloseVehicle: () -> Unit,
    val onDamages: (text: String) -> Unit,
    val onComments: (stars: Int, text: String) -> Unit,
    val onFinish: () -> Unit,
)
