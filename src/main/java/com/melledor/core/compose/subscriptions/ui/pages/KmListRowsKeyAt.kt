/*
 * Adapts a per-item key lambda into the index-based key function a lazy list calls.
 */
package com.melledor.core.compose.subscriptions.ui.pages

internal class KmListRowsKeyAt(
    private val key: ((item: Any) -> Any),
    private val items: List<Any>
) : (Int) -> Any {

    override operator fun invoke(index: Int): Any = key(items[index])
}
