/*
 * Adds 48 HourSkeleton placeholder cells to a lazy grid. With no key, the default single-cell span
 * and a null content type for each, all cells are tracked purely by position.
 */
package com.melledor.core.compose.reservation.ui.extend

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.melledor.core.compose.main.ui.HourSkeleton

@Suppress("ComposableNaming")
internal object ListHoursFromPickToExtendGridContent : (LazyGridScope) -> Unit {
    override fun invoke(lazyVerticalGrid: LazyGridScope) {
        lazyVerticalGrid.items(
            count = 48,
            key = null,
            span = null,
            contentType = { null },
            itemContent = { HourSkeleton() }
        )
    }
}
