package com.melledor.core.compose.subscriptions.ui.pages

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.melledor.core.R
import com.melledor.core.compose.subscriptions.viewmodel.ConfigurationSubscriptionViewModel
import com.melledor.core.compose.subscriptions.viewmodel.SubscriptionViewModel
import com.melledor.core.extensions.localized
import com.melledor.core.models.Permanence
import com.melledor.core.models.Price
import com.melledor.core.ui.compose.Body1Strong
import com.melledor.core.ui.compose.Body2UnlimitedLines
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.compose.Headline1
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.StyleUtil

import java.text.MessageFormat

@Composable
fun EntryFee(
    configurationSubscriptionViewModel: ConfigurationSubscriptionViewModel,
    subscriptionViewModel: SubscriptionViewModel,
    permanenceSelected: Permanence?,
    entry: Double,
    currencyFee: String,
    callbacks: ConfigurationSubscriptionDetailCallbacks
) {

    val maxEntryFee by configurationSubscriptionViewModel.maxEntryFee.observeAsState()
    val minEntryFee by configurationSubscriptionViewModel.minEntryFee.observeAsState()
    val currentFee by configurationSubscriptionViewModel.currentFee.observeAsState()
    val priceOfPermanence by configurationSubscriptionViewModel.maxPriceOfPermanence.observeAsState()
    val rangeSteps by configurationSubscriptionViewModel.rangeStepsSliderEntryFee.observeAsState()
    val entryDiscount by subscriptionViewModel.entryDiscount.observeAsState()

    // Renders nothing until min, max and step count have all been emitted; observeAsState yields
    // null before the first value. Delegated `by` properties can't be smart-cast, so later uses
    // assert non-null with !! even after this check.
    if (minEntryFee != null
        && maxEntryFee != null
        && rangeSteps != null
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            //region What is entry fee
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Body1Strong(
                        text = localized("addEntry"),
                    )
                    // Show only if there's some discount
                    if (entryDiscount != null && (entryDiscount ?: 0.0) > 0.0) {
                        // MessageFormat treats apostrophes in the pattern as quote characters, so
                        // literal apostrophes in the localized text must be doubled. The {0}
                        // placeholder receives the discount formatted as a price with 0.0 tax.
                        val explanation = MessageFormat.format(
                            localized("addEntryExplanation"),
                            Price(entryDiscount, currencyFee, 0.0).toStringWithTaxFormattedAndCurrency()
                        )
                        Body2UnlimitedLines(
                            modifier = Modifier.padding(top = 4.dp),
                            text = explanation,
                            textAlign = TextAlign.Start
                        )
                    }
                }

                Card(
                    colors = CardDefaults.cardColors(
                        containerColor = colorResource(R.color.colorPrimary)
                            .copy(alpha = .1f)
                    ),
                    modifier = Modifier
                        .height(AppF2GTheme.dimens.size72)
                        .padding(start = AppF2GTheme.dimens.size8),
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(horizontal = AppF2GTheme.dimens.size16),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        // The badge always shows the `entry` argument, even when the slider below
                        // is positioned at the permanence price.
                        Headline1(
                            text = StyleUtil.formatDoubleToString(entry) + " $currencyFee",
                            color = R.color.colorPrimary
                        )
                        Caption(
                            text = localized("entry")
                        )
                    }
                }

            }
            //endregion

            //region entry fee slider
            val defaultSliderValue = permanenceSelected?.price?.value
            val priceWithoutSubscription = priceOfPermanence?.value

            // A selected permanence priced exactly 0.0 puts the thumb at the maximum permanence
            // price instead of at `entry`. With no selection, or before that price is observed,
            // the thumb follows `entry`.
            val currentValue = if (defaultSliderValue == 0.0 && priceWithoutSubscription != null) {
                priceWithoutSubscription.toFloat()
            } else {
                entry.toFloat()
            }

            // Every drag change writes the new value back along with the current fee, which falls
            // back to 0.0 before it is observed. It then asks the screen to reload its
            // configuration, so the thumb only moves once the new state flows back into `entry`.
            Slider(
                value = currentValue,
                onValueChange = {
                    configurationSubscriptionViewModel.setEntryFeeV2(
                        it,
                        currentFee ?: 0.0
                    )
                    callbacks.onRechargeConfiguration()
                },
                valueRange = minEntryFee!!.toFloat()..maxEntryFee!!.toFloat(),
                steps = rangeSteps!!,
                colors = SliderDefaults.colors(
                    thumbColor = colorResource(R.color.colorPrimary),
                    activeTickColor = colorResource(R.color.colorPrimary),
                    activeTrackColor = colorResource(R.color.colorPrimary),
                    inactiveTickColor = colorResource(R.color.colorSurfaceMedium),
                    inactiveTrackColor = colorResource(R.color.colorSurfaceMedium)
                ),
                interactionSource = MutableInteractionSource(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppF2GTheme.dimens.size16)
            )
            //endregion

            //region entry fee labels slider
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // The labels show the raw range bounds rather than the snapped slider value.
                Caption(
                    text = "Min. ${
                        StyleUtil.formatDoubleToString(
                            minEntryFee
                        )
                    } $currencyFee",
                    color = colorResource(R.color.colorOnSurfaceMedium)
                )
                Spacer(modifier = Modifier.weight(1f))
                Caption(
                    text = "Máx. ${
                        StyleUtil.formatDoubleToString(
                            maxEntryFee
                        )
                    } $currencyFee",
                    color = colorResource(R.color.colorOnSurfaceMedium)
                )
            }
            //endregion

        }

    }
}
