/*
 * Renders one subscription option as a bordered, clickable card whose whole surface reports the
 * option back through onClickKm. The card holds no selection state, so the caller decides what a
 * tap means. Inside, one of two layouts is chosen: an unlimited plan shows a localized label above
 * its price, and any other plan shows its included kilometres above its price. Both layouts end
 * the price with the same period suffix, which timeType picks. isFromRow only changes the
 * horizontal padding.
 */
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
import com.melledor.core.models.SubscriptionKM
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.compose.CaptionBold
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.StyleUtil

// Selectable subscription card that shows the kilometre allowance and the price per period.

@Composable
internal fun SubscriptionKMSelected(
    onClickKm: (SubscriptionKM) -> Unit,
    km: SubscriptionKM,
    timeType: String,
    isFromRow: Boolean,
) {
    // Clipping comes before clickable, so the tap ripple follows the rounded corners. The 2 dp
    // padding comes after clickable, so that inset still responds to taps.
    Card(
        modifier =
            Modifier
                .height(AppF2GTheme.dimens.size96)
                .clip(RoundedCornerShape(AppF2GTheme.dimens.size16))
                .clickable {
                    // The callback receives the same km instance this card was built with, so the
                    // caller can compare it against its own selected option.
                    onClickKm(km)
                }
                .padding(horizontal = 2.dp, vertical = 2.dp),
        colors =
            CardDefaults.cardColors(
                containerColor = colorResource(R.color.colorPrimary).copy(alpha = 0.1f)
            ),
        border =
            BorderStroke(
                1.dp,
                colorResource(R.color.colorPrimary)
            )
    ) {
        // When isFromRow is true, the content is inset 16 dp on each side. Otherwise it uses the
        // card's full width.
        Column(
            modifier =
                Modifier
                    .padding(
                        horizontal = if (isFromRow) AppF2GTheme.dimens.size16 else 0.dp
                    )
                    .fillMaxWidth()
                    .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The comparison with true sends both false and null to the kilometre layout below.
            if (km?.unlimited == true) {
                CaptionBold(
                    modifier = Modifier.fillMaxWidth(),
                    text = localized("unlimitedO"),
                    color = colorResource(R.color.colorPrimary),
                    textAlign = TextAlign.Center
                )
                // The price text is the formatted price, then " / ", then the lowercased localized
                // period label, for example the price followed by the month label when timeType is
                // "MON".
                Caption(
                    modifier =
                        Modifier.fillMaxWidth().padding(
                            top = 4.dp
                        ),
                    text =
                        (km.price).toStringWithTaxFormattedAndCurrency() +
                                " / " +
                                (
                                        if (timeType == "MON") {
                                            localized("common.month")
                                        } else {
                                            // Any timeType other than exactly "MON", including a
                                            // different letter case, gets the week label.
                                            localized("common.week")
                                        }
                                        ).lowercase(),
                    color = colorResource(R.color.colorPrimary),
                    textAlign = TextAlign.Center
                )
            } else {
                // A null kmIncluded is replaced with 0 before formatting, so the line still
                // renders with the " km" suffix.
                Body1Bold(
                    modifier = Modifier.fillMaxWidth(),
                    text = StyleUtil.formatIntToString(km?.kmIncluded ?: 0) + " km",
                    color = colorResource(R.color.colorPrimary),
                    textAlign = TextAlign.Center
                )
                // This caption has no fillMaxWidth, so the Column's horizontal alignment centres
                // it rather than its textAlign.
                Caption(
                    modifier =
                        Modifier.padding(
                            top = 4.dp
                        ),
                    color = colorResource(R.color.colorPrimary),
                    textAlign = TextAlign.Center,
                    text =
                        km?.price?.toStringWithTaxFormattedAndCurrency() +
                                " / " +
                                (
                                        if (timeType == "MON") {
                                            localized("common.month")
                                        } else {
                                            localized("common.week")
                                        }
                                        ).lowercase()
                )
            }
        }
    }
}
