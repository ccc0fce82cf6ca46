/*
 * Zero-argument function object whose every call passes false to setErrorInRecoveryPassword on the
 * view model it holds.
 */
package com.melledor.core.compose.auth.ui

import com.melledor.core.compose.auth.viewmodel.RecoveryPasswordViewModel

internal class AlertErrorRecoveryPasswordFirstAction(
    private val recoveryPasswordViewModel : RecoveryPasswordViewModel
) : () -> Unit {

    override fun invoke() {
        recoveryPasswordViewModel.setErrorInRecoveryPassword(false)
    }
}
