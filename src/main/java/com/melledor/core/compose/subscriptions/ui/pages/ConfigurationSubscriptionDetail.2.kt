package com.melledor.core.compose.subscriptions.ui.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.melledor.core.extensions.localized
import com.melledor.core.models.Permanence
import com.melledor.core.models.SubscriptionKM
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Body2Strong
import com.melledor.core.utils.StyleUtil

// Part of the configuration subscription detail screen: the composables that
// summarise the selected permanence, the selected km package and the selected
// entry fee, each laid out as a row of a title and a price line.
@Composable
fun ResumePermanenceSelected(permanence: Permanence?, timeType: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f lets the title take the remaining width, so the price keeps its own width at
        // the row end.
        Body2Strong(
            modifier = Modifier.weight(1f),
            text = if (permanence?.duration == 0) {
                // A duration of exactly 0 is shown as the localized no-permanence text instead of
                // a count.
                localized("withoutPermanence")
            } else {
                "${permanence?.duration.toString()} ${
                    getPermanence(
                        permanence?.duration ?: 0,
                        permanence?.timeType?.code ?: "MON"
                    )
                }"
            },
            textAlign = TextAlign.Start
        )
        // The period suffix follows the timeType argument, not permanence.timeType; any value
        // other than "MON" reads as week. A missing price leaves only " / period".
        Body2(
            text = "${permanence?.price?.toStringWithTaxFormattedAndCurrency() ?: ""} / ${
                localized(
                    if (
                        timeType ==
                        "MON"
                    ) {
                        "common.month"
                    } else {
                        "common.week"
                    }
                ).lowercase()
            }"
        )
    }
}

@Composable
fun ResumeKmSelected(km: SubscriptionKM?, timeType: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Body2Strong(
            modifier = Modifier.weight(1f),
            text = if (km?.unlimited == true) {
                localized("unlimitedO")
            } else {
                "${StyleUtil.formatIntToString(km?.kmIncluded ?: 0)} km"
            },
            textAlign = TextAlign.Start
        )
        Body2(
            text = "${km?.price?.toStringWithTaxFormattedAndCurrency() ?: ""} / ${
                localized(
                    if (
                        timeType ==
                        "MON"
                    ) {
                        "common.month"
                    } else {
                        "common.week"
                    }
                ).lowercase()
            }"
        )
    }
}

@Composable
fun ResumeEntrySelected(entry: Float?, currency: String, isVisibleInstalment: Boolean = false) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Body2Strong(
            modifier = Modifier.weight(1f),
            text = localized("entry"),
            textAlign = TextAlign.Start
        )
        // The currency is appended with no space, and the first-instalment note appears only when
        // isVisibleInstalment is true.
        Body2(
            text = "${StyleUtil.formatDoubleToString(entry?.toDouble())}$currency${
                if (
                    isVisibleInstalment
                ) {
                    " ${localized("firstInstalment")}"
                } else {
                    ""
                }
            }"
        )
    }
}
