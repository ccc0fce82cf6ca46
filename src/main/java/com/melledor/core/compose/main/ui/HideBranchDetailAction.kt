/*
 * Hides the branch detail by setting its visibility flag to false.
 */
package com.melledor.core.compose.main.ui

internal class HideBranchDetailAction(
	private val activity: CheckAvailabilityActivity
) : () -> Unit {
	override fun invoke() {
		activity.branchesVM.setVisibleBranchDetail(false)
	}
}
