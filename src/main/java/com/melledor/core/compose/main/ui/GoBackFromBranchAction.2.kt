package com.melledor.core.compose.main.ui

import androidx.compose.runtime.State

internal class GoBackFromBranchAction(
    private val subscription: CheckAvailabilitySubscription,
    private val isReviewingStart: State<Boolean>,
) : () -> Unit {
    /**
     * Reads the State when invoked, so the latest review flag is used.
     */
    override fun invoke() {
        subscription.goBackFromBranch(isReviewingStart.value)
    }
}
