/*
 * Turns a span function of scope, index and item into one of scope and index only, fetching the
 * item from items by position.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

public class ItemsIndexedSpanFunction(
    private val span: ((LazyGridItemSpanScope, index: Int, item: Any?) -> GridItemSpan),
    private val items: List<Any?>
): (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(lazyGridItemSpanScope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // An index outside items throws before span is ever called.
        return span(lazyGridItemSpanScope, index, items[index])
    }

}
