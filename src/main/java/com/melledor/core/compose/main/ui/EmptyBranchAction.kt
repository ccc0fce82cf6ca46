/*
 * A shared no-op callback for slots that need a () -> Unit.
 */
package com.melledor.core.compose.main.ui

internal object EmptyBranchAction : () -> Unit {
    override fun invoke() {}
}
