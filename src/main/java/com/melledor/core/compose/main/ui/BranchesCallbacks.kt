/*
 * Groups three no-argument callbacks with goToHours, which takes an Int.
 */
package com.melledor.core.compose.main.ui

class BranchesCallbacks(
    val onBack: () -> Unit,
    val onError: () -> Unit,
    val goToCalendar: () -> Unit,
    val goToHours: (Int) -> Unit
)
