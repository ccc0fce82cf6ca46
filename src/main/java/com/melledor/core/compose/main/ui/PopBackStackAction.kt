/*
 * Callback that pops one back-stack entry and ignores whether anything was popped.
 */
package com.melledor.core.compose.main.ui

import androidx.navigation.NavHostController

internal class PopBackStackAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
