/*
 * Maps an index to a key from items[index], and an index outside the list throws.
 */
package com.melledor.core.compose.damages

public class PageMyDamagesKeyAt(
	private val key: (Any?) -> Any?,
	private val items: List<Any?>
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? =
		key(items[index])

}
