/*
 * Adapts the activity's setSelectionDateAndBranch into a no-argument callback.
 */
package com.melledor.core.compose.main.ui

internal class SetSelectionDateAndBranchAction(
	private val activity: CheckAvailabilityActivity
) : () -> Unit {
	override fun invoke() {
		activity.setSelectionDateAndBranch()
	}
}
