/*
 * Groups five caller-supplied lambdas, and only onLaunchWeb takes an argument, a String.
 */
package com.melledor.core.compose.auth.ui

class LogInCallbacks(
    val onRecoveryPassword: () -> Unit,
    val onRegister: () -> Unit,
    val onBiometricAccess: () -> Unit,
    val onSaveToken: () -> Unit,
    val onLaunchWeb: (String) -> Unit
)
