/*
 * Central theme access for composables: colors and dimens come from composition locals, styles
 * sizes text by screen width, and customTheme holds light or dark mode as Compose state.
 */
package com.melledor.core.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.sp

import com.melledor.core.utils.compose.Dimensions

object AppF2GTheme {

    /**
     * Reassigning it recomposes every reader; it starts as LIGHT.
     */
    var customTheme by mutableStateOf(CustomTheme.LIGHT)

    val colors: AppColors
        @Composable
        get() = LocalColorsProvider.current

    val dimens: Dimensions
        @Composable
        get() = LocalAppDimens.current

    /**
     * Same width bands as Body1 (large) and Body2 (small): up to 384dp, 385 to 599dp, and wider.
     */
    val styles: TextStyles
        @Composable
        get() {
            val screenWidth = LocalConfiguration.current.screenWidthDp
            return when {
                // A 400dp screen skips this branch and gets 16sp and 14sp; a 600dp screen falls
                // through to else.
                screenWidth <= 384 -> TextStyles(large = 14.sp, small = 12.sp)
                screenWidth in 385..599 -> TextStyles(large = 16.sp, small = 14.sp)
                else -> TextStyles(large = 20.sp, small = 18.sp)
            }
        }

    /**
     * Ignores the device setting.
     */
    fun isSystemInDarkTheme() = customTheme == CustomTheme.DARK

}
