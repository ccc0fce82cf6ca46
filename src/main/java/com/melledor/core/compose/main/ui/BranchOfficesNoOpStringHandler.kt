/*
 * Singleton String callback that ignores its argument and does nothing.
 */
package com.melledor.core.compose.main.ui

private object BranchOfficesNoOpStringHandler : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
