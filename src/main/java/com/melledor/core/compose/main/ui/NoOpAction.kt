/*
 * Shared zero-argument callback that does nothing, for actions without effect.
 */
package com.melledor.core.compose.main.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
