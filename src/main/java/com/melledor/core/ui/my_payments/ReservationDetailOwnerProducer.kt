/*
 * Gives the host activity as owner, so the ViewModel outlives the fragment; it throws when the
 * fragment is detached.
 */
package com.melledor.core.ui.my_payments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ReservationDetailOwnerProducer(
    private val fragment: Fragment) :
    () -> FragmentActivity {
    override fun invoke() =
        fragment.requireActivity()
}
