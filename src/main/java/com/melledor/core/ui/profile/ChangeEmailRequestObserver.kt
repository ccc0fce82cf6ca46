/*
 * Reacts to each state of an email-change request for the profile fragment. A Loading result shows
 * the progress dialog, while Success and Error first dismiss it and then show an alert. The
 * observer is itself a function of ResultWrapper<Int>, so it can be passed wherever such a
 * callback is expected. The Int in a Success result is never read.
 */
package com.melledor.core.ui.profile

import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.utils.Constants
import com.melledor.core.webservice.ResultWrapper

internal class ChangeEmailRequestObserver(
    private val progressDialog: ProgressDialogFragment,
    private val fragment: ProfileAccessFragment
) : (ResultWrapper<Int>) -> Unit {
    override fun invoke(response: ResultWrapper<Int>) {
        when {
            response is ResultWrapper.Loading -> progressDialog.showNotCancelable(
                fragment.childFragmentManager,
                "ProgressDialogFragment"
            )

            response is ResultWrapper.Success -> {
                progressDialog.dismiss()

                MaterialDialog.materialAlertDialog(
                    context = fragment.requireContext(),
                    icon = R.drawable.info_circle_fill,
                    message = localized("mobile.profile.successChangeEmail"),
                    positiveButtonText = Constants.Common.ACCEPT,
                    closeOnOutsideClick = false
                ).show()
            }

            // The error text carried by the result is shown as-is, and closeOnOutsideClick is left
            // at the dialog's default rather than set to false as on success.
            response is ResultWrapper.Error -> {
                progressDialog.dismiss()

                MaterialDialog.materialAlertDialog(
                    context = fragment.requireContext(),
                    icon = R.drawable.exclamationmark_circle_fill,
                    message = response.error,
                    positiveButtonText = Constants.Common.ACCEPT
                ).show()
            }
        }
    }}
