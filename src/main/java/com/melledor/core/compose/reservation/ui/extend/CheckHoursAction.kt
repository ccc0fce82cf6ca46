package com.melledor.core.compose.reservation.ui.extend

/**
 * `onCheckHours` lambda for the hours route.
 */
private class CheckHoursAction(
    private val onCheckHours: () -> Unit,
) : () -> Unit {
    /**
     * Forwards directly to onCheckHours on every call, adding nothing.
     */
    override fun invoke() {
        onCheckHours()
    }
}
