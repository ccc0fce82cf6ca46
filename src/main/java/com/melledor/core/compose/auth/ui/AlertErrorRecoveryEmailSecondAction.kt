/*
 * Same effect as AlertErrorRecoveryEmailFirstAction: each call passes false and an empty string to
 * setErrorInRecoveryEmail.
 */
package com.melledor.core.compose.auth.ui

import com.melledor.core.compose.auth.viewmodel.RecoveryPasswordViewModel

internal class AlertErrorRecoveryEmailSecondAction(
    private val recoveryPasswordViewModel : RecoveryPasswordViewModel
) : () -> Unit {

    override fun invoke() {
        recoveryPasswordViewModel.setErrorInRecoveryEmail(false, "")
    }
}
