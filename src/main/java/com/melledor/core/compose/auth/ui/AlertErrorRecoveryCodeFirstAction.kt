/*
 * Zero-argument function object whose every call passes false to setErrorInRecoveryCode on the
 * view model it holds.
 */
package com.melledor.core.compose.auth.ui

import com.melledor.core.compose.auth.viewmodel.RecoveryPasswordViewModel

internal class AlertErrorRecoveryCodeFirstAction(
    private val recoveryPasswordViewModel : RecoveryPasswordViewModel
) : () -> Unit {
    override fun invoke() {
        recoveryPasswordViewModel.setErrorInRecoveryCode(false)
    }
}
