package com.melledor.core.compose.main.ui

import androidx.navigation.NavHostController

/**
 * Back callback that returns to the previous destination on the stack.
 */
internal class PopBackStackAction(
	private val navController: NavHostController
) : () -> Unit {
	override fun invoke() {
		navController.popBackStack()
	}
}
