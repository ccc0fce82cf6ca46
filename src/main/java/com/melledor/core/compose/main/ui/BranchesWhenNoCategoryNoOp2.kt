/*
 * Reusable no-argument callback object whose invoke body is empty.
 */
package com.melledor.core.compose.main.ui

object BranchesWhenNoCategoryNoOp2 : () -> Unit {
    override fun invoke() {}
}
