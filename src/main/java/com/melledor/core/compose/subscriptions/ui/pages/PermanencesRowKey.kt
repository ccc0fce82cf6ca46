package com.melledor.core.compose.subscriptions.ui.pages

/**
 * Maps a position to its item's key; index must lie within items.
 */
private class PermanencesRowKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
