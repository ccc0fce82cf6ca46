/*
 * Draws a centered empty state made of three parts: the no_available_hours vector image, a
 * SectionSpacer gap, and a padded Body2 line. The Body2 text comes from localized with the
 * noDateAvailable key. The invoke operator is an extension on AnimatedVisibilityScope, so it can
 * only be called where that scope is the receiver.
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

@Suppress("RemoveRedundantQualifierName", "FunctionName")
internal class CalendarOfHourLambda3 {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Filling both height and width gives the centered arrangement and alignment room to place
        // the group in the middle of the parent.
        Column(
            modifier = Modifier.fillMaxHeight().fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.no_available_hours),
                contentDescription = "",
            )
            SectionSpacer()
            Body2(
                modifier = Modifier.padding(all = AppF2GTheme.dimens.size24),
                text = localized("noDateAvailable")
            )
        }
    }
}
