/*
 * Handles the outcome of a request to change the PIN: Loading shows the progress dialog, and
 * Success or Error dismiss it before showing an alert. On Success, closeOnOutsideClick is false,
 * so the accept button is the way out of the dialog, and pressing it ends the hosting activity.
 * The Int in a Success result is not read.
 */
package com.melledor.core.ui.profile

import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.utils.Constants
import com.melledor.core.webservice.ResultWrapper

internal class ChangePinRequestObserver(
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
                    message = localized("mobile.profile.changePinRequest"),
                    positiveButtonText = Constants.Common.ACCEPT,
                    positiveButtonCallback = {
                        fragment.activity?.finish()
                    },
                    closeOnOutsideClick = false
                ).show()
            }

            // Errors leave the activity open and show the result's own error text.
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
    }
}
