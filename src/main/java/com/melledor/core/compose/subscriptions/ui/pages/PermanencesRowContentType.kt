/*
 * Gives the content type of the item at a list position by applying contentType to that item.
 */
package com.melledor.core.compose.subscriptions.ui.pages

private class PermanencesRowContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
