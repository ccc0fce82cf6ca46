/*
 * Keeps the PIN dialog's repeat-field error and positive button in step with the typed PINs. It
 * rechecks all three fields after every edit of the field it is attached to.
 */
package com.melledor.core.ui.profile

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import com.melledor.core.databinding.RecoverPinDialogBinding
import com.melledor.core.extensions.localized

class NewPinTextWatcher(
    private val dialogBinding: RecoverPinDialogBinding,
    private val profileFragment: ProfileAccessFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A mismatch is reported only once both the new and repeated PINs have 4 characters. For
        // example, new "1234" and repeat "1235" show pinNotMatch and disable the button.
        if (dialogBinding.newPinEditText.length() == 4 &&
            dialogBinding.repeatPinEditText.length() == 4 &&
            dialogBinding.repeatPinEditText.text.toString() !=
            dialogBinding.newPinEditText.text.toString()
        ) {
            dialogBinding.repeatPinInput.isErrorEnabled = true
            dialogBinding.repeatPinInput.error =
                "mobile.profile.pinNotMatch".localized()
            profileFragment.materialDialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = false
        } else {
            dialogBinding.repeatPinInput.isErrorEnabled = false
            // Otherwise the button is enabled only when the current PIN has 4 or 6 characters and
            // both new PIN fields have 4. For example, lengths 6, 4, 4 enable it, while 5, 4, 4 do
            // not.
            profileFragment.materialDialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled =
                if ((dialogBinding.currentPinEditText.length() == 4 ||
                        dialogBinding.currentPinEditText.length() == 6) &&
                    dialogBinding.newPinEditText.length() == 4 &&
                    dialogBinding.repeatPinEditText.length() == 4
                ) {
                    true
                } else {
                    false
                }
        }
    }
}
