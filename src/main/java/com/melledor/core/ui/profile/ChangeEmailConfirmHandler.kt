/*
 * Validates the two email fields when the confirm action fires. If both are valid, it asks
 * ProfileAccessFragment to change the email to the new one. The Int argument is ignored.
 */
package com.melledor.core.ui.profile

import android.widget.EditText
import com.melledor.core.extensions.localized
import com.melledor.core.utils.Validator
import com.google.android.material.textfield.TextInputLayout

internal class ChangeEmailConfirmHandler(
    private val currentEmail: EditText,
    private val newEmail: EditText,
    private val profileFragment: ProfileAccessFragment,
    private val newEmailTextInput: TextInputLayout
) : ((Int) -> Unit) {
    override fun invoke(@Suppress("UNUSED_PARAMETER") value: Int) {
        // If either field is empty, nothing happens and no error is shown.
        if (!currentEmail.text.isNullOrEmpty() && !newEmail.text.isNullOrEmpty()) {
            // The current email is checked first, so an invalid current email hides any problem
            // with the new one.
            if (Validator.isEmailValid(currentEmail.text.toString())) {
                if (Validator.isEmailValid(newEmail.text.toString()))
                    profileFragment.changeEmailRequest(newEmail.text.toString())
                else newEmailTextInput.error =
                    "mobile.profile.enterCorrectEmail".localized()
            } else currentEmail.error =
                "mobile.profile.enterCorrectEmail".localized()
        }
    }
}
