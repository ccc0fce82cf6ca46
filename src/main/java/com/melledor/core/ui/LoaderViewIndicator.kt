/*
 * Draws a loading spinner centred in its Box, sized and padded from the theme's dimensions and
 * coloured from the accent and primary colour resources.
 */
package com.melledor.core.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melledor.core.R
import com.melledor.core.ui.theme.AppF2GTheme

@Composable
internal fun BoxScope.LoaderViewIndicator() {
    // As a BoxScope extension it can only be called inside a Box, which is what makes
    // align(Alignment.Center) available here.
    CircularProgressIndicator(
        modifier = Modifier
            .padding(AppF2GTheme.dimens.size24)
            .size(AppF2GTheme.dimens.size72)
            .align(Alignment.Center),
        strokeWidth = 2.dp,
        color = colorResource(id = R.color.colorAccent),
        backgroundColor = colorResource(id = R.color.colorPrimary))
}
