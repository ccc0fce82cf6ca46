/*
 * Handles a dialog button press by checking the phone field and country picker, then either passes
 * the full number to the fragment or marks the field with a localized error.
 */
package com.melledor.core.ui.profile

import android.widget.EditText
import com.melledor.core.extensions.localized
import com.melledor.core.utils.NumberUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.hbb20.CountryCodePicker

class ChangePhoneNumberAction(
    private val phone: EditText,
    private val countryCodePicker: CountryCodePicker,
    private val fragment: ProfileAccessFragment,
    private val createDialog: MaterialAlertDialogBuilder
) :
    Function1<Int, Unit> {
    /**
     * The button index in which is not used.
     */
    override fun invoke(which: Int) {
        // The picker check comes before the empty check, so an empty field that the picker also
        // rejects shows the incorrect-phone message.
        if (!phone.text.isNullOrEmpty() && countryCodePicker.isValidFullNumber) {
            fragment.changePhoneNumber(
                "${countryCodePicker.selectedCountryCodeWithPlus} ${
                    NumberUtil.getFormattedPhone(
                        phone.text.toString()
                    )
                }"
            )
            // The dialog becomes cancelable only after a successful submission.
            createDialog.setCancelable(true)
        } else if (!countryCodePicker.isValidFullNumber) {
            phone.error = "mobile.profile.enterCorrectPhone".localized()
        } else if (phone.text.isNullOrEmpty()) {
            phone.error = "mobile.commonErrors.fieldEmpty".localized()
        }
    }
}
