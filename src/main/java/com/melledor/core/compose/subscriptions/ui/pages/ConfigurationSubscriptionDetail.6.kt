package com.melledor.core.compose.subscriptions.ui.pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.models.Permanence
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.compose.CaptionBold
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * Shows the card that presents a permanence option which is not selected,
 * with its duration and price text.
 */
@Composable
private fun PermanenceNoSelected(
    onClickPermanence: (Permanence?) -> Unit,
    permanence: Permanence?,
    timeType: String,
    isFromRow: Boolean
) {

    // The click ripple is clipped because clip comes before clickable. The padding that follows
    // sits inside the clickable area.
    Card(
        modifier = Modifier
            .height(AppF2GTheme.dimens.size96)
            .clip(RoundedCornerShape(AppF2GTheme.dimens.size16))
            .clickable { onClickPermanence(permanence) }
            .padding(horizontal = 2.dp, vertical = 4.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.colorSurfaceMedium))
    ) {
        // fillMaxHeight inside the fixed-height card lets Arrangement.Center center the text
        // vertically. Cards in a row get extra horizontal padding.
        Column(
            modifier = Modifier
                .padding(horizontal = if (isFromRow) AppF2GTheme.dimens.size20 else 0.dp)
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            // A null permanence fails this check and takes the else branch. Inside this branch the
            // compiler treats permanence as non-null, so no safe calls are needed. A zero duration
            // shows only the label from getPermanence, with no leading number.
            if (permanence?.duration == 0) {
                CaptionBold(
                    modifier = Modifier.fillMaxWidth(),
                    text = getPermanence(
                        0,
                        permanence.timeType.code ?: "MON"
                    ),
                    textColor = colorResource(R.color.colorOnSurface),
                    textAlign = TextAlign.Center,
                )
                // As in the other branch, the suffix depends only on the timeType parameter.
                Caption(
                    modifier = Modifier.fillMaxWidth(),
                    text = permanence.price.toStringWithTaxFormattedAndCurrency() +
                            " / ${
                                (if (timeType == "MON") localized(
                                    "common.month"
                                )
                                else localized(
                                    "common.week"
                                )).lowercase()
                            }",
                    textColor = colorResource(R.color.colorOnSurfaceMedium),
                    textAlign = TextAlign.Center,
                )
            } else {
                // For a null permanence or null duration, the text is a blank, a space, and the
                // label getPermanence gives for 0 and "MON".
                Body1Bold(
                    modifier = Modifier.fillMaxWidth(),
                    text = "${permanence?.duration?.toString() ?: ""} ${
                        getPermanence(
                            permanence?.duration ?: 0,
                            permanence?.timeType?.code
                                ?: "MON"
                        )
                    }",
                    textColor = colorResource(R.color.colorPrimary),
                    textAlign = TextAlign.Center,
                )
                // The unit suffix follows the timeType parameter, not permanence.timeType. Any
                // value other than "MON" shows the week text.
                Caption(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    text = "${permanence?.price?.toStringWithTaxFormattedAndCurrency() ?: ""} / ${
                        (if (timeType == "MON") localized(
                            "common.month"
                        )
                        else localized(
                            "common.week"
                        )).lowercase()
                    }",
                    textColor = colorResource(R.color.colorOnSurfaceMedium),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }


}
