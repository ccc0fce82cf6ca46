/*
 * Builds item content for an index-based lazy list. Each index looks up its reservation and
 * renders ReserveItem with a forwarding callback. The callback is remembered per onReserveDetail
 * instance, so recomposition reuses it.
 */
package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.melledor.core.models.Reservation

fun reservesItemContent(
    items: List<Reservation>,
    onReserveDetail: (reservationId: Int, subscriptionId: Int, online: Boolean) -> Unit
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val item = items[index]
    val forwardCallback = remember(onReserveDetail) { forwardReserveDetail(onReserveDetail) }
    ReserveItem(reservation = item, onReserveDetail = forwardCallback)
}
