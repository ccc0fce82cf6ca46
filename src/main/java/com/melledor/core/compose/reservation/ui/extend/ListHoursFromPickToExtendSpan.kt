/*
 * Adapts a span function that takes index and item to the grid's span signature, looking up the
 * item by position.
 */
package com.melledor.core.compose.reservation.ui.extend

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.melledor.core.models.ReserveMonthAvailability

class ListHoursFromPickToExtendSpan(
    private val span: (LazyGridItemSpanScope.(index: Int, item: ReserveMonthAvailability) -> GridItemSpan),
    private val items: List<ReserveMonthAvailability>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * Calls span with the grid scope as its receiver.
     */
    override fun invoke(scope: LazyGridItemSpanScope, position: Int): GridItemSpan =
        scope.span(position, items[position])
}
