package com.melledor.core.compose.subscriptions.ui.pages

/**
 * Maps a position to its item's key; value must index items.
 */
private class PermanencesRowKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(value: Int) = key(items[value])
}
