package com.melledor.core.compose.subscriptions.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.subscriptions.viewmodel.ConfigurationSubscriptionViewModel
import com.melledor.core.compose.subscriptions.viewmodel.SubscriptionViewModel
import com.melledor.core.extensions.localized
import com.melledor.core.models.Price
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.ToolbarNavigation
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.SectionTitle
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.StyleUtil

/**
 * Screen for choosing a subscription's permanence and mileage. The chosen values are summarised at
 * the bottom, and a button passes the choice on through the callbacks. Both view models default to
 * Hilt-provided instances.
 */
@Composable
fun ConfigurationSubscriptionDetail(
    configurationSubscriptionViewModel: ConfigurationSubscriptionViewModel = hiltViewModel(),
    subscriptionViewModel: SubscriptionViewModel = hiltViewModel(),
    configurationSubscriptionDetailCallbacks: ConfigurationSubscriptionDetailCallbacks
) {
    val permanences by configurationSubscriptionViewModel.permanences.observeAsState()
    val kmList by configurationSubscriptionViewModel.kmList.observeAsState()
    val permanenceSelected by configurationSubscriptionViewModel.permanenceSelected.observeAsState()
    val kmSelected by configurationSubscriptionViewModel.kmSelected.observeAsState()
    val priceSelected by configurationSubscriptionViewModel.priceSelected.observeAsState()
    // Starts as "MON" before the LiveData emits. The button label treats every other value as
    // weekly.
    val timeType by configurationSubscriptionViewModel.timeTypeSubscription.observeAsState("MON")
    // Starts as false, so the grid layouts are shown first. If this later emits true, the screen
    // switches to the row layouts and adds the entry-fee section and summary line.
    val isEntryFee by configurationSubscriptionViewModel.isSubscriptionWithEntryFee.observeAsState(false)
    // Starts at 0.0, so the entry fee section never receives an empty amount before the view model
    // emits.
    val entryFee by configurationSubscriptionViewModel.entryFee.observeAsState(0.toDouble())
    val currency by configurationSubscriptionViewModel.currencyFee.observeAsState()

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.colorSurface)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            ToolbarNavigation(
                localizedTitleScreen = "configSubscription".localized(),
                onBack = { configurationSubscriptionDetailCallbacks.onBack() }
            )
            // weight(1f) gives the selection area all the space left over after the toolbar and
            // the bottom column. This keeps the summary and button pinned to the bottom of the
            // screen.
            Column(
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(AppF2GTheme.dimens.size16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ThinSectionSpacer()
                SectionTitle(
                    "permanence".localized(),
                    R.color.colorOnSurface,
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 2.dp, bottom = AppF2GTheme.dimens.size8)
                )
                if (isEntryFee) {
                    PermanencesRow(
                        Modifier
                            .wrapContentHeight()
                            .fillMaxWidth(),
                        permanences,
                        permanenceSelected,
                        timeType,
                        configurationSubscriptionViewModel,
                        configurationSubscriptionDetailCallbacks
                    )
                } else {
                    // Only the grid is capped at 300dp. The row layout used for entry-fee
                    // subscriptions has no height limit.
                    PermanencesGrid(
                        Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .heightIn(max = 300.dp),
                        permanences,
                        permanenceSelected,
                        timeType,
                        configurationSubscriptionViewModel, configurationSubscriptionDetailCallbacks
                    )
                }

                SectionSpacer()
                SectionTitle(
                    "mileage".localized(),
                    R.color.colorOnSurface,
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 2.dp, bottom = AppF2GTheme.dimens.size8)
                )
                if (isEntryFee) {
                    KmListRows(
                        Modifier.fillMaxWidth(),
                        kmList,
                        kmSelected,
                        timeType,
                        configurationSubscriptionViewModel, configurationSubscriptionDetailCallbacks
                    )
                } else {
                    KmListGrid(
                        Modifier
                            .wrapContentHeight()
                            .fillMaxWidth(),
                        kmList,
                        kmSelected,
                        timeType,
                        configurationSubscriptionViewModel, configurationSubscriptionDetailCallbacks
                    )
                }

                SectionSpacer()
                if (isEntryFee) {
                    // A null fee falls back to 0.0, and a missing currency falls back to the euro
                    // sign. The summary line below uses the same currency fallback.
                    EntryFee(
                        configurationSubscriptionViewModel,
                        subscriptionViewModel,
                        permanenceSelected,
                        entryFee ?: 0.0,
                        currency ?: "\u20ac",
                        configurationSubscriptionDetailCallbacks
                    )
                }

            }
            // Sits outside the weighted column, so it is measured at its own height and always
            // stays visible below the selections.
            Column(
                Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MediumDivider()
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppF2GTheme.dimens.size20)
                        .padding(top = AppF2GTheme.dimens.size20),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {


                    //Resumen card
                    ResumePermanenceSelected(
                        permanenceSelected,
                        timeType
                    )
                    Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
                    ResumeKmSelected(kmSelected, timeType)
                    if (isEntryFee) {
                        Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
                        // A null fee stays null through the Float conversion instead of being
                        // replaced by zero.
                        val feeEntry = entryFee
                        ResumeEntrySelected(
                            feeEntry?.toFloat(),
                            currency ?: "\u20ac"
                        )
                    }

                }


                // The label reads as the monthly or weekly fee followed by the formatted price.
                // The amount comes from priceSelected, but the currency comes from the selected
                // permanence's price. Both can be null until a permanence is chosen.
                val textBtn = (if (timeType == "MON") {
                    "common.monthlyFee".localized()
                } else "weeklyFee".localized()) + " " + StyleUtil
                    .formatPriceWithLocalCurrency(Price(priceSelected, permanenceSelected?.price?.currency))
                ColoredButton(modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppF2GTheme.dimens.size20),
                    text = textBtn,
                    onClick = {
                        configurationSubscriptionDetailCallbacks.onSelectConfiguration()
                    })
            }
        }

    }

}
