package com.melledor.core.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.melledor.core.ui.theme.AppF2GTheme

/*
 * Gaps between the blocks of a screen, from the theme's dimensions. Each is a square, so the same
 * spacer works in a Column and in a Row.
 */

/** Gap between two sections of a screen. */
@Composable
fun SectionSpacer() {
    Spacer(Modifier.size(AppF2GTheme.dimens.size24))
}

/** Gap between two blocks of one section. */
@Composable
fun ThinSectionSpacer() {
    Spacer(Modifier.size(AppF2GTheme.dimens.size16))
}

/** Smallest gap, between the lines of one block. */
@Composable
fun MinSectionSpacer() {
    Spacer(Modifier.size(AppF2GTheme.dimens.size8))
}
