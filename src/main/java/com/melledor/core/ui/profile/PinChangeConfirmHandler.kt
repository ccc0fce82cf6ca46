/*
 * Sends the PIN dialog's values to ProfileAccessFragment according to the checked radio button.
 * The Int argument is ignored.
 */
package com.melledor.core.ui.profile

import com.melledor.core.R
import com.melledor.core.databinding.RecoverPinDialogBinding

internal class PinChangeConfirmHandler(
    private val dialogBinding: RecoverPinDialogBinding,
    private val profileFragment: ProfileAccessFragment
) : ((Int) -> Unit) {
    override fun invoke(@Suppress("UNUSED_PARAMETER") value: Int) {
        // The repeat field's text is passed as the new PIN. If neither radio button is checked,
        // nothing is sent.
        when (dialogBinding.radioGroup.checkedRadioButtonId) {
            R.id.pin_radio_button -> profileFragment.changePin(
                dialogBinding.currentPinEditText.text.toString(),
                dialogBinding.repeatPinEditText.text.toString()
            )

            R.id.token_radio_button -> profileFragment.changePinWithToken(
                dialogBinding.currentPinEditText.text.toString(),
                dialogBinding.repeatPinEditText.text.toString(),
                profileFragment.materialDialog
            )
        }
    }
}
