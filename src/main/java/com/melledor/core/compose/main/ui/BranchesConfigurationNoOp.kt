/*
 * Provides a reusable no-argument callback whose invocation does nothing.
 */
package com.melledor.core.compose.main.ui

object BranchesConfigurationNoOp : () -> Unit {
    override fun invoke() {}
}
