/*
 * Chooses between paying the whole reservation and opening the pending-payment screen for a tapped
 * payment.
 */
package com.melledor.core.ui.reservation

import com.melledor.core.models.Payment

class PayOrPendingPayment(private val activity: ReserveDetailActivity): Function1<Payment, Unit>{
    override fun invoke(payment: Payment) {
        if (activity.reserveCreatedVM.reservation.value?.status == "PEN" || (payment.type == "BAI" && (payment.state == "UNP" || payment.state == "PND"))) {
            activity.payReservation(payment)
        }
        else if(payment.state == "UNP" || payment.state == "PND") {
            activity.goToPayPendingPayment(payment)
        }
    }
}
