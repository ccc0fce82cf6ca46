/*
 * Holds three caller-supplied lambdas, and only onError receives data, a message string.
 */
package com.melledor.core.compose.auth.ui

class RecoveryPasswordActions(
    val closeWindow: () -> Unit,
    val onError: (message: String) -> Unit,
    val onContinue: () -> Unit
)
