/*
 * Maps a list index to a content type by applying the wrapped function to items[index].
 */
package com.melledor.core.compose.damages

public class ItemDamageContentTypeAt(
	private val contentType: (Any?) -> Any?,
	private val items: List<String>
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? =
		contentType(items[index])

}
