/*
 * Builds a reserve-click handler. When online, it opens the reserve detail with the reservation
 * and checkpoint subscription ids; otherwise it shows the offline info through the reserves view
 * model.
 */
package com.melledor.core.compose.reservation.ui

import com.melledor.core.compose.reservation.viewmodel.ReservesViewModel

fun reserveDetailOrOfflineInfo(
    callbacks: ReservesAndSubscriptionsCallbacks,
    reservesViewModel: ReservesViewModel
): (
    reservationId: Int,
    checkpointSubsId: Int,
    online: Boolean
) -> Unit = { reservationId, checkpointSubsId, online ->
    when {
        online -> callbacks.onReserveDetail(reservationId, checkpointSubsId)
        else -> reservesViewModel.setVisibleOfflineInfo(true)
    }
}
