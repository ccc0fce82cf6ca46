package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BorderColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.melledor.core.R
import com.melledor.core.compose.components.CardSectionStyle
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * Card with a "see changes" link and accept and cancel buttons. These three stay visible in both
 * states; only the "changes made" caption depends on isReserveChanged.
 */
@Composable
fun ReserveChanges(
    isReserveChanged: Boolean = false,
    onClickOnSeeChanges: () -> Unit,
    onClickOnAcceptChanges: () -> Unit,
    onClickOnCancelChanges: () -> Unit
) {
    CardSectionStyle {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.colorSurface))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppF2GTheme.dimens.size16)
            ) {
                // When isReserveChanged is false the caption takes no space; toggling it animates
                // the caption in or out above the link.
                AnimatedVisibility(visible = isReserveChanged) {
                    Row {
                        Caption(
                            imageVector = Icons.Filled.BorderColor,
                            description = "",
                            text = localized("mobile.booking.changesMade")
                        )
                    }
                }

                // Clipping to a circle before clickable keeps the touch ripple inside the pill
                // shape. animateContentSize animates the size when the localized text length
                // changes.
                Body2(
                    modifier = Modifier
                        .clip(CircleShape)
                        .animateContentSize()
                        .clickable(
                            onClick = onClickOnSeeChanges
                        ),
                    text = localized("mobile.booking.showChangesButton"),
                    color = colorResource(id = R.color.colorPrimary)
                )

                ThinSectionSpacer()

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The weighted spacer takes all free width, so both buttons sit at the end of
                    // the row even though the arrangement is Start.
                    Spacer(modifier = Modifier.weight(1f))

                    OutlinedButton(
                        shape = RoundedCornerShape(AppF2GTheme.dimens.size16),
                        onClick = onClickOnAcceptChanges,
                    ) {
                        Text(
                            text = localized("mobile.booking.acceptChangesButton"),
                        )
                    }

                    MinSectionSpacer()

                    OutlinedButton(
                        shape = RoundedCornerShape(AppF2GTheme.dimens.size16),
                        onClick = onClickOnCancelChanges,
                    ) {
                        Text(
                            text = localized("mobile.booking.cancelChangesButton"),
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun DateInfo(
    title: String,
    date: String,
    time: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Padding comes before clip, so the rounded clip shapes the inner content area and the outer
    // padding stays unclipped. Callers must pass a modifier, as it has no default.
    Column(
        modifier = modifier
            .padding(AppF2GTheme.dimens.size16)
            .clip(RoundedCornerShape(AppF2GTheme.dimens.corner8)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Body2(
            modifier = Modifier
                .fillMaxWidth(),
            color = colorResource(id = R.color.colorPrimary),
            text = title
        )

        ThinSectionSpacer()

        // Date and time are centered, while the title above keeps Body2's default alignment.
        Body2(
            modifier = Modifier
                .fillMaxWidth(),
            text = date,
            alignment = Alignment.Center
        )
        Body2(
            modifier = Modifier
                .fillMaxWidth(),
            text = time,
            alignment = Alignment.Center
        )
    }
}

/**
 * Unchanged state: no caption.
 */
@Preview
@Composable
fun PreviewReserveChanges() {
    ReserveChanges(
        isReserveChanged = false,
        onClickOnCancelChanges = {},
        onClickOnAcceptChanges = {},
        onClickOnSeeChanges = {}
    )
}

/**
 * Changed state: caption shown.
 */
@Preview
@Composable
fun PreviewReserveChanged() {
    ReserveChanges(
        isReserveChanged = true,
        onClickOnCancelChanges = {},
        onClickOnAcceptChanges = {},
        onClickOnSeeChanges = {}
    )
}
