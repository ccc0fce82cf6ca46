/*
 * Builds the Compose screen for configuring a subscription: the user picks a permanence and a
 * kilometre package, sets an entry amount on a slider when the subscription has an entry fee, and
 * then confirms. ConfigurationSubscriptionDetail observes the ConfigurationSubscriptionViewModel
 * LiveData once and passes plain values down to the pickers, the summary rows and the bottom
 * button. The isSubscriptionWithEntryFee flag switches both pickers from three-column grids to
 * horizontal rows, and it also adds the slider and the entry line of the summary. Option clicks go
 * through PermanenceSelectAction and KmListGridSelectAction, which are built from the view model
 * and the callbacks. Slider moves call setEntryFeeV2 and then onRechargeConfiguration, and the
 * button calls onSelectConfiguration.
 */
package com.melledor.core.compose.subscriptions.ui.pages

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.items as gridItems
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.subscriptions.viewmodel.ConfigurationSubscriptionViewModel
import com.melledor.core.compose.subscriptions.viewmodel.SubscriptionViewModel
import com.melledor.core.extensions.localized
import com.melledor.core.models.Permanence
import com.melledor.core.models.Price
import com.melledor.core.models.SubscriptionKM
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.ToolbarNavigation
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.Body1Strong
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Body2Strong
import com.melledor.core.ui.compose.Body2UnlimitedLines
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.compose.CaptionBold
import com.melledor.core.ui.compose.Headline1
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.SectionTitle
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.StyleUtil
import java.text.MessageFormat
import java.util.Locale

/**
 * Both view models default to Hilt-provided instances, so a caller only has to supply the
 * callbacks. Each LiveData is read here and handed to the children as plain arguments, so a change
 * in any of them recomposes from this level down.
 */
@Composable
fun ConfigurationSubscriptionDetail(
    configurationSubscriptionViewModel: ConfigurationSubscriptionViewModel = hiltViewModel(),
    subscriptionViewModel: SubscriptionViewModel = hiltViewModel(),
    configurationSubscriptionDetailCallbacks: ConfigurationSubscriptionDetailCallbacks
) {
    // States observed without an initial value stay null until the LiveData emits, so the
    // permanence and km pickers and the summaries must all accept a null list and a null
    // selection.
    val permanences by configurationSubscriptionViewModel.permanences.observeAsState()
    val kmList by configurationSubscriptionViewModel.kmList.observeAsState()
    val permanenceSelected by configurationSubscriptionViewModel.permanenceSelected.observeAsState()
    val kmSelected by configurationSubscriptionViewModel.kmSelected.observeAsState()
    val priceSelected by configurationSubscriptionViewModel.priceSelected.observeAsState()
    // Falls back to "MON" before the first emission. Every month/week choice in this file compares
    // against exactly "MON", so any other code is read as weekly.
    val timeType by configurationSubscriptionViewModel.timeTypeSubscription.observeAsState("MON")
    // Starts false, so until the view model reports an entry-fee subscription the first frames
    // show the grid layout with no slider and no entry summary line.
    val isEntryFee by configurationSubscriptionViewModel.isSubscriptionWithEntryFee.observeAsState(false)
    // Starts at 0.0 before the first emission. Below, a null value also falls back to 0.0 before
    // it reaches EntryFee.
    val entryFee by configurationSubscriptionViewModel.entryFee.observeAsState(0.toDouble())
    // Has no initial value. Wherever it is used below, a null falls back to the euro sign.
    val currency by configurationSubscriptionViewModel.currencyFee.observeAsState()

    Box(modifier = Modifier.fillMaxSize()) {
        // Stacks three parts from top to bottom: the toolbar, the options column and the bottom
        // block with the summary and the button.
        Column(
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.colorSurface)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The toolbar's click only forwards to onBack; the screen itself keeps no navigation
            // state.
            ToolbarNavigation(
                title = "configSubscription".localized(),
                onClick = { configurationSubscriptionDetailCallbacks.onBack() }
            )
            // weight(1f) gives this column all the height left after the toolbar and the
            // wrap-height bottom block are measured. That keeps the summary and the button pinned
            // to the bottom edge.
            Column(
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(AppF2GTheme.dimens.size16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ThinSectionSpacer()
                // The 2 dp start padding and the size8 bottom padding are repeated for the mileage
                // title, so both section headers line up.
                SectionTitle(
                    "permanence".localized(),
                    R.color.colorOnSurface,
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 2.dp, bottom = AppF2GTheme.dimens.size8)
                )
                // With an entry fee, the permanences scroll sideways in a single row. Without one,
                // they wrap into a three-column grid whose height is capped at 300 dp.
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
                    // heightIn(max = 300.dp) bounds the lazy grid, so a long permanence list
                    // scrolls inside the grid and does not push the mileage section off screen.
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
                // Same layout switch as for permanences: a horizontal row when there is an entry
                // fee, a grid otherwise.
                if (isEntryFee) {
                    KmListRows(
                        Modifier.fillMaxWidth(),
                        kmList,
                        kmSelected,
                        timeType,
                        configurationSubscriptionViewModel, configurationSubscriptionDetailCallbacks
                    )
                } else {
                    // Unlike the permanence grid, this one has no height cap. It is bounded only
                    // by the space left in the weighted column.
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
                // The slider section exists only for entry-fee subscriptions. The null fallbacks
                // hand EntryFee a non-null amount of 0.0 and the euro sign.
                if (isEntryFee) {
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
            // Not weighted, so this block takes only its content's height. The weighted column
            // above shrinks to make room for it.
            Column(
                Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MediumDivider()
                // Horizontal and top padding of size20 match the button's padding below, so the
                // summary lines and the button share the same edges.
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
                    // An 8 dp gap separates each summary line from the previous one.
                    Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
                    ResumeKmSelected(kmSelected, timeType)
                    // The entry line appears only for entry-fee subscriptions. isVisibleInstalment
                    // keeps its default false, so no first-instalment suffix is shown here.
                    if (isEntryFee) {
                        Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
                        val feeEntry = entryFee
                        // The fee goes in as a Float, and ResumeEntrySelected turns it back into a
                        // Double for StyleUtil.formatDoubleToString.
                        ResumeEntrySelected(
                            feeEntry?.toFloat(),
                            currency ?: "\u20ac"
                        )
                    }

                }


                // The label depends on the period: with timeType "MON" it is the localized
                // monthly-fee text, otherwise the weekly-fee text, followed by a space and the
                // formatted price. The Price is built from priceSelected and the currency of the
                // selected permanence's price, so with no permanence selected the currency passed
                // is null.
                val textBtn = (if (timeType == "MON") {
                    "common.monthlyFee".localized()
                } else "weeklyFee".localized()) + " " + StyleUtil
                    .formatPriceWithLocalCurrency(Price(priceSelected, permanenceSelected?.price?.currency))
                // The click forwards to onSelectConfiguration without passing any of the selected
                // values.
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

// Part of the configuration subscription detail screen: the composables that
// summarise the selected permanence, the selected km package and the selected
// entry fee, each laid out as a row of a title and a price line.
@Composable
fun ResumePermanenceSelected(permanence: Permanence?, timeType: String) {
    // The title gets weight(1f), so the price text is pushed to the row's right edge and the title
    // wraps before the price does.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null permanence fails the duration == 0 test, because null is not 0, and falls to the
        // else branch. That branch shows an empty number followed by getPermanence(0, "MON"). With
        // duration 12 and code "MON", the text is "12 " followed by getPermanence(12, "MON").
        Body2Strong(
            modifier = Modifier.weight(1f),
            text = if (permanence?.duration == 0) {
                localized("withoutPermanence")
            } else {
                "${permanence?.duration?.toString() ?: ""} ${
                    getPermanence(
                        permanence?.duration ?: 0,
                        permanence?.timeType?.code ?: "MON"
                    )
                }"
            },
            textAlign = TextAlign.Start
        )
        // The unit word comes from the screen-wide timeType, while the title uses the permanence's
        // own time type code. With a null permanence the price part is empty and the text starts
        // with " / ".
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

/**
 * Same layout as ResumePermanenceSelected, but the title is the km allowance instead of the
 * duration.
 */
@Composable
fun ResumeKmSelected(km: SubscriptionKM?, timeType: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The == true test treats a null km or a null flag as limited. A null km therefore shows
        // "0 km", through formatIntToString(0).
        Body2Strong(
            modifier = Modifier.weight(1f),
            text = if (km?.unlimited == true) {
                localized("unlimitedO")
            } else {
                "${StyleUtil.formatIntToString(km?.kmIncluded ?: 0)} km"
            },
            textAlign = TextAlign.Start
        )
        // The price and unit are built the same way as in the permanence summary. A null km leaves
        // the price part empty.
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

/**
 * isVisibleInstalment defaults to false. When it is true, a space and the localized
 * first-instalment text are appended after the amount.
 */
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
        // The currency is appended directly after the number with no space, unlike the size72 card
        // in EntryFee, which inserts a space. A null entry is passed to formatDoubleToString as
        // null.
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

/**
 * Shows the entry-fee header, an optional discount explanation, a card with the current amount,
 * the slider, and the min and max labels. Apart from entryDiscount, which comes from
 * SubscriptionViewModel, all of its state comes from ConfigurationSubscriptionViewModel.
 */
@Composable
fun EntryFee(
    configurationSubscriptionViewModel: ConfigurationSubscriptionViewModel,
    subscriptionViewModel: SubscriptionViewModel,
    permanenceSelected: Permanence?,
    entry: Double,
    currencyFee: String,
    callbacks: ConfigurationSubscriptionDetailCallbacks
) {

    // minEntryFee, maxEntryFee and rangeStepsSliderEntryFee gate whether anything renders. The
    // other observed values may still be null when the section shows.
    val maxEntryFee by configurationSubscriptionViewModel.maxEntryFee.observeAsState()
    val minEntryFee by configurationSubscriptionViewModel.minEntryFee.observeAsState()
    val currentFee by configurationSubscriptionViewModel.currentFee.observeAsState()
    val priceOfPermanence by configurationSubscriptionViewModel.maxPriceOfPermanence.observeAsState()
    val rangeSteps by configurationSubscriptionViewModel.rangeStepsSliderEntryFee.observeAsState()
    // The only value read from SubscriptionViewModel. It decides whether the explanation text
    // appears.
    val entryDiscount by subscriptionViewModel.entryDiscount.observeAsState()

    // Nothing is drawn until all three slider inputs have emitted, so the whole section appears at
    // once when the range is known.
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

                // weight(1f) lets the text column take the width the card leaves free, so a long
                // explanation wraps instead of squeezing the card.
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
                        // MessageFormat replaces placeholders such as {0} in the localized text
                        // with the formatted discount price. Single quotes in that text are
                        // MessageFormat escapes and have to be doubled to print.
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

                // A fixed size72 height keeps the card the same size whatever the amount's width.
                // The 10% primary tint matches the selected option cards.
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
                        // A space separates the amount from the currency here, unlike
                        // ResumeEntrySelected.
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

            // The slider shows the permanence's maximum price only when the selected permanence's
            // price is exactly 0.0 and that maximum is known. In every other case, including no
            // permanence selected, it shows the entry amount. For example, price 0.0 with a
            // maximum of 300.0 puts the thumb at 300, while price 25.0 puts it at entry.
            val currentValue = if (defaultSliderValue == 0.0 && priceWithoutSubscription != null) {
                priceWithoutSubscription.toFloat()
            } else {
                entry.toFloat()
            }

            // The slider is controlled: its value is recomputed from the state on every
            // recomposition, so the thumb moves only after the view model publishes a new entry.
            // Each change first calls setEntryFeeV2, with currentFee defaulting to 0.0, and then
            // onRechargeConfiguration.
            Slider(
                value = currentValue,
                onValueChange = {
                    configurationSubscriptionViewModel.setEntryFeeV2(
                        it.toDouble(),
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
                // The prefixes "Min." and "Máx." are fixed literals, not localized keys. The
                // amounts are formatted through StyleUtil with the currency after a space.
                Caption(
                    text = "Min. ${
                        StyleUtil.formatDoubleToString(
                            minEntryFee
                        )
                    } $currencyFee",
                    color = colorResource(R.color.colorOnSurfaceMedium)
                )
                // The weighted spacer pushes the max label to the right edge, below the slider's
                // end.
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

/**
 * Used when there is an entry fee. Each card gets the extra horizontal padding for rows, because
 * isFromRow is true.
 */
@Composable
fun PermanencesRow(
    modifier: Modifier,
    permanences: ArrayList<Permanence>?,
    permanenceSelected: Permanence?,
    timeType: String,
    configurationSubscriptionViewModel: ConfigurationSubscriptionViewModel,
    configurationSubscriptionDetailCallbacks: ConfigurationSubscriptionDetailCallbacks
) {
    // contentPadding of size8 insets the first and last cards from the row's edges. The km row has
    // no such padding.
    LazyRow(
        modifier = modifier, contentPadding = PaddingValues(AppF2GTheme.dimens.size8)
    ) {
        // A null list renders an empty row. The selected card is found with ==, so the match
        // relies on Permanence.equals and not on an id.
        items(permanences ?: ArrayList()) { permanence ->
            PermanenceItem(permanence, permanence == permanenceSelected, timeType, true,
                PermanenceSelectAction(configurationSubscriptionViewModel, configurationSubscriptionDetailCallbacks))
        }
    }
}

@Composable
fun PermanencesGrid(
    modifier: Modifier,
    permanences: ArrayList<Permanence>?,
    permanenceSelected: Permanence?,
    timeType: String,
    configurationSubscriptionViewModel: ConfigurationSubscriptionViewModel,
    configurationSubscriptionDetailCallbacks: ConfigurationSubscriptionDetailCallbacks
) {
    // The three fixed columns share the width equally, so each card is one third wide and no row
    // padding is applied.
    LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = modifier) {
        // Inside the grid's LazyGridScope receiver, items resolves to the grid extension, the same
        // function that is imported again under the alias gridItems.
        items(permanences ?: ArrayList()) { permanence ->
            PermanenceItem(permanence, permanence == permanenceSelected, timeType, false,
                PermanenceSelectAction(configurationSubscriptionViewModel, configurationSubscriptionDetailCallbacks))
        }
    }
}

/**
 * Picks the selected or unselected card style. Both cards receive the same click handler.
 */
@Composable
fun PermanenceItem(
    permanence: Permanence?,
    isSelected: Boolean,
    timeType: String,
    isFromRow: Boolean = false,
    onClickPermanence: (Permanence) -> Unit
) {
    // The lambdas adapt the non-null callback to cards that hand back a nullable Permanence.
    // it?.let skips the callback when the permanence is null.
    if (isSelected) PermanenceSelected({ it?.let(onClickPermanence) }, permanence, timeType, isFromRow)
    else PermanenceNoSelected({ it?.let(onClickPermanence) }, permanence, timeType, isFromRow)
}

// The PermanenceSelected card shows the selected permanence's duration, time type
// and price, and calls back when it is clicked.
@Composable
private fun PermanenceSelected(
    onClickPermanence: (Permanence?) -> Unit,
    permanence: Permanence?,
    timeType: String,
    isFromRow: Boolean
) {
    // clip comes before clickable, so the ripple stays inside the rounded shape. padding comes
    // after clickable, so the 2 dp and 4 dp gaps still count as touch area.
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
                // A true result of permanence?.duration == 0 implies the permanence is not null,
                // so Kotlin smart-casts it and permanence.price needs no safe call. This card uses
                // the localized "withoutPermanence" text, while the unselected card calls
                // getPermanence(0, ...) instead.
                if (permanence?.duration == 0) {
                    "withoutPermanence".let {
                        CaptionBold(
                            Modifier.fillMaxWidth(),
                            it.localized(),
                            colorResource(id = R.color.colorPrimary),
                            TextAlign.Center
                        )
                    }
                    // Built as the price, then " / ", then the lowercased month or week word. The
                    // word follows the screen's timeType, not the permanence's own code.
                    var textPermanence = permanence.price.toStringWithTaxFormattedAndCurrency() + " / "
                    textPermanence += ((if (timeType == "MON") "common.month" else "common.week").localized()).lowercase()
                    // The top padding here is size8, against 4 dp in the duration branch below.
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
                        // A null permanence shows "" followed by a space and getPermanence(0,
                        // "MON").
                        Body1Bold(
                            Modifier.fillMaxWidth(),
                            it,
                            colorResource(id = R.color.colorPrimary),
                            TextAlign.Center
                        )
                    }
                    // A null permanence or price leaves the text starting with " / ".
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

    // Same size, clipping and click area as the selected card, but with no border and a medium
    // surface colour instead of the primary tint.
    Card(
        modifier = Modifier
            .height(AppF2GTheme.dimens.size96)
            .clip(RoundedCornerShape(AppF2GTheme.dimens.size16))
            .clickable { onClickPermanence(permanence) }
            .padding(horizontal = 2.dp, vertical = 4.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.colorSurfaceMedium))
    ) {
        // The extra size20 horizontal padding applies only in the row layout, where the card width
        // wraps its content.
        Column(
            modifier = Modifier
                .padding(horizontal = if (isFromRow) AppF2GTheme.dimens.size20 else 0.dp)
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            // A smart cast again lets permanence.timeType be read directly. The label comes from
            // getPermanence with duration 0.
            if (permanence?.duration == 0) {
                CaptionBold(
                    modifier = Modifier.fillMaxWidth(),
                    text = getPermanence(
                        0,
                        permanence.timeType.code ?: "MON"
                    ),
                    color = colorResource(R.color.colorOnSurface),
                    textAlign = TextAlign.Center,
                )
                // The price line uses the medium on-surface colour, while the title above uses the
                // plain on-surface colour.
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
                    color = colorResource(R.color.colorOnSurfaceMedium),
                    textAlign = TextAlign.Center,
                )
            } else {
                // The duration text keeps the primary colour even on an unselected card. Only the
                // price caption is dimmed.
                Body1Bold(
                    modifier = Modifier.fillMaxWidth(),
                    text = "${permanence?.duration?.toString() ?: ""} ${
                        getPermanence(
                            permanence?.duration ?: 0,
                            permanence?.timeType?.code
                                ?: "MON"
                        )
                    }",
                    color = colorResource(R.color.colorPrimary),
                    textAlign = TextAlign.Center,
                )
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
                    color = colorResource(R.color.colorOnSurfaceMedium),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }


}

/**
 * Two states for a panel. As data objects, each has a toString that prints its name, and a when
 * over PanelState is exhaustive with just these two branches.
 */
sealed class PanelState {
    data object Collapsed : PanelState()
    data object Expanded : PanelState()

}

/**
 * Unlike PermanencesRow, this row has no content padding.
 */
@Composable
fun KmListRows(
    modifier: Modifier,
    list: ArrayList<SubscriptionKM>?,
    km: SubscriptionKM?,
    timeType: String,
    configurationSubscriptionViewModel: ConfigurationSubscriptionViewModel,
    configurationSubscriptionDetailCallbacks: ConfigurationSubscriptionDetailCallbacks,
) {
    LazyRow(modifier = modifier) {
        // A missing list is shown as an empty row
        val _list = list ?: arrayListOf()
        // The selected km is passed through, and KmListItem works out the selection from it.
        items(_list) { item ->
            KmListItem(
                item = item,
                selectedKM = km,
                timeFrame = timeType,
                configurationSubscriptionViewModel,
                configurationSubscriptionDetailCallbacks
            )
        }
    }
}

@Composable
fun KmListGrid(
    modifier: Modifier,
    list: ArrayList<SubscriptionKM>?,
    km: SubscriptionKM?,
    timeType: String,
    configurationSubscriptionViewModel: ConfigurationSubscriptionViewModel,
    configurationSubscriptionDetailCallbacks: ConfigurationSubscriptionDetailCallbacks,

) {
    // Three fixed columns, matching the permanence grid.
    LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = modifier) {
        // A missing list is shown as an empty grid
        val _list = list ?: arrayListOf()
        // gridItems is the LazyGridScope items extension under an alias. It is needed because the
        // LazyListScope items is imported under the same name.
        gridItems(_list) { item ->
            KmListItem(
                item = item,
                selectedKM = km,
                timeFrame = timeType,
                configurationSubscriptionViewModel,
                configurationSubscriptionDetailCallbacks
            )
        }
    }
}

/**
 * One km option of the lists; choosing it selects the km and updates the configuration.
 */
@Composable
fun KmListItem(
    item: SubscriptionKM,
    selectedKM: SubscriptionKM?,
    timeFrame: String,
    configurationSubscriptionViewModel: ConfigurationSubscriptionViewModel,
    configurationSubscriptionDetailCallbacks: ConfigurationSubscriptionDetailCallbacks
) {
    // Selection compares ids, so a different instance with the same id still counts as selected,
    // and a null selection marks nothing. isFromRow is not passed, so km cards get the grid
    // padding in both layouts.
    SubscriptionKMItem(
        km = item,
        isSelected = selectedKM != null && item.id == selectedKM.id,
        timeType = timeFrame,
        onClickKmSubscription = KmListGridSelectAction(configurationSubscriptionViewModel, configurationSubscriptionDetailCallbacks)
    )
}

@Composable
fun SubscriptionKMItem(
    km: SubscriptionKM,
    isSelected: Boolean,
    timeType: String,
    isFromRow: Boolean = false,
    onClickKmSubscription: (SubscriptionKM) -> Unit
) {
    // The selected and unselected cards receive the same click handler, so clicking the selected
    // card fires it again.
    if (isSelected) {
        SubscriptionKMSelected(onClickKmSubscription, km, timeType, isFromRow)
    } else {
        SubscriptionKMNoSelected(onClickKmSubscription, km, timeType, isFromRow)
    }
}

// A clickable card that shows one subscription kilometre option: either "unlimited"
// or the included kilometres, followed by the price per month or week.
@Composable
private fun SubscriptionKMNoSelected(onClickKm: (SubscriptionKM) -> Unit, km: SubscriptionKM, timeType: String, isFromRow: Boolean) {
    // clip comes before clickable to keep the ripple rounded. The 2 dp padding on every side stays
    // inside the touch area.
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
        // In the row layout, the extra horizontal padding is size16, narrower than the size20 used
        // by the permanence cards.
        Column(modifier = Modifier
            .padding(
                vertical = 0.dp,
                horizontal = if (isFromRow) AppF2GTheme.dimens.size16 else 0.dp
            )
            .fillMaxWidth()
            .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {

            // km is a non-null parameter, so the safe call changes nothing. The == true test
            // treats a null unlimited flag as limited.
            if (km?.unlimited == true) {
                CaptionBold(
                    modifier = Modifier.fillMaxWidth(),
                    text = localized("unlimitedO"),
                    color = colorResource(id = R.color.colorOnSurface),
                    textAlign = TextAlign.Center)

                // lowercase(Locale.ROOT) gives the same result as the plain lowercase() used
                // elsewhere, because Kotlin's lowercase() is locale-invariant.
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
                // StyleUtil formats the included kilometres, and " km" is appended. A null
                // kmIncluded shows as 0.
                Body1Bold(
                    modifier = Modifier.fillMaxWidth(),
                    text = "${StyleUtil.formatIntToString(km?.kmIncluded ?: 0)} km",
                    color = colorResource(id = R.color.colorOnSurface),
                    textAlign = TextAlign.Center)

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
