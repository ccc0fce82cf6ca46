/*
 * Builds a key lookup that takes only an index, passing that index and the item at it in items to
 * key.
 */
package com.melledor.core.compose.main.ui

public class ItemsIndexedKeyFunction (
    private val key: ((index: Int, item: Any?) -> Any),
    private val items: List<Any?>
): (Int) -> Any? {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
