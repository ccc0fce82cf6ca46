/*
 * Runs the password change confirm action by checking the three password fields in a fixed order.
 * If all checks pass, it calls ProfileAccessFragment.changePassword. Otherwise it shows one alert
 * dialog naming the first check that failed. Each failure builds the same centred Material3 dialog
 * with a warning icon and a single accept button, and only the message differs. The Int argument
 * is ignored.
 */
package com.melledor.core.ui.profile

import android.widget.EditText
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.utils.Constants
import com.melledor.core.utils.Validator
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class ChangePasswordConfirmHandler(
    private val currentPassword: EditText,
    private val newPassword: EditText,
    private val repeatPassword: EditText,
    private val profileFragment: ProfileAccessFragment
) : ((Int) -> Unit) {
    override fun invoke(@Suppress("UNUSED_PARAMETER") value: Int) {
        // First check: all three fields must hold text, otherwise the completeAllFields message is
        // shown.
        if (!currentPassword.text.isNullOrEmpty() &&
            !newPassword.text.isNullOrEmpty() &&
            !repeatPassword.text.isNullOrEmpty()
        ) {
            // Second check compares the new and repeated passwords as exact strings, so "abc" and
            // "abc " differ and give the passwordsNotMatch message.
            if (newPassword.text.toString() == repeatPassword.text.toString()) {
                // Third check runs Validator.isSimplePasswordValid on the new password only. The
                // current password goes to the fragment unchecked.
                if (Validator.isSimplePasswordValid(newPassword.text.toString())) {
                    profileFragment.changePassword(
                        currentPassword.text.toString(),
                        newPassword.text.toString()
                    )
                } else {
                    val builder = MaterialAlertDialogBuilder(
                        profileFragment.requireContext(),
                        com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                    )
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_circle_fill)
                    // with(MaterialDialog) puts its message and positiveButton builder helpers in
                    // scope. create().show() must come after them so the dialog is built with its
                    // message and button.
                    with(MaterialDialog) {
                        builder.message("mobile.register.passwordGenericError".localized())
                        builder.positiveButton(Constants.Common.ACCEPT)
                    }
                    builder.create().show()
                }
            } else {
                val builder = MaterialAlertDialogBuilder(
                    profileFragment.requireContext(),
                    com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                )
                    .setTitle(" ")
                    .setIcon(R.drawable.exclamationmark_circle_fill)
                with(MaterialDialog) {
                    builder.message("errors.passwordsNotMatch".localized())
                    builder.positiveButton(Constants.Common.ACCEPT)
                }
                builder.create().show()
            }
        } else {
            val builder = MaterialAlertDialogBuilder(
                profileFragment.requireContext(),
                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
            )
                .setTitle(" ")
                .setIcon(R.drawable.exclamationmark_circle_fill)
            with(MaterialDialog) {
                builder.message("errors.completeAllFields".localized())
                builder.positiveButton(Constants.Common.ACCEPT)
            }
            builder.create().show()
        }
    }
}
