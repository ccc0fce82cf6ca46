/*
 * Suspends for 1000 ms, then calls the callback; cancelling during the delay skips the call.
 */
package com.melledor.core.compose.main.ui

import kotlinx.coroutines.delay

internal suspend fun notifyNoReviewDatesAfterDelay(
    onNoReviewDates: () -> Unit
) {
    delay(1000)
    onNoReviewDates()
}
