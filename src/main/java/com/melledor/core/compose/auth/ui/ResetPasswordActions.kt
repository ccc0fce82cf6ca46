/*
 * Pairs the closeWindow and onContinue no-argument lambdas, and unlike RecoveryPasswordActions it
 * has no onError.
 */
package com.melledor.core.compose.auth.ui

class ResetPasswordActions(
    val closeWindow: () -> Unit,
    val onContinue: () -> Unit
)
