/*
 * Gives the fragment's host activity as owner, so the ViewModel is shared with the activity; it
 * throws if the fragment is detached.
 */
package com.melledor.core.ui.my_payments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class PaymentMethodsOwnerProducer(
    private val fragment: Fragment) :
    () -> FragmentActivity {

    override fun invoke() =
        fragment.requireActivity()
}
