/*
 * Holds two no-argument lambdas, onReturnLogIn and onRegister, so they can be passed together as
 * one object.
 */
package com.melledor.core.compose.auth.ui

class WelcomeRegisterCallbacks(
    val onReturnLogIn: () -> Unit,
    val onRegister: () -> Unit
)
