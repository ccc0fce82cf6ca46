/*
 * Waits one second, then runs the given onNoReviewDates callback once.
 */
package com.melledor.core.compose.main.ui

import kotlinx.coroutines.delay

suspend fun checkAvailabilitySetBranchIfNotBranchStartAdded(
    onNoReviewDates: () -> Unit
) {
    delay(1000)
    onNoReviewDates()
}
