/*
 * Keeps two composable lambdas as top-level values, so each is built once and reused wherever it
 * is passed as composable content.
 */
package com.melledor.core.compose.sharing.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * Draws the chevron_left drawable, tinted with colorPrimary, at the theme's size20 dimension.
 */
internal val lambda_1: @Composable () -> Unit = {
    IconTinted(icon = R.drawable.chevron_left, tint = colorResource(id = R.color.colorPrimary), size = AppF2GTheme.dimens.size20)
}

/**
 * The RowScope receiver lets this fill row-scoped content slots; it shows a caption with the text
 * localized for the key common.accept.
 */
internal val acceptButtonLabel: @Composable RowScope.() -> Unit = {
    Caption( text = localized(key = "common.accept"))
}
