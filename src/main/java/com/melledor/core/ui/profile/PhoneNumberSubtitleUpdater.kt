/*
 * Invoked with an int it ignores, it resets the phone component's subtitle to the stored
 * phoneNumber.
 */
package com.melledor.core.ui.profile

internal class PhoneNumberSubtitleUpdater(
    private val fragment: ProfileAccessFragment,
    private val phoneNumber: String
) : (Int) -> Unit {
    override fun invoke(which: Int) {
        fragment.binding.phoneComponent.subtitle.setText(phoneNumber)
    }
}
