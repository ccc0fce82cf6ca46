/*
 * Adapts a span function that needs the item to the grid's (scope, index) span callback by reading
 * items[index] first. The grid's count must match this items list, or the lookup throws.
 */
package com.melledor.core.compose.reservation.ui.reduce

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.melledor.core.models.ReserveMonthAvailability

internal class ListHoursSpan(
    private val span: ((LazyGridItemSpanScope, Int, ReserveMonthAvailability) -> GridItemSpan),
    val items: List<ReserveMonthAvailability>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span(scope, index, items[index])
}
