/*
 * Builds the Compose content of a warning sheet for stopping a trip outside the zone. It shows a
 * warning icon, an explanatory text, an optional penalty line and a row with two buttons. The
 * buttons hand off to FinIssueAction and StartGuideAction, each built with the same fragment, so
 * any follow-up work runs through the fragment rather than in this class. The class keeps no state
 * of its own beyond the price and fragment given to its constructor, and Content can be recomposed
 * freely.
 */
package com.melledor.core.compose.travel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.melledor.core.extensions.localized
import com.melledor.core.models.Price
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.WarningIcon
import com.melledor.core.ui.compose.Body2UnlimitedLines
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredErrorButton
import com.melledor.core.ui.compose.buttons.ColoredOnSurfaceOutlinedButton
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * A null penalizationPriceRental means no penalty is shown; the rest of the sheet is unchanged.
 */
class OutOfZoneBottomSheetContent(
    private val penalizationPriceRental: Price?,
    private val fragment: RentalInTravelFragment
) {

    @Composable
    fun Content() {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            WarningIcon()
            SectionSpacer()

            Body2UnlimitedLines(
                modifier = Modifier.padding(horizontal = AppF2GTheme.dimens.size24),
                text = localized("mobile.travel.stopTravelOutZoneDialogText")
            )
            ThinSectionSpacer()
            // The penalty line appears only when a price is present; the price's string form is
            // appended directly after the localized label with no separator, so any spacing must
            // come from the label text.
            penalizationPriceRental?.let { penaltyPrice ->
                val message =
                    "${localized("mobile.travel.stopTravelOutZoneDialogPenalty")}$penaltyPrice"
                Body2UnlimitedLines(text = message)
            }
            SectionSpacer()

            MediumDivider()
            // The two padding calls stack: 16 on top and 48 on the bottom from the first, then 16
            // on each side from the second.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = AppF2GTheme.dimens.size16, bottom = AppF2GTheme.dimens.size48)
                    .padding(horizontal = AppF2GTheme.dimens.size16),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons carry weight 1f, so after the fixed 16 spacer they split the
                // remaining row width evenly.
                ColoredOnSurfaceOutlinedButton(
                    text = localized("issueActions.FIN"),
                    modifier = Modifier.weight(1f),
                    onClick = FinIssueAction(fragment)
                )
                Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size16))
                ColoredErrorButton(
                    text = localized("mobile.travel.stopTravelOutZoneStartGuideText"),
                    modifier = Modifier.weight(1f),
                    onClick = StartGuideAction(fragment)
                )
            }

        }
    }
}
