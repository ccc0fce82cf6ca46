/*
 * Starts reservation payment only when the reservation status is PEN or isBailUnpaid is true; a
 * null status or null flag counts as not matching.
 */
package com.melledor.core.ui.reservation

import com.melledor.core.models.Payment

class PayReservationIfDue(private val activity: ReserveDetailActivity): Function1<Payment, Unit> {
    override fun invoke(payment: Payment) {
        if(activity.reserveCreatedVM.reservation.value?.status == "PEN" || activity.paymentsVM.isBailUnpaid.value == true) {
            activity.payReservation(payment)
        }
    }
}
