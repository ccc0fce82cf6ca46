/*
 * Function object that forwards each invocation to the held callbacks' onSaveToken.
 */
package com.melledor.core.compose.auth.ui

internal class LogInSaveTokenAction(
    private val logInCallbacks: LogInCallbacks
) : () -> Unit {

    override fun invoke() {
        logInCallbacks.onSaveToken()
    }
}
