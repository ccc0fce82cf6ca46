/*
 * When invoked, passes the view model's current url to the onDownloadAnnex callback.
 */
package com.melledor.core.compose.subscriptions.ui.pages

import com.melledor.core.compose.subscriptions.viewmodel.SubscriptionDetailViewModel

internal class DownloadAnnexCallback(
    private val callbacks: SubscriptionCreatedDetailCallbacks,
    private val subscriptionDetailViewModel: SubscriptionDetailViewModel
) : () -> Unit {
    override fun invoke() {
        // A null url is sent as an empty string.
        callbacks.onDownloadAnnex.invoke(subscriptionDetailViewModel.url.value ?: "")
    }
}
