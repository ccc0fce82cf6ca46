/*
 * Reacts to each state of the change PIN with token request. Loading shows a non-cancelable
 * progress dialog, and a Success or Error result dismisses it and shows an alert. The change PIN
 * dialog passed in is closed only on success, so after an error the user can correct the input and
 * try again.
 */
package com.melledor.core.ui.profile

import android.content.DialogInterface
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.utils.Constants
import com.melledor.core.webservice.NOT_ACCEPTABLE
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class ChangePinWithTokenObserver(
    private val progressDialog: ProgressDialogFragment,
    private val profileFragment: ProfileAccessFragment,
    private val changePinDialog: DialogInterface
) : (ResultWrapper<Boolean>) -> Unit {
    override fun invoke(wrapper: ResultWrapper<Boolean>) {
        // Loading reuses the same ProgressDialogFragment, which the later Success or Error branch
        // dismisses.
        if (wrapper is ResultWrapper.Loading) {
            progressDialog.showNotCancelable(
                profileFragment.childFragmentManager,
                "ProgressDialogFragment"
            )
        } else {
            if (wrapper is ResultWrapper.Success) {
                progressDialog.dismiss()

                // The PIN dialog is closed before the confirmation is built, so only the info
                // alert stays on screen.
                changePinDialog.dismiss()

                val builder = MaterialAlertDialogBuilder(
                    profileFragment.requireContext(),
                    com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                )
                    .setTitle(" ")
                    .setIcon(R.drawable.info_circle_fill)
                with(MaterialDialog) {
                    builder.message("mobile.profile.successChangePin".localized())
                    // With cancelable set to false, a back press or a tap outside does not close
                    // the alert; only the accept button does.
                    builder.setCancelable(false)
                    builder.positiveButton(Constants.Common.ACCEPT)
                }
                builder.create().show()
            } else if (wrapper is ResultWrapper.Error) {
                progressDialog.dismiss()

                // NOT_ACCEPTABLE gets the fixed codeError message, and any other error code shows
                // the text carried in wrapper.error.
                if (wrapper.code == NOT_ACCEPTABLE) {
                    val builder = MaterialAlertDialogBuilder(
                        profileFragment.requireContext(),
                        com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                    )
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_circle_fill)
                    with(MaterialDialog) {
                        builder.message("mobile.profile.codeError".localized())
                        builder.setCancelable(false)
                        builder.positiveButton(Constants.Common.ACCEPT)
                    }
                    builder.create().show()
                } else {
                    val builder = MaterialAlertDialogBuilder(
                        profileFragment.requireContext(),
                        com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                    )
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_circle_fill)
                    with(MaterialDialog) {
                        builder.message(wrapper.error)
                        builder.setCancelable(false)
                        builder.positiveButton(Constants.Common.ACCEPT)
                    }
                    builder.create().show()
                }
            }
        }
    }
}
