/*
 * Callback that hands the chosen pending payment to the fragment's pay-pending-payment step.
 */
package com.melledor.core.compose.travel.ui

import com.melledor.core.models.Payment

class PayPendingPayment(private val fragment: RentalInTravelFragment) :
    ((Payment) -> Unit) {

    override fun invoke(payment: Payment) {
        fragment.goToPayPendingPayment(payment)
    }
}
