package com.melledor.core.ui.main

import androidx.compose.runtime.State
import com.melledor.core.di.AppBuildConfiguration

// Back from the branch list: leaves the search without a result.
internal class OnCreateBranchBackCallback(private val activity: SearchBranchActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

// A branch error needs nothing here: the list shows its own message.
internal object OnCreateBranchErrorCallback : () -> Unit {
    override fun invoke() {}
}

// A branch was chosen: the exact-address branch asks for the address first, any other goes back
// with the branch of the side being searched (false is the pick-up side, null or true the finish).
internal class OnCreateBranchChosenCallback(
    private val activity: SearchBranchActivity,
    private val isBranchFinish: State<Boolean?>
) : () -> Unit {
    override fun invoke() {
        val branch = if (isBranchFinish.value == false) activity.branchOfficesViewModel.branchSelected.value
        else activity.branchOfficesViewModel.branchFinishSelected.value
        if (branch?.id == AppBuildConfiguration.EXACT_ADDRESS) {
            activity.branchOfficesViewModel.setIsVisibleExactAddress(true)
        } else {
            activity.goToBackWithResults(isBranchFinish.value)
        }
    }
}

// The search has no hours step.
internal object OnCreateBranchHoursCallback : (Int) -> Unit {
    override fun invoke(hour: Int) {}
}

// Dismissing the exact-address sheet hides it and keeps the user on the branch list.
internal class OnCreateSheetDismissCallback(private val activity: SearchBranchActivity) : () -> Unit {
    override fun invoke() {
        activity.branchOfficesViewModel.setIsVisibleExactAddress(false)
    }
}
