/*
 * Maps a list index to a key by applying the wrapped function to items[index].
 */
package com.melledor.core.compose.damages

public class ItemDamageKeyAt(
	private val key: (Any?) -> Any?,
	private val items: List<String>
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? =
		key(items[index])

}
