/*
 * When invoked, calls the view model's downloadPdfRental with a new DownloadAnnexCallback, which,
 * when run, passes the view model's url to onDownloadAnnex.
 */
package com.melledor.core.compose.subscriptions.ui.pages

import com.melledor.core.compose.subscriptions.viewmodel.SubscriptionDetailViewModel

private class DownloadPdfRental(
    private val subscriptionDetailViewModel: SubscriptionDetailViewModel,
    private val callbacks: SubscriptionCreatedDetailCallbacks
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        subscriptionDetailViewModel.downloadPdfRental(
            DownloadAnnexCallback(callbacks, subscriptionDetailViewModel)
        )
    }
}
