/*
 * Pairs two caller-supplied no-argument lambdas, onRegisterBiometric and onMain, into one
 * parameter object.
 */
package com.melledor.core.compose.auth.ui

class RegisterBiometricCallbacks(
    val onRegisterBiometric: () -> Unit,
    val onMain: () -> Unit
)
