/*
 * Leaves the branch flow through the activity and passes true only when both review flags are set.
 * For example, start true and finish false gives false.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.runtime.State

internal class GoBackFromBranchAction(
	private val activity: CheckAvailabilityActivity,
	private val isReviewingStart: State<Boolean>,
	private val isReviewingFinish: State<Boolean>
) : () -> Unit {
	override fun invoke() {
		activity.goBackFromBranch((isReviewingStart.value && isReviewingFinish.value))
	}
}
