package com.melledor.core.compose.promotions.ui

import androidx.compose.runtime.Composable

/**
 * Spinner shown while a promotion code is being checked.
 */
@Composable
fun LoadingIndicator() {
    ComposableSingletonsAddPromotion.loadingSpinner()
}
