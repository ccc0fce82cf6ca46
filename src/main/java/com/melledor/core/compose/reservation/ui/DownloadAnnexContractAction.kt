/*
 * Callback that sends every call to the annex-contract download handler.
 */
package com.melledor.core.compose.reservation.ui

class DownloadAnnexContractAction(private val callbacks: ReserveDetailCallbacks) : () -> Unit {
    override fun invoke() {
        callbacks.onDownloadAnnexContract()
    }
}
