/*
 * Handles the final finish-travel request. A full-screen, non-cancelable progress covers loading.
 * On success the response goes to the activity to return to the home map, and on error the
 * activity's stop-travel error handling takes over. The progress is dismissed before either
 * outcome is handled.
 */
package com.melledor.core.ui.travel

import com.melledor.core.ui.progress.ProgressFullScreenDialogFragment
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.travel.ResponseFinishTravel

internal class ConfirmReserveCallback(
    private val progressFullScreenDialogFragment: ProgressFullScreenDialogFragment,
    private val context: FinishTravelActivity
) : (ResultWrapper<ResponseFinishTravel>) -> Unit {

    override fun invoke(resultWrapper: ResultWrapper<ResponseFinishTravel>) {

        when (resultWrapper) {
            is ResultWrapper.Loading -> {
                // Loading can arrive more than once, and the isAdded check skips showing a
                // fragment that is already added.
                if (!progressFullScreenDialogFragment.isAdded) {
                    progressFullScreenDialogFragment.showNotCancelable(
                        context.supportFragmentManager,
                        "ProgressDialogFragment"
                    )
                }
            }
            is ResultWrapper.Success -> {
                progressFullScreenDialogFragment.dismiss()
                // A null response only dismisses the progress and navigates nowhere.
                resultWrapper.value?.let {
                    context.goToHomeMap(it)
                }

            }
            is ResultWrapper.Error -> {
                progressFullScreenDialogFragment.dismiss()
                context.setErrorStopTravel(resultWrapper)
            }
        }
    }
}
