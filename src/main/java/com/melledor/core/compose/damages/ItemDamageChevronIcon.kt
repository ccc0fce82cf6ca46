/*
 * Draws a chevron that points up or down to match a shared boolean state, tinted with the disabled
 * on-surface color at size 20.
 */
package com.melledor.core.compose.damages

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melledor.core.R
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.theme.AppF2GTheme

private class ItemDamageChevronIcon(
	private val isVisiblePhotos: MutableState<Boolean>
) {
	@Composable
	operator fun invoke() {

		// Reading the state here makes the icon recompose whenever the toggle flips it: true picks
		// chevron_up, false picks chevron_down.
		val iconRes = if (isVisiblePhotos.value) {
			R.drawable.chevron_up
		} else {
			R.drawable.chevron_down
		}

		IconTinted(
			icon = iconRes,
			tint = colorResource(R.color.colorOnSurfaceDisabled),
			modifier = Modifier.size(AppF2GTheme.dimens.size20)
		)
	}
}
