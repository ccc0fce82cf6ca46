/*
 * Fills a lazy grid with a fixed 48 items, each drawn by hourSkeletonItem whatever the data.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope

object ListHoursGrid : (LazyGridScope) -> Unit {
    override fun invoke(lazyGridScope: LazyGridScope) {
        lazyGridScope.items(48, itemContent = hourSkeletonItem)
    }
}
