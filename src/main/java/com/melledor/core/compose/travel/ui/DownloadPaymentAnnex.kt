/*
 * Function object that forwards a payment id to the fragment's annex download.
 */
package com.melledor.core.compose.travel.ui

class DownloadPaymentAnnex(private val fragment: RentalInTravelFragment) :
    ((Int) -> Unit) {

    override fun invoke(id: Int) {
        fragment.downloadAnnexOfPayment(id)
    }
}
