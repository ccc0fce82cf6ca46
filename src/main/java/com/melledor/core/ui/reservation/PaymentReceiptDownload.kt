/*
 * Passes the tapped receipt index straight to the activity's receipt download.
 */
package com.melledor.core.ui.reservation

class PaymentReceiptDownload(private val activity: ReserveDetailActivity): Function1<Int, Unit> {
    override fun invoke(index: Int) {
        activity.downloadPaymentReceipt(index)
    }
}
