/*
 * Reacts to each state of a fuel update call on the finish-travel screen. It shows a
 * non-cancelable progress dialog while loading, then stops the travel on success or shows a
 * generic error toast on failure.
 */
package com.melledor.core.ui.travel

import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.webservice.ResultWrapper

internal class FuelUpdateResultHandler(
        private val progressDialog: ProgressDialogFragment,
        private val activity: FinishTravelActivity
) : (ResultWrapper<Boolean>) -> Unit {
    override fun invoke(result: ResultWrapper<Boolean>) {
        when (result) {
            is ResultWrapper.Loading -> {
                progressDialog.showNotCancelable(activity.supportFragmentManager, "FinishTravel")
            }
            is ResultWrapper.Success -> {
                // Both outcomes dismiss the dialog opened during Loading before acting.
                progressDialog.dismiss()
                activity.stopTravel()
            }
            is ResultWrapper.Error -> {
                progressDialog.dismiss()
                FeedbackUtil.showErrorToastWithMessage(activity, "errors.generic", true)
            }
        }

    }
}
