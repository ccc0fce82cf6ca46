/*
 * Turns each ResultWrapper state from the step six request into UI. While loading it shows a
 * progress dialog that cannot be cancelled. On success it dismisses the dialog, stores the
 * returned user status and opens MainActivity; on error it dismisses the dialog and shows an error
 * dialog.
 */
package com.melledor.core.ui.register

import android.content.Intent

import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.webservice.ResultWrapper

internal class GoTo6StepResultHandler(
    private val progressDialog: ProgressDialogFragment,
    private val registerFragment: RegisterStep6Fragment
) : (ResultWrapper<String>) -> Unit {

    override fun invoke(resultWrapper: ResultWrapper<String>) {
        when (resultWrapper) {
            is ResultWrapper.Loading -> progressDialog.showNotCancelable(
                registerFragment.parentFragmentManager,
                "ProgressDialogFragment"
            )

            is ResultWrapper.Success -> {
                progressDialog.dismiss()

                // A null or blank value keeps the previously stored user status, but MainActivity
                // is still started.
                if (!resultWrapper.value.isNullOrBlank()) {
                    AppPreferenceManager().setUserStatus(resultWrapper.value)
                }

                // No intent flags are added, so MainActivity is pushed on top of the current task.
                registerFragment.startActivity(
                    Intent(
                        registerFragment.requireContext(),
                        MainActivity::class.java
                    )
                )
            }

            is ResultWrapper.Error -> {
                progressDialog.dismiss()
                FeedbackUtil.showErrorDialogWithMessage(
                    resultWrapper,
                    resultWrapper.error.toString(),
                    registerFragment.requireContext()
                )
            }
        }
    }

}
