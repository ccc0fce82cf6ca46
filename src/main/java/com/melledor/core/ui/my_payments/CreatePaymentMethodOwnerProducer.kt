/*
 * Returns the fragment it holds, so ViewModels resolved with it live in that fragment's store.
 */
package com.melledor.core.ui.my_payments

import androidx.fragment.app.Fragment

class CreatePaymentMethodOwnerProducer(
    private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke() = fragment
}
