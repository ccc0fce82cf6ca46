/*
 * Wraps the activity's rental document download as a no-argument callback.
 */
package com.melledor.core.ui.reservation

class DownloadRentalDocument(private val activity: ReserveDetailActivity): Function0<Unit> {
    override fun invoke() {
        activity.downloadRentalDocument()
    }
}
