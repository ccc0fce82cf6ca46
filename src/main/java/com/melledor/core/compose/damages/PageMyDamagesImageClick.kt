/*
 * Passes the selected image string unchanged to the wrapped callback.
 */
package com.melledor.core.compose.damages

private class PageMyDamagesImageClick(
	private val onDamageImage: ((String) -> Unit)
) : (String) -> Unit {
	override fun invoke(it: String) {
		onDamageImage.invoke(it)
	}
}
