/*
 * Adds exactly 48 skeleton cells to the grid through SkeletonTextReserveHour; no item list is
 * read.
 */
package com.melledor.core.compose.reservation.ui.reduce

import androidx.compose.foundation.lazy.grid.LazyGridScope

internal object ListHoursFromPickToReduceGrid : Function1<LazyGridScope, Unit> {
    override fun invoke(LazyGrid: LazyGridScope) {
        LazyGrid.items(
            count = 48,
            itemContent = { SkeletonTextReserveHour() }
        )
    }
}
