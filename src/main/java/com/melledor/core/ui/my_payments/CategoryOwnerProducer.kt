/*
 * Hands back the fragment it was built with as a ViewModel store owner.
 */
package com.melledor.core.ui.my_payments

import androidx.fragment.app.Fragment

class CategoryOwnerProducer(
    private val fragment: Fragment) :
    () -> Fragment {

    override fun invoke() = fragment
}
