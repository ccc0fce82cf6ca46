/*
 * Callback that sets the annex download error flag in the detail view model to false.
 */
package com.melledor.core.ui.reservation

class HideErrorDownloadAnnex(private val activity: ReserveDetailActivity): Function0<Unit> {
    override fun invoke() {
        activity.reserveDetailVM.setVisibleErrorDownloadAnnex(false)
    }
}
