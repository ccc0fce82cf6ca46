/*
 * Single-argument function object that passes its message string unchanged to the wrapped
 * RecoveryPasswordActions.onError.
 */
package com.melledor.core.compose.auth.ui

internal class RecoveryPasswordErrorAction(
    private val resetPasswordActions: RecoveryPasswordActions
) : (String) -> Unit {

    override fun invoke(message: String) {
        resetPasswordActions.onError(message)
    }
}
