/*
 * Drives the UI for a password-change request: Loading shows the progress dialog, and Success or
 * Error dismiss it before showing an alert built against the fragment's context. Because
 * requireContext is used, a result arriving after the fragment has detached would throw rather
 * than show a dialog. Any other ResultWrapper case matches no branch and does nothing.
 */
package com.melledor.core.ui.profile

import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.utils.Constants
import com.melledor.core.webservice.ResultWrapper

internal class ChangePasswordObserver(
    private val progressDialog: ProgressDialogFragment,
    private val fragment: ProfileAccessFragment
) : (ResultWrapper<Boolean>) -> Unit {
    override fun invoke(response: ResultWrapper<Boolean>) {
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
                    message = localized("mobile.profile.successChangePassword"),
                    positiveButtonText = Constants.Common.ACCEPT,
                    closeOnOutsideClick = false
                ).show()
            }

            // Every error, whatever its code or text, is reported as an incorrect current
            // password, and response.error is not shown.
            response is ResultWrapper.Error -> {
                progressDialog.dismiss()

                MaterialDialog.materialAlertDialog(
                    context = fragment.requireContext(),
                    icon = R.drawable.exclamationmark_circle_fill,
                    message = localized("mobile.profile.currentPasswordNoCorrect"),
                    positiveButtonText = Constants.Common.ACCEPT
                ).show()
            }
        }
    }
}
