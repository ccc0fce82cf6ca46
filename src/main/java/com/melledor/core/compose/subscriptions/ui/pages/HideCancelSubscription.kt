/*
 * A no-argument function that always calls setVisibleCancelSubscription(false) on the view model;
 * ShowCancelSubscription is its counterpart and passes true.
 */
package com.melledor.core.compose.subscriptions.ui.pages

import com.melledor.core.compose.subscriptions.viewmodel.SubscriptionDetailViewModel

private class HideCancelSubscription(
    private val subscriptionDetailViewModel: SubscriptionDetailViewModel
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        subscriptionDetailViewModel.setVisibleCancelSubscription(false)
    }
}
