package com.melledor.core.compose.main.ui

// Builds the lazy list key for the item at the given index.
private class BranchOfficeItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * The item is read by index, so an out-of-range index throws.
     */
    override fun invoke(index: Int): Any = key.invoke(index, items[index])
}
