/*
 * Another singleton no-argument action that does nothing, like NoBranchesFirstAction.
 */
package com.melledor.core.compose.main.ui

private object NoBranchesSecondAction : () -> Unit {
    override fun invoke() = Unit
}
