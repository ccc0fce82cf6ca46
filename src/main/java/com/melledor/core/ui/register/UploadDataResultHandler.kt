/*
 * Handles the states of a data upload result. Loading shows a progress dialog that cannot be
 * cancelled. Success dismisses it, stores a non-blank status and opens MainActivity in a fresh
 * task. Error dismisses it and shows an error dialog.
 */
package com.melledor.core.ui.register

import android.content.Intent

import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.webservice.ResultWrapper

internal class UploadDataResultHandler(
    private val progressDialog: ProgressDialogFragment,
    private val registerFragment: RegisterStep6Fragment
) : (ResultWrapper<String>) -> Unit {

    override fun invoke(resultWrapper: ResultWrapper<String>) {
        // Loading shows the dialog under a fixed tag through parentFragmentManager; Success and
        // Error each dismiss it before doing anything else.
        when (resultWrapper) {
            is ResultWrapper.Loading -> progressDialog.showNotCancelable(
                registerFragment.parentFragmentManager,
                "ProgressDialogFragment"
            )

            is ResultWrapper.Success -> {
                progressDialog.dismiss()

                // If the value is blank or null, no status is written and navigation still goes
                // ahead.
                if (!resultWrapper.value.isNullOrBlank()) {
                    AppPreferenceManager().setUserStatus(resultWrapper.value)
                }

                registerFragment.startActivity(
                    Intent(
                        registerFragment.requireContext(),
                        MainActivity::class.java
                    ).apply {
                        // NEW_TASK combined with CLEAR_TASK clears the existing task before
                        // MainActivity starts, so Back does not return to the registration
                        // screens.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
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
