/*
 * Shows one subscription's screen, fed by LiveData on SubInTravelVM through observeAsState. The
 * layout runs top to bottom: an image carousel with a back button, a tab row and pager for the
 * subscription and vehicle pages, and a bottom panel about returning the vehicle. User actions go
 * back out through SubscriptionInTravelCallbacks, sometimes after a view model call finishes
 * first. The tab row and HorizontalPager share one pagerState, so choosing a tab and swiping stay
 * on the same page. The bottom panel switches on the status code "PER" to show either a
 * pending-return notice or the start date, remaining time and a return button.
 */
package com.melledor.core.compose.subscriptions.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.melledor.core.R
import com.melledor.core.compose.components.TabRowItem
import com.melledor.core.compose.subscriptions.SubscriptionUtil
import com.melledor.core.compose.subscriptions.viewmodel.SubInTravelVM
import com.melledor.core.extensions.localized
import com.melledor.core.models.Subscription
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Body2Strong
import com.melledor.core.ui.compose.buttons.ColoredErrorOutlinedButton
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.CalendarUtil
import java.text.MessageFormat
import java.util.TimeZone

@Composable
fun SubscriptionInTravel(
    subInTravelVM: SubInTravelVM,
    subscriptionInTravelCallbacks: SubscriptionInTravelCallbacks,
) {
    // These observers have no initial value, so subscription, price, extras and optionalServices
    // are null until their LiveData emits. Every page below must therefore accept nullable data.
    val subscription by subInTravelVM.subscription.observeAsState()
    val price by subInTravelVM.priceSubscription.observeAsState()
    val extras by subInTravelVM.extras.observeAsState()
    val optionalServices by subInTravelVM.optionalServices.observeAsState()
    // The download flags start at false, so the annex page always gets a non-null Boolean, even
    // before the view model posts anything.
    val isDownloadingContractAnnex by subInTravelVM.isDownloadingContractAnnex.observeAsState(
        initial = false
    )
    val isErrorDownloadingContractAnnex by subInTravelVM.isErrorDownloadingContractAnnex.observeAsState(
        initial = false
    )
    val scrollState = rememberScrollState()

    // The page count is fixed at 2 to match the size of tabRowItems. If a tab is added or removed,
    // this count must change too, or tabRowItems[page] would miss a page or index past the list.
    val pagerState = rememberPagerState(pageCount = { 2 })
    // This scope lives as long as this composable and goes to the tab row together with
    // pagerState.
    val scope = rememberCoroutineScope()

    // The order of this list is the pager order: index 0 is the subscription page and index 1 is
    // the vehicle page. The list is rebuilt on each recomposition, so the lambdas capture the
    // latest observed values.
    val tabRowItems = listOf(
        TabRowItem(
            title = localized("common.subscriptions"),
            screen = {
                SubscriptionCreatedPage(
                    isSubscriptionInTravel = true,
                    price = price,
                    subscription = subscription,
                    extras = extras,
                    optionalServices = optionalServices,
                    isDownloadingContractAnnex = isDownloadingContractAnnex,
                    isErrorDownloadingContractAnnex = isErrorDownloadingContractAnnex,
                    onClickMap = { subscriptionInTravelCallbacks.onClickMap(it) },
                    onClickInstructions = { subscriptionInTravelCallbacks.onClickInstructions(it) },
                    onCancel = {},
                    onDownloadAnnex = {
                        subInTravelVM.downloadPdfRental {
                            // This runs in the completion lambda of downloadPdfRental, so url is
                            // read only after the download call reports back. If url is still
                            // null, an empty string is passed on.
                            subscriptionInTravelCallbacks.onDownloadAnnex(subInTravelVM.url.value ?: "")
                        }
                    },
                    onSetVisibleErrorDownloadAnnex = { subInTravelVM.setVisibleErrorDownloadAnnex(it) },
                )
            }
        ),
        TabRowItem(
            title = localized("common.vehicle"),
            screen = {
                VehiclePage(subscription)
            }
        ),
    )

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            CarrouselSubscriptionImagesWithBackButton(
                subscription = subscription,
                onBack = subscriptionInTravelCallbacks.onBack
            )

            // weight(1f) gives this column the height left between the carousel and the return
            // panel. This keeps the return panel at the bottom of the screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(colorResource(id = R.color.colorBackground)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TabsRentalNotFinished(
                    pagerState = pagerState,
                    tabRowItems = tabRowItems,
                    coroutineScope = scope,
                )

                // A second weighted column keeps the tab row fixed while only the pager content
                // scrolls vertically.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(scrollState)
                ) {
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize(),
                    ) { page ->
                        tabRowItems[page].screen()
                    }
                }
            }

            // This panel sits outside the weighted column, so it stays visible whatever the pager
            // shows.
            ReturnSubscriptionInfo(
                subscription = subscription,
                onReturnSubscription = subscriptionInTravelCallbacks.onReturnSubscription
            )
        }
    }
}

/**
 * Builds the bottom panel: an info card plus, unless the status is "PER", a button that requests
 * the return.
 */
@Composable
private fun ReturnSubscriptionInfo(
    subscription: Subscription?,
    onReturnSubscription: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.colorSurface))
    ) {
        MediumDivider()

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppF2GTheme.dimens.size16),
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.colorInfo).copy(alpha = 0.1f),
            )
        ) {
            // Only the status code "PER" shows the pending-return text. Any other code shows the
            // start date and remaining time, and so does a null subscription or status, for
            // example before the data loads.
            when (subscription?.status?.code) {
                "PER" -> {
                    // subscription cannot be null here, because a null subscription gives a null
                    // code, and a null code never matches "PER".
                    PendingReturnSubscription(subscription = subscription!!)
                }

                else -> {
                    ResumeSubscriptionInTravel(subscription = subscription)
                }
            }
        }

        // The return button is hidden only for "PER". It also shows while the subscription is
        // still null, and tapping it then still calls onReturnSubscription.
        when (subscription?.status?.code) {
            "PER" -> {}
            else -> {
                ColoredErrorOutlinedButton(
                    text = localized("requestReturn"),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppF2GTheme.dimens.size16)
                        .padding(bottom = AppF2GTheme.dimens.size16),
                    onClick = { onReturnSubscription() },
                )
            }
        }
    }
}

/**
 * Shows an info icon and a localized message that carries the subscription's finish date.
 */
@Composable
private fun PendingReturnSubscription(
    subscription: Subscription,
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppF2GTheme.dimens.size8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconTinted(
            icon = R.drawable.info_circle_fill,
            tint = colorResource(R.color.colorInfo),
            modifier = Modifier.padding(horizontal = AppF2GTheme.dimens.size8)
        )
        // The finish date fills the localized pattern through MessageFormat and is formatted in
        // the device's default time zone. A null dateFinish falls back to 0.
        Body2(
            text = MessageFormat.format(
                localized("turnVehicleIn"),
                CalendarUtil.getFullDateDayOfWeekTextZone(
                    subscription.dateFinish ?: 0,
                    TimeZone.getDefault().id
                )
            ),
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * Shows the subscription's start date and its remaining months and days side by side with their
 * labels.
 */
@Composable
private fun ResumeSubscriptionInTravel(
    subscription: Subscription?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppF2GTheme.dimens.size8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This icon has no padding of its own; the spacing comes from the column's start padding
        // instead.
        IconTinted(
            icon = R.drawable.icon_thunder,
            tint = colorResource(R.color.colorInfo),
        )

        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = AppF2GTheme.dimens.size8)
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Body2Strong(
                    modifier = Modifier.weight(1f),
                    text = localized("initSubscription"),
                    textAlign = TextAlign.Start,
                )
                // A null subscription or start date is passed on as 0.
                Body2(text = CalendarUtil.getDateText(subscription?.dateStart ?: 0))
            }
            Row(modifier = Modifier.fillMaxWidth()) {
                Body2Strong(
                    modifier = Modifier.weight(1f),
                    text = localized("remainingPermanence"),
                    textAlign = TextAlign.Start,
                )
                // Joins the remaining-months text and the remaining-days text with one space, and
                // both accept a null subscription.
                Body2(
                    text = "${SubscriptionUtil.setRemainingMonths(subscription = subscription)} ${SubscriptionUtil.setRemainingDays( subscription = subscription)}"
                )
            }
        }
    }
}
