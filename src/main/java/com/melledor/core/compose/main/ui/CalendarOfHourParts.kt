package com.melledor.core.compose.main.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * A notice in place of the hours: its picture, a bold title and the reason below it, centred.
 */
@Composable
fun WarningColumn(
    @DrawableRes icon: Int,
    title: String,
    description: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppF2GTheme.dimens.size24),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            imageVector = ImageVector.vectorResource(icon),
            contentDescription = title
        )
        ThinSectionSpacer()
        Body1Bold(text = title)
        ThinSectionSpacer()
        Body2(text = description)
    }
}

/**
 * Takes the room of an arrow icon without drawing it, so a row keeps its layout when an arrow is
 * not offered.
 */
@Composable
fun HiddenIcon() {
    Box(modifier = Modifier.size(AppF2GTheme.dimens.size24))
}

/**
 * The placeholder cells of the hours grid while the day's hours load: a full day of half hours.
 */
internal fun LazyGridScope.loadingHoursItems() {
    items(48, itemContent = hourSkeletonItem)
}
