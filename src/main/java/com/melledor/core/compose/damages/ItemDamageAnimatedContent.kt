/*
 * Renders a damage's image URLs as a horizontal scrolling row of clickable 72-unit rounded
 * thumbnails inside a padded full-width column. Clicking a thumbnail passes that image's URL
 * string to the supplied callback. The invoke function takes an AnimatedVisibilityScope, so it
 * runs inside an animated-visibility block.
 */
package com.melledor.core.compose.damages

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.melledor.core.models.Damage
import com.melledor.core.ui.ImageFromURL
import com.melledor.core.ui.theme.AppF2GTheme

private class ItemDamageAnimatedContent(
	private val damage: Damage,
	private val onImageSelected: ((String) -> Unit),
	private val dirty: Int
) {
	@Composable
	operator fun invoke(scope: AnimatedVisibilityScope) {

		Column(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = AppF2GTheme.dimens.size16)
				.padding(bottom = AppF2GTheme.dimens.size16)
		) {

			LazyRow(Modifier.fillMaxWidth()) {
				// A null image list falls back to an empty list, so the row renders no items.
				val images = damage.damagesImages ?: mutableListOf()

				// A null key keys items by position, and every image's content type is null.
				items(images.size, null, ItemDamageContentTypeAt(ItemDamageNullContentType, images)) {
					// The index runs from 0 to size minus 1, so this lookup stays in range.
					val image = images[it]
					ImageFromURL(
						url = image,
						modifier = Modifier
							.height(AppF2GTheme.dimens.size72)
							.width(AppF2GTheme.dimens.size72)
							.clip(shape = RoundedCornerShape(AppF2GTheme.dimens.size8))
							.clickable {
								// The callback captures this thumbnail's own URL.
								onImageSelected(image)
							}
					)
				}
			}

		}
	}
}
