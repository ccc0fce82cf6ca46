package com.melledor.core.compose.subscriptions.ui.pages

import com.melledor.core.compose.subscriptions.viewmodel.SubscriptionDetailViewModel

private class DownloadAnnexCallback(
    private val callbacks: SubscriptionCreatedDetailCallbacks,
    private val subscriptionDetailViewModel: SubscriptionDetailViewModel
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        // Read when invoked, not when built, so the current url is used; null becomes empty.
        callbacks.onDownloadAnnex.invoke(subscriptionDetailViewModel.url.value ?: "")
    }
}
