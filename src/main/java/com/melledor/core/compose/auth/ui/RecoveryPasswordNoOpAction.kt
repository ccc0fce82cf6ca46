/*
 * Singleton zero-argument function whose invoke does nothing, usable wherever a () -> Unit is
 * required.
 */
package com.melledor.core.compose.auth.ui

internal object RecoveryPasswordNoOpAction : () -> Unit {
    override fun invoke() {; }
}
