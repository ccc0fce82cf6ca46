/*
 * Wraps a reserve-detail callback in a new lambda that passes the reservation id, subscription id
 * and online flag through unchanged.
 */
package com.melledor.core.compose.reservation.ui

fun forwardReserveDetail(
    onReserveDetail: (reservationId: Int, subscriptionId: Int, online: Boolean) -> Unit
): (
    reservationId: Int,
    subscriptionId: Int,
    online: Boolean
) -> Unit = { reservationId, subscriptionId, isOnline ->
    onReserveDetail(
        reservationId,
        subscriptionId,
        isOnline
    )
}
