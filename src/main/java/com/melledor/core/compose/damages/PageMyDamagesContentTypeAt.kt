/*
 * Maps an index to a content type from items[index], and an index outside the list throws.
 */
package com.melledor.core.compose.damages

public class PageMyDamagesContentTypeAt(
	private val contentType: (Any?) -> Any?,
	private val items: List<Any?>
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? =
		contentType(items[index])

}
