/*
 * Adds 48 HourSkeleton placeholder cells to a lazy grid. Each cell has no key, the default
 * one-cell span and a null content type, so cells are identified only by position.
 */
package com.melledor.core.compose.reservation.ui.extend

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.melledor.core.compose.main.ui.HourSkeleton

@Suppress("ComposableNaming")
internal object ListHoursFromDevolutionToExtendGridContent : (LazyGridScope) -> Unit {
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
