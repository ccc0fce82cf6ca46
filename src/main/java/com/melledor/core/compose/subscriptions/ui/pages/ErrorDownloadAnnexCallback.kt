/*
 * Adapts a Boolean callback onto the view model, passing each value unchanged to
 * setVisibleErrorDownloadAnnex, so one callback both sets and clears that flag.
 */
package com.melledor.core.compose.subscriptions.ui.pages

import com.melledor.core.compose.subscriptions.viewmodel.SubscriptionDetailViewModel

private class ErrorDownloadAnnexCallback(
    private val subscriptionDetailViewModel: SubscriptionDetailViewModel
) : kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    override fun invoke(value: Boolean) {
        subscriptionDetailViewModel.setVisibleErrorDownloadAnnex(value)
    }
}
