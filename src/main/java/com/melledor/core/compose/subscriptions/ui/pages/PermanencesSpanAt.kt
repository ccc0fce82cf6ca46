/*
 * Adapts a per-item span lambda into the (scope, index) form a lazy grid calls when it sizes each
 * cell.
 */
package com.melledor.core.compose.subscriptions.ui.pages

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class PermanencesSpanAt(
    private val span: LazyGridItemSpanScope.(item: Any) -> GridItemSpan,
    private val items: List<Any>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    override operator fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // The grid's span scope is passed on unchanged as the lambda's receiver, and an index
        // outside the list throws.
        return span(scope, items[index])
    }
}
