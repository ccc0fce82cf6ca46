/*
 * A function object that hides the exact address view through the activity's branchesVM.
 */
package com.melledor.core.compose.main.ui

class HideExactAddressAction(
    private val activity: CheckAvailabilityActivity
) : () -> Unit {
    override fun invoke() {
        activity.branchesVM.setIsVisibleExactAddress(false)
    }
}
