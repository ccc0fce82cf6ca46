/*
 * Back callback that leaves branch selection, passing true only when both the start and finish
 * review flags are set when it is called.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.runtime.State

internal class GoBackIfBothReviewingAction(
    private val activity: CheckAvailabilityActivity,
    private val isReviewingStart: State<Boolean>,
    private val isReviewingFinish: State<Boolean>,
) : () -> Unit {
    override fun invoke() {
        activity.goBackFromBranch(
            isReviewingStart.value && isReviewingFinish.value,
        )
    }
}
