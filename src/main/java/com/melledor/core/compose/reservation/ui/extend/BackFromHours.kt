package com.melledor.core.compose.reservation.ui.extend

/**
 * `onBack` lambda for the hours route.
 */
private class BackFromHours(
    private val onBack: () -> Unit,
) : () -> Unit {
    /**
     * Forwards directly to onBack on every call, adding nothing.
     */
    override fun invoke() {
        onBack()
    }
}
