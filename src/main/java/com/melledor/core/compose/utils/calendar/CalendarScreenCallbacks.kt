package com.melledor.core.compose.utils.calendar

/**
 * Bundles the action callbacks consumed by the calendar screen into a single
 * stable holder.
 */
class CalendarScreenCallbacks(
    val onBack: () -> Unit,
    val onNext: () -> Unit,
    val onGoToHours: (Int) -> Unit
)
