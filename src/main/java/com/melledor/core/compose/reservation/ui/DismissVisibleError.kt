/*
 * Builds a handler that hides one error: the reserves error if its flag is true, otherwise the
 * subscriptions error.
 */
package com.melledor.core.compose.reservation.ui

import androidx.compose.runtime.State
import com.melledor.core.compose.reservation.viewmodel.ReservesViewModel
import com.melledor.core.compose.reservation.viewmodel.SubscriptionsViewModel

fun dismissVisibleError(
    reservesViewModel: ReservesViewModel,
    subscriptionsViewModel: SubscriptionsViewModel,
    isVisibleErrorReserves: State<Boolean>
): () -> Unit = {
    when {
        // The State is read on each call, so the flag's value at click time picks the branch.
        isVisibleErrorReserves.value -> reservesViewModel.setVisibleError(false)
        else -> subscriptionsViewModel.setVisibleError(false)
    }
}
