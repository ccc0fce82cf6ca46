/*
 * A no-argument function that always calls setVisibleCancelSubscription(true) on the view model;
 * HideCancelSubscription mirrors it and passes false.
 */
package com.melledor.core.compose.subscriptions.ui.pages

import com.melledor.core.compose.subscriptions.viewmodel.SubscriptionDetailViewModel

private class ShowCancelSubscription(
    private val subscriptionDetailViewModel: SubscriptionDetailViewModel
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        subscriptionDetailViewModel.setVisibleCancelSubscription(true)
    }
}
