/*
 * Suspends 1000 ms before calling onNoReviewDates; cancellation during the wait skips it.
 */
package com.melledor.core.compose.main.ui

import kotlinx.coroutines.delay

suspend fun checkAvailabilitySetBranchWithBranchStartAdded(
    onNoReviewDates: () -> Unit
) {
    delay(1000)
    onNoReviewDates()
}
