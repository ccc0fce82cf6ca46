/*
 * Provides a full-size column that centres a vector drawable above a localized body text, for use
 * as content inside an animated-visibility slot. It is held in a top-level value so that one
 * lambda instance is shared wherever it is referenced, including by
 * ComposableSingletonsCalendarOfHour.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * The AnimatedVisibilityScope receiver means this lambda can only be passed where that scope is
 * supplied, although the body never reads the scope.
 */
internal val CalendarOfHourLambda4: @Composable() AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxHeight().fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.no_branch),
            contentDescription = ""
        )
        SectionSpacer()
        // The text is looked up from its key through localized() on each composition, and the
        // size24 theme padding applies on every side.
        Body2(
            text = "branchClosedOnSelectedDay".localized(),
            modifier = Modifier.padding(AppF2GTheme.dimens.size24)
        )
    }
}
