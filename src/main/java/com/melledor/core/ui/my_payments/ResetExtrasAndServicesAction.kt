/*
 * Runs as the Accept action after an extras payment: it clears the shared selection, closes the
 * sheet and finishes the host activity if one is attached. The button index it receives is
 * ignored.
 */
package com.melledor.core.ui.my_payments

internal class ResetExtrasAndServicesAction(
    private val fragment: RealizePaymentDetailFragment
) : (Int) -> Unit {

    override fun invoke(which: Int) {
        fragment.resetExtrasAndServicesVars()
        fragment.dismiss()
        fragment.activity?.finish()
    }
}
