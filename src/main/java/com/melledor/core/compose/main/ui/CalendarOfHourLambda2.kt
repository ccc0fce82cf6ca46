/*
 * Draws the chevron_right drawable through IconTinted at the theme's size16 dimension.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.runtime.Composable

import com.melledor.core.R
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.theme.AppF2GTheme

@Suppress("RemoveRedundantQualifierName", "FunctionName")
internal class CalendarOfHourLambda2 {

    /**
     * Takes no arguments, so every call draws the same icon.
     */
    @Composable
    operator fun invoke() {
        IconTinted(
            icon = R.drawable.chevron_right,
            size = AppF2GTheme.dimens.size16
        )
    }
}
