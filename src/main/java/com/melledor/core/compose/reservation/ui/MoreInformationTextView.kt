/*
 * Lays out an info icon and the given text side by side, vertically centred and both tinted in the
 * primary colour; the row has no click handling of its own.
 */
package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import com.melledor.core.R
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * A "more information" link: the info icon and the text in the primary colour. The card around it
 * handles the tap.
 */
@Composable
fun MoreInformationTextView(text: String) {
    // Start arrangement keeps the icon and text against the leading edge instead of spreading them
    // when the row is wider than its content.
    Row(
        modifier = Modifier.padding(AppF2GTheme.dimens.size8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.info_circle_fill),
            contentDescription = "",
            modifier = Modifier.size(AppF2GTheme.dimens.size16),
            tint = colorResource(R.color.colorPrimary)
        )
        // A start padding of size8 separates the text from the icon, matching the row's outer
        // padding, so the gap and the border use one step.
        Body2(
            modifier = Modifier.padding(start = AppF2GTheme.dimens.size8),
            text = text,
            color = colorResource(R.color.colorPrimary),
            textAlign = TextAlign.Start
        )
    }
}
