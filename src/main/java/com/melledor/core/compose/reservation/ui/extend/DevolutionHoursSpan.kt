/*
 * Adapts a span function that also needs the item to the grid's (scope, index) span lambda by
 * fetching items[i] on each call. The scope is passed through unchanged, so span can still read
 * the grid's line size.
 */
package com.melledor.core.compose.reservation.ui.extend

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.melledor.core.models.ReserveMonthAvailability

class DevolutionHoursSpan(
    private val span: (LazyGridItemSpanScope, Int, ReserveMonthAvailability) -> GridItemSpan,
    private val items: List<ReserveMonthAvailability>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        i: Int,
    ): GridItemSpan {
        return span.invoke(
            scope,
            i,
            items[i]
        )
    }
}
