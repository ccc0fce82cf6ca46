/*
 * Function object that forwards every call to the wrapped RecoveryPasswordActions.onContinue
 * without arguments.
 */
package com.melledor.core.compose.auth.ui

internal class RecoveryPasswordContinueAction(
    private val resetPasswordActions: RecoveryPasswordActions
) : () -> Unit {

    override fun invoke() {
        resetPasswordActions.onContinue()
    }
}
