/*
 * Suspending helper that hides the detail view model's loading indicator.
 */
package com.melledor.core.compose.reservation.ui

import com.melledor.core.compose.reservation.viewmodel.ReserveDetailViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.hideReserveLoading(reserveDetailViewModel: ReserveDetailViewModel){
    reserveDetailViewModel.setVisibleLoading(false)
}
