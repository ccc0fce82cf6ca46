/*
 * Reacts to each state of a cancel-reservation request. Loading shows a non-cancelable progress
 * dialog, and success or error passes that same dialog back to the main fragment to finish.
 */
package com.melledor.core.ui.main

import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.webservice.ResultWrapper

internal class CancelReserveCallback(
	private val progressDialog: ProgressDialogFragment,
	private val mainFragment: MainFragment,
) : (ResultWrapper<Boolean>) -> Unit {

	override fun invoke(resultWrapper: ResultWrapper<Boolean>) {
		if (resultWrapper is ResultWrapper.Loading) {
			progressDialog.showNotCancelable(
				mainFragment.childFragmentManager,
				"MainMap"
			)
		} else if (resultWrapper is ResultWrapper.Success) {
			mainFragment.setCancelReserveSuccess(progressDialog)
		} else if (resultWrapper is ResultWrapper.Error)
			mainFragment.setCancelReserveError(progressDialog, resultWrapper)
	}
}
