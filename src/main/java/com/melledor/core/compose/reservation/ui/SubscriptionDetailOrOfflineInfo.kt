/*
 * Builds a subscription-click handler that opens the subscription detail when online. Otherwise it
 * shows the offline info through the reserves view model, not the subscriptions one.
 */
package com.melledor.core.compose.reservation.ui

import com.melledor.core.compose.reservation.viewmodel.ReservesViewModel

fun subscriptionDetailOrOfflineInfo(
    callbacks: ReservesAndSubscriptionsCallbacks,
    reservesViewModel: ReservesViewModel
): (
    subscriptionId: Int,
    online: Boolean
) -> Unit = { subscriptionId, online ->
    when {
        online -> callbacks.onSubscriptionDetail(subscriptionId)
        else -> reservesViewModel.setVisibleOfflineInfo(true)
    }
}
