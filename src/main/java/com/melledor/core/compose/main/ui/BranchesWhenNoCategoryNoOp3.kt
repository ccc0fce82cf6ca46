/*
 * Singleton no-argument callback; calling it has no effect at all.
 */
package com.melledor.core.compose.main.ui

object BranchesWhenNoCategoryNoOp3 : () -> Unit {
    override fun invoke() {}
}
