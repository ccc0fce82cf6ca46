/*
 * Flips the shared boolean on each call, and composables that read it then recompose.
 */
package com.melledor.core.compose.damages

import androidx.compose.runtime.MutableState

private class ItemDamageVisibilityToggle(
	private val isVisiblePhotos: MutableState<Boolean>
) : () -> Unit {
	override fun invoke() {
		isVisiblePhotos.value = !isVisiblePhotos.value
	}
}
