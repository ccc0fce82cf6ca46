package com.melledor.core.compose.subscriptions.ui.pages

import androidx.compose.foundation.BorderStroke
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

// The PermanenceSelected card shows the selected permanence's duration, time type
// and price, and calls back when it is clicked.
@Composable
private fun PermanenceSelected(
    onClickPermanence: (Permanence?) -> Unit,
    permanence: Permanence?,
    timeType: String,
    isFromRow: Boolean
) {
    // The clip comes before clickable so the press indication stays inside the rounded corners,
    // and the padding comes after it so the padded area still takes clicks.
    Card(
        Modifier
            .height(height = AppF2GTheme.dimens.size96)
            .clip(RoundedCornerShape(AppF2GTheme.dimens.size16))
            .clickable { onClickPermanence(permanence) }
            .padding(horizontal = 2.dp, vertical = 4.dp),
        border = BorderStroke(width = 1.dp, color = colorResource(id = R.color.colorPrimary)),
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.colorPrimary).copy(alpha = 0.1f)),
        content = {
            Column(
                modifier = Modifier
                    .padding(horizontal = if (isFromRow) AppF2GTheme.dimens.size20 else 0.dp)
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // True only for a non-null permanence with duration 0; a null permanence falls to
                // the else branch, which renders empty or default text.
                if (permanence?.duration == 0) {
                    "withoutPermanence".let {
                        CaptionBold(
                            Modifier.fillMaxWidth(),
                            it.localized(),
                            colorResource(id = R.color.colorPrimary),
                            TextAlign.Center
                        )
                    }
                    // The zero-duration check above smart-casts permanence to non-null, so no safe
                    // call is needed here.
                    var textPermanence = permanence.price.toStringWithTaxFormattedAndCurrency() + " / "
                    // The unit comes from the timeType argument, not from permanence.timeType; any
                    // value other than "MON" shows the week label.
                    textPermanence += ((if (timeType == "MON") "common.month" else "common.week").localized()).lowercase()
                    Caption(
                        Modifier
                            .padding(top = AppF2GTheme.dimens.size8)
                            .fillMaxWidth(),
                        textPermanence,
                        colorResource(id = R.color.colorPrimary),
                        TextAlign.Center
                    )
                } else {
                    "${permanence?.duration ?: ""} ${getPermanence(permanence?.duration ?: 0, permanence?.timeType?.code ?: "MON")}".let {
                        // With a null permanence the duration text is empty and getPermanence
                        // receives 0 and "MON".
                        Body1Bold(
                            Modifier.fillMaxWidth(),
                            it,
                            colorResource(id = R.color.colorPrimary),
                            TextAlign.Center
                        )
                    }
                    // A null permanence or price leaves just " / " before the unit label.
                    var textPermanence = (permanence?.price?.toStringWithTaxFormattedAndCurrency() ?: "") + " / "
                    textPermanence += ((if (timeType == "MON") "common.month" else "common.week").localized()).lowercase()
                    Caption(
                        Modifier.padding(top = 4.dp),
                        textPermanence,
                        colorResource(id = R.color.colorPrimary),
                        TextAlign.Center
                    )
                }
            }
        }
    )
}
