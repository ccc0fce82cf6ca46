/*
 * Drives the full-screen progress dialog and the activity's follow-up across the states of a
 * stop-travel request. A success carrying a response goes to the home map, and errors are handed
 * back to the activity.
 */
package com.melledor.core.ui.travel

import com.melledor.core.ui.progress.ProgressFullScreenDialogFragment
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.travel.ResponseFinishTravel

internal class StopTravelResultHandler(private val progressFullScreenDialogFragment: ProgressFullScreenDialogFragment, private val activity: FinishTravelActivity) : (ResultWrapper<out ResponseFinishTravel>) -> Unit {
    override fun invoke(result: ResultWrapper<out ResponseFinishTravel>) {
        when (result) {
            is ResultWrapper.Loading -> {
                // The isAdded check lets repeated Loading states leave an already shown dialog in
                // place instead of adding it again.
                if (progressFullScreenDialogFragment.isAdded.not()) {
                    progressFullScreenDialogFragment.showNotCancelable(
                            activity.supportFragmentManager,
                            "ProgressDialogFragment"
                    )
                }
            }
            is ResultWrapper.Success -> {
                progressFullScreenDialogFragment.dismiss()
                // A success with a null value only dismisses the dialog.
                result.value?.let { activity.goToHomeMap(it) }
            }
            is ResultWrapper.Error -> {
                progressFullScreenDialogFragment.dismiss()
                activity.setErrorStopTravel(result)
            }
        }

    }
}
