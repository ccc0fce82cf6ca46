/*
 * Builds a subscription review screen with three parts: an image carousel header with a back
 * button, a two-tab pager showing subscription details and the vehicle, and a bottom summary with
 * the fee, chosen permanence, kilometres, entry amount, and edit and continue actions. The main
 * composable reads all of its data from SubscriptionViewModel LiveData, turned into Compose state,
 * so any new emission recomposes the screen. User actions go out only through
 * CreateSubscriptionDetailCallbacks. The tab row and the pager share one PagerState, so tapping a
 * tab scrolls the pager and swiping the pager moves the tab selection. getPermanence formats the
 * duration unit text shown in the summary.
 */
package com.melledor.core.compose.subscriptions.ui.pages

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.components.CardSectionStyle
import com.melledor.core.compose.components.TabRowItem
import com.melledor.core.compose.reservation.ui.RoadAssistance
import com.melledor.core.compose.reservation.ui.ReserveLocation
import com.melledor.core.compose.reservation.ui.VehicleDescription
import com.melledor.core.compose.reservation.ui.WebViewDescription
import com.melledor.core.compose.reservation.ui.CategoryVehicleEquipment
import com.melledor.core.compose.subscriptions.viewmodel.SubscriptionViewModel
import com.melledor.core.extensions.localized
import com.melledor.core.models.Permanence
import com.melledor.core.models.Price
import com.melledor.core.models.Subscription
import com.melledor.core.models.SubscriptionKM
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.CaptionBold
import com.melledor.core.ui.compose.Headline1
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.compose.carrousel.CarrouselType1
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.StyleUtil
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

@Composable
fun CreateSubscriptionDetail(
    subscriptionViewModel: SubscriptionViewModel = hiltViewModel(),
    createSubscriptionDetailCallbacks: CreateSubscriptionDetailCallbacks,
) {
    // Each observed value stays null until its LiveData emits, so every consumer below must handle
    // null. This includes subscription, which drives the carousel, both tab pages and the fee
    // label.
    val subscription by subscriptionViewModel.subscription.observeAsState()
    val permanence by subscriptionViewModel.permanenceSelected.observeAsState()
    val km by subscriptionViewModel.kmSelected.observeAsState()
    val permanenceSelectedPriceToPrint by subscriptionViewModel.permanenceSelectedPriceToPrint.observeAsState()
    val kmSelectedPriceToPrint by subscriptionViewModel.kmSelectedPriceToPrint.observeAsState()
    val entrySelectedPriceToPrint by subscriptionViewModel.entryFeeSelectedPriceToPrint.observeAsState()
    val priceSubscription by subscriptionViewModel.priceSubscription.observeAsState()
    val rentalStart by subscriptionViewModel.dateStart.observeAsState()
    val availableRental by subscriptionViewModel.reservationPrice.observeAsState()
    // The false initial value makes this a non-null Boolean from the first frame, so the continue
    // button starts enabled and shows no spinner before the LiveData emits.
    val isLoadingNextStep by subscriptionViewModel.isLoadingNextStep.observeAsState(false)

    val scrollState = rememberScrollState()
    // The page count is fixed at two and must match the size of tabRowItems. The pager indexes
    // tabRowItems[page], and the indicator indexes tabPositions by currentPage, so adding a tab
    // without raising this count, or the reverse, breaks that pairing.
    val statePager = rememberPagerState(
        initialPage = 0,
        pageCount = { 2 }
    )
    val coroutineScope = rememberCoroutineScope()

    // The list is rebuilt on every recomposition, so each screen lambda captures the latest
    // observed subscription, start date and time zone rather than stale values.
    val tabRowItems = listOf(
        TabRowItem(
            title = "common.subscriptions".localized(),
            screen = {
                val onClickInstructions = remember(createSubscriptionDetailCallbacks) {
                    { instructions: String -> createSubscriptionDetailCallbacks.onClickInstructions(instructions) }
                }
                val onClickMap = remember(createSubscriptionDetailCallbacks) {
                    { location: LatLng -> createSubscriptionDetailCallbacks.onClickMap(location) }
                }

                SubscriptionPage(
                    subscription,
                    rentalStart,
                    availableRental?.ownerTimeZone,
                    onClickInstructions,
                    onClickMap
                )
            }
        ),
        TabRowItem(
            title = "common.vehicle".localized(),
            screen = { VehiclePage(subscription = subscription) }
        )
    )


    // The outer column stacks a fixed-height header, a weighted middle area that takes whatever
    // height is left, and the summary block, which keeps its natural height at the bottom.
    Column(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.colorBackground))) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppF2GTheme.dimens.size196)
        ) {
            Column(
                modifier = Modifier
                    .height(AppF2GTheme.dimens.size196)
            ) {
                // The carousel and the button row share a Box, so the back button is drawn on top
                // of the images at the top-left, inset by 16.
                Box(modifier = Modifier.fillMaxSize()) {
                    CarrouselType1(
                        elementsSize = subscription?.images?.size ?: 0,
                        elements = subscription?.images ?: arrayListOf()
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(AppF2GTheme.dimens.size16),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        FloatingActionButton(
                            onClick = { createSubscriptionDetailCallbacks.onBack() },
                            modifier = Modifier.size(AppF2GTheme.dimens.size48),
                            containerColor = colorResource(R.color.colorOnPrimary),
                            content = {
                                Icon(
                                    modifier = Modifier.padding(AppF2GTheme.dimens.size12),
                                    painter = painterResource(id = R.drawable.ic_arrow_back_24),
                                    contentDescription = "back",
                                )

                            }
                        )

                    }
                }
            }

        }
        Column(
            modifier = Modifier
                .weight(1f)
                .background(colorResource(id = R.color.colorBackground)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The tab row sits outside the vertical scroll, so it stays in place while the page
            // content below it scrolls.
            TabsRentalNotFinished(statePager, tabRowItems, coroutineScope)
            Column(modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)) {
                // Both horizontal swiping and vertical scrolling act on the selected tab's
                // content, and the pager decides which TabRowItem screen to compose from the page
                // index.
                HorizontalPager(
                    state = statePager,
                    modifier = Modifier
                        .fillMaxSize()
                ) { page ->
                    tabRowItems[page].screen()
                }
            }
        }
        // Arguments are positional and must follow SubscriptionSelected's parameter order. The
        // timeType is the subscription's time type code, and onEdit is wired to the onChange
        // parameter, which the edit icon button triggers.
        SubscriptionSelected(
            isLoadingNextStep,
            subscription?.timeType?.code,
            permanence,
            km,
            permanenceSelectedPriceToPrint,
            kmSelectedPriceToPrint,
            entrySelectedPriceToPrint,
            priceSubscription,
            createSubscriptionDetailCallbacks.onContinue,
            createSubscriptionDetailCallbacks.onEdit
        )
    }
}

/**
 * Draws a tab row whose selection follows pagerState.currentPage. A tab click launches
 * animateScrollToPage in the given coroutine scope, because that call suspends and cannot run
 * directly from onClick. The indicator is a SecondaryIndicator with a transparent colour, so the
 * visible 3 dp rounded bar comes only from the primary-colour background modifier placed under the
 * tab offset. Each tab shows an optional 24 dp icon over its title. Both are tinted primary when
 * selected and on-surface-variant otherwise, unless containIconAndTitle pins the title to
 * on-surface.
 */
@Composable
fun TabsRentalNotFinished(
    pagerState: PagerState,
    tabRowItems: List<TabRowItem>,
    coroutineScope: CoroutineScope
) {
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier
            .height(AppF2GTheme.dimens.size48 + AppF2GTheme.dimens.size8)
            .shadow(2.dp),
        containerColor = AppF2GTheme.colors.surface,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                Modifier
                    .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                    .background(
                        colorResource(id = R.color.colorPrimary),
                        RoundedCornerShape(AppF2GTheme.dimens.size8)
                    )
                    .height(3.dp),
                height = 4.dp,
                color = Color.Transparent
            )


        }
    ) {
        tabRowItems.forEachIndexed { index, item ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(page = index, pageOffsetFraction = 0f)
                    }
                },
                text = {
                    Column(
                        modifier = Modifier.padding(vertical = 8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The icon is drawn only when imageResId is non-null. Tabs without it show
                        // only their title.
                        item.imageResId?.let { painterResource(it) }?.let {
                            Icon(
                                modifier = Modifier
                                    .size(AppF2GTheme.dimens.size24), painter = it,
                                contentDescription = item.title,
                                tint = if (pagerState.currentPage == index) colorResource(id = R.color.colorPrimary) else colorResource(
                                    id = R.color.colorOnSurfaceVariant
                                )
                            )
                        }
                        // When containIconAndTitle is true, the title keeps one colour whatever
                        // the selection, and only the icon tint shows which tab is active.
                        Body1(
                            text = item.title,
                            textAlign = TextAlign.Center,
                            color = if (item.containIconAndTitle) colorResource(id = R.color.colorOnSurface)
                            else {
                                if (pagerState.currentPage == index)
                                    colorResource(id = R.color.colorPrimary)
                                else
                                    colorResource(id = R.color.colorOnSurfaceVariant)
                            }
                        )
                    }
                })
        }


    }
}

/**
 * Builds the same tab row as TabsRentalNotFinished, with the same indicator, click handling, icon
 * and title colouring. The code is duplicated, so a visual change made to one does not carry over
 * to the other.
 */
@Composable
fun GeneralTabs(
    pagerState: PagerState,
    tabRowItems: List<TabRowItem>,
    coroutineScope: CoroutineScope
) {
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier
            .height(AppF2GTheme.dimens.size48 + AppF2GTheme.dimens.size8)
            .shadow(2.dp),
        containerColor = AppF2GTheme.colors.surface,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                Modifier
                    .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                    .background(
                        colorResource(id = R.color.colorPrimary),
                        RoundedCornerShape(AppF2GTheme.dimens.size8)
                    )
                    .height(3.dp),
                height = 4.dp,
                color = Color.Transparent
            )


        }
    ) {
        tabRowItems.forEachIndexed { index, item ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    coroutineScope.launch {
                        // A pageOffsetFraction of zero makes the pager settle exactly on the
                        // tapped page rather than partway into it.
                        pagerState.animateScrollToPage(page = index, pageOffsetFraction = 0f)
                    }
                },
                text = {
                    Column(
                        modifier = Modifier.padding(vertical = 8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // As in the other tab row, the icon appears only for items with a non-null
                        // imageResId.
                        item.imageResId?.let { painterResource(it) }?.let {
                            Icon(
                                modifier = Modifier
                                    .size(AppF2GTheme.dimens.size24), painter = it,
                                contentDescription = item.title,
                                tint = if (pagerState.currentPage == index) colorResource(id = R.color.colorPrimary) else colorResource(
                                    id = R.color.colorOnSurfaceVariant
                                )
                            )
                        }
                        Body1(
                            text = item.title,
                            textAlign = TextAlign.Center,
                            color = if (item.containIconAndTitle) colorResource(id = R.color.colorOnSurface)
                            else {
                                if (pagerState.currentPage == index)
                                    colorResource(id = R.color.colorPrimary)
                                else
                                    colorResource(id = R.color.colorOnSurfaceVariant)
                            }
                        )
                    }
                })
        }

    }
}

/**
 * Chooses the unit text for a duration. Zero returns the localized no-permanence text, and one
 * returns the singular month or week. Any other value, including negatives, takes the else branch,
 * which lowercases numberMonths or numberWeeks and keeps the text from index 9 on. substring
 * throws if that localized text is shorter than nine characters. Only the exact code "MON" selects
 * months, and every other code selects weeks. For example, (1, "MON") gives the lowercased
 * common.month text, and (6, "MON") gives the cut numberMonths text.
 */
fun getPermanence(month: Int, type: String): String {
    return when (month) {
        0 -> "withoutPermanence".localized()
        1 -> if (type == "MON") "common.month".localized().lowercase(Locale.ROOT)
        else "common.week".localized().lowercase(Locale.ROOT)
        else -> if (type == "MON") "numberMonths".localized().lowercase(Locale.ROOT).substring(9)
        else "numberWeeks".localized().lowercase(Locale.ROOT).substring(9)
    }
}

/**
 * Shows the bottom summary: the fee box, then lines for permanence, kilometres and an optional
 * entry amount, an edit button, and a continue button. The continue button is disabled and shows a
 * spinner while isLoadingNextStep is true.
 */
@Composable
fun SubscriptionSelected(
    isLoadingNextStep: Boolean = false,
    timeType: String?,
    permanenceSelected: Permanence?,
    kmSelected: SubscriptionKM?,
    permanenceSelectedToPrint: Price?,
    kmSelectedToPrint: Price?,
    entry: Double?,
    priceSubscription: Price?,
    onContinue: () -> Unit,
    onChange: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.colorSurface))
    ) {
        MediumDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppF2GTheme.dimens.size16)
                .padding(horizontal = AppF2GTheme.dimens.size16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The fee box keeps its natural width, and the weighted column next to it takes the
            // space left before the edit button.
            PriceSubscription(priceSubscription, timeType)
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = AppF2GTheme.dimens.size16),
            ) {
                // A non-null, non-zero duration prints "duration unit (price)". A null time type
                // code falls back to months. For example, a duration of 6 with code "MON" prints
                // "6 ", then getPermanence(6, "MON"), then the permanence price in parentheses.
                if (permanenceSelected != null && permanenceSelected.duration != null && permanenceSelected.duration != 0) {
                    Body2(
                        text = "${permanenceSelected.duration} ${
                            getPermanence(
                                permanenceSelected.duration,
                                permanenceSelected.timeType.code ?: "MON"
                            )
                        } (${permanenceSelected.price.toStringWithTaxFormattedAndCurrency()})",
                        textAlign = TextAlign.Start
                    )
                } else {
                    // A null permanence, a null duration or a zero duration all show the
                    // no-permanence text in primary colour. The price in parentheses is appended
                    // only when permanenceSelectedToPrint is non-null.
                    Body2(
                        text = "${"withoutPermanence".localized()}${permanenceSelectedToPrint?.let { " (${it.toStringWithTaxFormattedAndCurrency()})" } ?: ""}",
                        color = colorResource(id = R.color.colorPrimary),
                        textAlign = TextAlign.Start
                    )
                }
                // A kmIncluded of exactly zero shows the unlimited text. A null kmSelected or a
                // null kmIncluded does not count as unlimited. It formats 0 followed by the
                // lowercased kmMonthly text, and the extra price is added as " (+price)" only when
                // kmSelectedToPrint is non-null.
                Body2(
                    text =
                    if (kmSelected != null
                        && kmSelected.kmIncluded != null
                        && kmSelected.kmIncluded == 0
                    ) "unlimitedO".localized()
                    else "${StyleUtil.formatIntToString(kmSelected?.kmIncluded ?: 0)}${
                        "kmMonthly".localized().lowercase()
                    }${kmSelectedToPrint?.let { " (+${it.toStringWithTaxFormattedAndCurrency()})" } ?: ""}",
                    textAlign = TextAlign.Start
                )

                // The entry line needs both a positive duration and a positive entry, so it is
                // hidden when there is no permanence. The amount is wrapped in a new Price that
                // reuses the permanence price's currency and tax, so it prints with the same
                // formatting as that price.
                if (permanenceSelected?.duration != null && permanenceSelected.duration > 0 && entry != null && entry > 0.0) {
                    Body2(
                        text = "${"entry".localized()} (${
                            Price(
                                entry,
                                permanenceSelected.price.currency,
                                permanenceSelected.price.tax
                            ).toStringWithTaxFormattedAndCurrency()
                        })",
                        textAlign = TextAlign.Start
                    )
                }
            }
            // The edit button calls onChange, which the main screen fills with the onEdit
            // callback.
            IconButton(
                onClick = { onChange() },
                modifier = Modifier
                    .clip(CircleShape)
                    .background(colorResource(id = R.color.colorPrimary))
            ) {
                Icon(
                    modifier = Modifier.padding(AppF2GTheme.dimens.size12),
                    painter = painterResource(id = R.drawable.compose_icon_edit),
                    contentDescription = "common.edit".localized(),
                    tint = colorResource(id = R.color.colorOnPrimary)
                )
            }
        }
        // The spinner is centred over the button inside the same Box, so it covers the button area
        // only while loading. Disabling the button during that time keeps continue from firing
        // again.
        Box(modifier = Modifier.fillMaxWidth()) {
            ColoredButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppF2GTheme.dimens.size16),
                enabled = !isLoadingNextStep,
                text = "common.continue".localized(),
                onClick = { onContinue() }
            )
            if (isLoadingNextStep) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(AppF2GTheme.dimens.size24)
                        .align(Alignment.Center),
                    color = colorResource(id = R.color.colorPrimary),
                    trackColor = colorResource(id = R.color.colorPrimary).copy(alpha = 0.25f)
                )
            }
        }

    }
}

@Composable
fun PriceSubscription(priceSubscription: Price?, timeType: String?) {
    // Wraps the fee in a rounded box tinted with the primary colour at 10 percent alpha.
    Box(
        modifier =
        Modifier
            .clip(RoundedCornerShape(AppF2GTheme.dimens.size12))
            .background(colorResource(id = R.color.colorPrimary).copy(alpha = .1f))
    ) {
        Column(
            modifier = Modifier.padding(AppF2GTheme.dimens.size12),
        ) {
            // Only the exact code "MON" picks the monthly fee label. A null or any other code
            // shows the weekly label.
            CaptionBold(
                text = (
                    if (timeType == "MON") "common.monthlyFee"
                    else "weeklyFee"
                ).localized(),
                color = colorResource(id = R.color.colorOnSurface)
            )
            // A null price shows as an empty headline rather than placeholder text. The colour is
            // passed as a resource id, not a Color.
            Headline1(
                priceSubscription?.toStringWithTaxFormattedAndCurrency() ?: "",
                color = R.color.colorPrimary
            )
        }
    }
}

@Composable
fun SubscriptionPage(
    subscription: Subscription?,
    dateStart: Long? = null,
    timeZone: String? = null,
    onClickInstructions: (String) -> Unit,
    onClickMap: (LatLng) -> Unit
) {

    // The branch office takes precedence over the start branch
    val branchName = subscription?.branchOffice?.name ?: subscription?.branchStart?.name ?: ""
    // Each field falls back on its own. If branchOffice exists but its positionStr is null, the
    // address comes from branchStart while the name can still come from branchOffice.
    val branchAddress = subscription?.branchOffice?.positionStr ?: subscription?.branchStart?.positionStr ?: ""
    // Each coordinate falls back to 0.0 when neither branch supplies it. With no branch at all,
    // the location section below is hidden, so that position is never displayed.
    val branchLocation = LatLng(
        subscription?.branchOffice?.latitude ?: subscription?.branchStart?.latitude ?: 0.0,
        subscription?.branchOffice?.longitude ?: subscription?.branchStart?.longitude ?: 0.0
    )
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        SectionSpacer()
        // Road assistance is always shown, between spacers, whether or not a subscription has
        // loaded.
        RoadAssistance()
        SectionSpacer()
        // The location block appears once either branch is present and disappears with animation
        // when both are null.
        AnimatedVisibility(visible = subscription?.branchOffice != null || subscription?.branchStart != null) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The message is always empty here. Taps on instructions and on the map go
                // straight to the callbacks built in the main screen.
                ReserveLocation(
                    locationName = branchName,
                    locationAddress = branchAddress,
                    locationPosition = branchLocation,
                    dateStart = dateStart,
                    timeZone = timeZone,
                    message = "",
                    onClick = onClickInstructions,
                    onClickMap = onClickMap
                )
            }
        }
        SectionSpacer()


    }
}

@Composable
fun VehiclePage(subscription: Subscription?) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The card shows the subscription name and a web view. A null subscription gives empty
        // strings for both.
        CardSectionStyle {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Body1(text = subscription?.name ?: "")
                // The description text itself is passed as the url argument, and the same text is
                // passed again to VehicleDescription below.
                WebViewDescription(
                    url = subscription?.description ?: ""
                )
            }
        }
        SectionSpacer()
        VehicleDescription(subscription?.description ?: "")
        SectionSpacer()
        // A null attribute list becomes an empty ArrayList, so the equipment section always gets a
        // list.
        CategoryVehicleEquipment(subscription?.attributeList ?: arrayListOf())
    }
}
