/*
 * Fills a lazy grid with a fixed 48 placeholder cells, each drawn by SkeletonTextReserveHour,
 * using no item data.
 */
package com.melledor.core.compose.reservation.ui.reduce

import androidx.compose.foundation.lazy.grid.LazyGridScope

internal object ListHoursFromDevolutionToReduceGrid : Function1<LazyGridScope, Unit> {
    override fun invoke(LazyGrid: LazyGridScope) {
        LazyGrid.items(
            count = 48,
            itemContent = { SkeletonTextReserveHour() }
        )
    }
}
