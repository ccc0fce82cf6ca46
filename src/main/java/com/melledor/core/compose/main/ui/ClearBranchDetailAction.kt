/*
 * Zero-argument callable that turns off branch detail visibility on each invoke.
 */
package com.melledor.core.compose.main.ui

internal class ClearBranchDetailAction(
    private val subscription: CheckAvailabilitySubscription
) : () -> Unit {
    override fun invoke() {
        // Reads branchesVM at each call, not at construction.
        subscription.branchesVM.setVisibleBranchDetail(false)
    }
}
