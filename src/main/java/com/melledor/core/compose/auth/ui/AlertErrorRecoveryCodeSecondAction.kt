/*
 * Same effect as AlertErrorRecoveryCodeFirstAction: each invocation passes false to the held view
 * model's setErrorInRecoveryCode.
 */
package com.melledor.core.compose.auth.ui

import com.melledor.core.compose.auth.viewmodel.RecoveryPasswordViewModel

internal class AlertErrorRecoveryCodeSecondAction(
    private val recoveryPasswordViewModel : RecoveryPasswordViewModel
) : () -> Unit {
    override fun invoke() {
        recoveryPasswordViewModel.setErrorInRecoveryCode(false);
    }
}
