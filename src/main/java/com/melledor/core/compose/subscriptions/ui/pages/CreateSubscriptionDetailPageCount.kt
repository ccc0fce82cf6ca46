package com.melledor.core.compose.subscriptions.ui.pages

// Page count for the subscription detail pager.
private object CreateSubscriptionDetailPageCount : () -> Int {
    /**
     * Returns a constant two on every call, so the page count never varies.
     */
    override fun invoke() = 2
}
