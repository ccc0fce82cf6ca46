/*
 * Handles the result of a PIN change for the profile fragment, mapping each outcome to a dialog.
 * Loading shows the progress dialog, and Success and Error dismiss it before picking an alert. Two
 * different outcomes end in the same localized PIN error message: a Success whose value is not
 * true, and an Error with the NOT_ACCEPTABLE code. The user therefore sees one message for a
 * rejected PIN however it is signalled.
 */
package com.melledor.core.ui.profile

import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.utils.Constants
import com.melledor.core.webservice.NOT_ACCEPTABLE
import com.melledor.core.webservice.ResultWrapper

internal class ChangePinObserver(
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

                // Comparing with == true treats both false and null as failure. A Success whose
                // value is false or null shows pinError, and only a value of true shows the
                // success message.
                if (response.value == true) {
                    MaterialDialog.materialAlertDialog(
                        context = fragment.requireContext(),
                        icon = R.drawable.info_circle_fill,
                        message = localized("mobile.profile.successChangePin"),
                        positiveButtonText = Constants.Common.ACCEPT,
                        closeOnOutsideClick = false
                    ).show()
                } else {
                    MaterialDialog.materialAlertDialog(
                        context = fragment.requireContext(),
                        icon = R.drawable.exclamationmark_circle_fill,
                        message = localized("mobile.profile.pinError"),
                        positiveButtonText = Constants.Common.ACCEPT,
                        closeOnOutsideClick = false
                    ).show()
                }
            }
            // Dismissing first keeps the progress dialog from staying over the alert, whichever
            // message follows.
            response is ResultWrapper.Error -> {

                progressDialog.dismiss()
                // A 406 response is reported as a PIN error; anything else shows the server's message
                when(response.code) {
                    NOT_ACCEPTABLE -> {
                        MaterialDialog.materialAlertDialog(
                            context = fragment.requireContext(),
                            icon = R.drawable.exclamationmark_circle_fill,
                            message = localized("mobile.profile.pinError"),
                            positiveButtonText = Constants.Common.ACCEPT,
                            closeOnOutsideClick = false
                        ).show()
                    }
                    else -> {
                        // Any other error code shows the error as text via toString(), with
                        // closeOnOutsideClick left at the dialog's default.
                        MaterialDialog.materialAlertDialog(
                            context = fragment.requireContext(),
                            icon = R.drawable.exclamationmark_circle_fill,
                            message = response.error.toString(),
                            positiveButtonText = Constants.Common.ACCEPT
                        ).show()
                    }
                }

            }
        }
    }
}
