/*
 * Validates the PIN dialog after each edit of the field it watches. It flags a mismatch between
 * the new and repeated PINs, and otherwise sets the positive button from the three field lengths.
 */
package com.melledor.core.ui.profile

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import com.melledor.core.databinding.RecoverPinDialogBinding
import com.melledor.core.extensions.localized

class RepeatPinTextWatcher(
    private val dialogBinding: RecoverPinDialogBinding,
    private val profileFragment: ProfileAccessFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Shares its logic with NewPinTextWatcher, so the mismatch error and the confirm state are
     * refreshed whichever field changes.
     */
    override fun afterTextChanged(s: Editable?) {
        // A mismatch needs both the new and repeated PINs at 4 characters. For example, "1234"
        // against "4321" shows pinNotMatch, while the button keeps whatever enabled state it had.
        if (dialogBinding.newPinEditText.length() == 4 &&
            dialogBinding.repeatPinEditText.length() == 4 &&
            dialogBinding.repeatPinEditText.text.toString() !=
            dialogBinding.newPinEditText.text.toString()
        ) {
            dialogBinding.repeatPinInput.isErrorEnabled = true
            dialogBinding.repeatPinInput.error =
                "mobile.profile.pinNotMatch".localized()
        } else {
            dialogBinding.repeatPinInput.isErrorEnabled = false
            // The button is enabled only for a 4 or 6 character current PIN plus 4 character new
            // and repeated PINs. For example, lengths 4, 4, 3 disable it, and the error stays
            // hidden because it was just turned off.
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
