/*
 * Wraps a subscription-detail callback in a lambda that passes the subscription id and online flag
 * through unchanged.
 */
package com.melledor.core.compose.reservation.ui

fun forwardSubscriptionDetail(
    onSubscriptionDetail: (subscriptionId: Int, online: Boolean) -> Unit
): (
    subscriptionId: Int,
    online: Boolean
) -> Unit = { subscriptionId, isOnline ->
    onSubscriptionDetail(
        subscriptionId,
        isOnline
    )
}
