/*
 * Adapts a span function that also takes the item into the grid's index-only span signature, and
 * fetches the item from items by index.
 */
package com.melledor.core.compose.reservation.ui.reduce

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class GridItemSpanFunction(
    private val span: (LazyGridItemSpanScope, Int, Any) -> GridItemSpan,
    private val items: List<Any>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = span.invoke(scope, index, items[index])
}
