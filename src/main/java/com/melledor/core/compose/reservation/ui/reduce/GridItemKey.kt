/*
 * Adapts a key function of index and item into a lookup by index only.
 */
package com.melledor.core.compose.reservation.ui.reduce

class GridItemKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key.invoke(index, items[index])

}
