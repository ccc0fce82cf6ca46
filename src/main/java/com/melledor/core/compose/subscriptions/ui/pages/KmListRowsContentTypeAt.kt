/*
 * Adapts a per-item content-type lambda into the index-based function a lazy list calls, reading
 * the item from the shared list.
 */
package com.melledor.core.compose.subscriptions.ui.pages

internal class KmListRowsContentTypeAt(
    private val contentType: ((item: Any) -> Any?),
    private val items: List<Any>
) : (Int) -> Any? {

    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
