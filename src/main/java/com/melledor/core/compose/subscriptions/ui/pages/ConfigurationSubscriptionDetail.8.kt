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
import com.melledor.core.models.SubscriptionKM
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.compose.CaptionBold
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.StyleUtil
import java.util.Locale

// A clickable card that shows one subscription kilometre option: either "unlimited"
// or the included kilometres, followed by the price per month or week.
@Composable
private fun SubscriptionKMNoSelected(onClickKm: (SubscriptionKM) -> Unit, km: SubscriptionKM, timeType: String, isFromRow: Boolean) {
    // The clip comes before clickable so the press ripple follows the rounded corners. The 2dp
    // padding comes after it, so that inset still responds to taps.
    Card(modifier = Modifier
        .height(AppF2GTheme.dimens.size96)
        .clip(shape = RoundedCornerShape(AppF2GTheme.dimens.size16))
        .clickable { onClickKm(km) }
        .padding(vertical = 2.dp, horizontal = 2.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(
                id = R.color.colorSurfaceMedium
            )
        )) {
        // The 16dp side padding applies only when isFromRow is true. Otherwise the text spans the
        // full card width.
        Column(modifier = Modifier
            .padding(
                vertical = 0.dp,
                horizontal = if (isFromRow) AppF2GTheme.dimens.size16 else 0.dp
            )
            .fillMaxWidth()
            .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {

            // Only an explicit true shows the "unlimited" layout. A false or null value falls
            // through to the included-kilometres layout.
            if (km?.unlimited == true) {
                CaptionBold(
                    modifier = Modifier.fillMaxWidth(),
                    text = localized("unlimitedO"),
                    color = colorResource(id = R.color.colorOnSurface),
                    textAlign = TextAlign.Center)

                // Only "MON" shows month. Any other timeType, including unknown codes, shows week.
                // Lowercasing with Locale.ROOT keeps the unit independent of the device locale.
                Caption(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp), text = "${km?.price?.toStringWithTaxFormattedAndCurrency()} / ${
                        (if (timeType == "MON") localized("common.month") else localized(
                            "common.week"
                        )).lowercase(Locale.ROOT)
                    }",
                    color = colorResource(id = R.color.colorOnSurfaceMedium),
                    textAlign = TextAlign.Center)
            } else {
                // A null kmIncluded is shown as 0 km rather than left blank.
                Body1Bold(
                    modifier = Modifier.fillMaxWidth(),
                    text = "${StyleUtil.formatIntToString(km?.kmIncluded ?: 0)} km",
                    color = colorResource(id = R.color.colorOnSurface),
                    textAlign = TextAlign.Center)

                // This uses the same price and unit rule as the unlimited caption, so both layouts
                // read alike.
                Caption(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp), text = "${km?.price?.toStringWithTaxFormattedAndCurrency()} / ${
                    (if (timeType == "MON") localized("common.month") else localized(
                        "common.week"
                    )).lowercase(Locale.ROOT)
                }",
                    color = colorResource(id = R.color.colorOnSurfaceMedium),
                    textAlign = TextAlign.Center)
            }
        }
    }
}
