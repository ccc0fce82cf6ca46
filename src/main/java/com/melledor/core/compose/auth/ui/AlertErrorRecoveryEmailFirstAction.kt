/*
 * Zero-argument function object that calls setErrorInRecoveryEmail with false and an empty string
 * on its view model.
 */
package com.melledor.core.compose.auth.ui

import com.melledor.core.compose.auth.viewmodel.RecoveryPasswordViewModel

internal class AlertErrorRecoveryEmailFirstAction(
    private val recoveryPasswordViewModel : RecoveryPasswordViewModel
) : () -> Unit {

    override fun invoke() {
        recoveryPasswordViewModel.setErrorInRecoveryEmail(false, "")
    }
}
