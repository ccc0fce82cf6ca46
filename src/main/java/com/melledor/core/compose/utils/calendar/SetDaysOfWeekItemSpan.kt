package com.melledor.core.compose.utils.calendar

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Span lambda mapping a grid index to the span of the item at that index
 *
 */
internal class SetDaysOfWeekItemSpan internal constructor(
	private val span: Function2<LazyGridItemSpanScope, Any, GridItemSpan>,
	private val items: List<String>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
	/**
	 * Adapts an item-based span lambda to the grid's index-based call; the index must be within
	 * items.
	 */
	override fun invoke(scope: LazyGridItemSpanScope, index: Int) =
		span.invoke(scope, items[index])
}
