/*
 * Holds one shared composable lambda that draws a tinted right-chevron icon at the theme's size16
 * dimension.
 */
package com.melledor.core.compose.utils.calendar

import androidx.compose.runtime.Composable
import com.melledor.core.R
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.theme.AppF2GTheme

/** COMPOSABLE SINGLETONS **/
/**
 * Next Arrow Icon
 *
 */
internal object CalendarScreenLambdas {
	val lambda1: @Composable () -> Unit = {
		IconTinted(R.drawable.chevron_right, size = AppF2GTheme.dimens.size16)
	}
}
