/*
 * Builds the detail screen for a subscription from the LiveData of SubscriptionDetailViewModel,
 * shown as Compose state. The screen has an image carousel with a back button, a two-page pager
 * with subscription details and vehicle pages, a status card at the bottom picked by status code,
 * and overlays for cancelling, PIN entry and loading. User actions go one of two ways: to
 * view-model setters, whose LiveData changes recompose the screen, or to the
 * SubscriptionCreatedDetailCallbacks supplied by the caller. Cancelling follows a fixed order: the
 * cancel button raises the sheet, and confirming it hides the sheet and then runs the lambda from
 * CancelSubscriptionOrAskPin. The PIN alert is driven by the isVisiblePIN flag and ends in the
 * caller's onCancel.
 */
package com.melledor.core.compose.subscriptions.ui.pages

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.components.CardSectionStyle
import com.melledor.core.compose.components.TabRowItem
import com.melledor.core.compose.reservation.ui.DownloadAnnex
import com.melledor.core.compose.reservation.ui.ExtrasContracted
import com.melledor.core.compose.reservation.ui.OptionalServicesContracted
import com.melledor.core.compose.reservation.ui.ReserveLocation
import com.melledor.core.compose.reservation.ui.RoadAssistance
import com.melledor.core.compose.reservation.ui.cancel.AlertPIN
import com.melledor.core.compose.subscriptions.viewmodel.SubscriptionDetailViewModel
import com.melledor.core.extensions.localized
import com.melledor.core.models.AdditionalService
import com.melledor.core.models.Extra
import com.melledor.core.models.Price
import com.melledor.core.models.Subscription
import com.melledor.core.ui.LoaderView
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.WarningIcon
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.Body2Strong
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredErrorButton
import com.melledor.core.ui.compose.buttons.ColoredOutlinedButton
import com.melledor.core.ui.compose.buttons.ErrorOutlineButton
import com.melledor.core.ui.compose.carrousel.CarrouselType1
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.CalendarUtil
import com.google.android.gms.maps.model.LatLng
import java.text.MessageFormat
import java.util.TimeZone

/**
 * Entry composable for the screen; every field read below comes from subscriptionDetailViewModel,
 * so each LiveData update recomposes only the parts that read that value.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SubscriptionCreatedDetail(
    subscriptionDetailViewModel: SubscriptionDetailViewModel = hiltViewModel(),
    subscriptionCreatedDetailCallbacks: SubscriptionCreatedDetailCallbacks,
) {

    // price and subscription stay null until the view model posts them, so every reader below uses
    // safe calls and fallbacks instead of assuming data.
    val priceSubscription by subscriptionDetailViewModel.priceSubscription.observeAsState()
    val subscription by subscriptionDetailViewModel.subscription.observeAsState()
    // The Boolean flags default to false, so the first frame shows content rather than loaders or
    // dialogs before the LiveData emits; isLoading replaces the whole screen, while
    // isLoadingDetail only overlays a loader on top of it.
    val isLoading by subscriptionDetailViewModel.isLoading.observeAsState(false)
    val isLoadingDetail by subscriptionDetailViewModel.isLoadingDetail.observeAsState(false)

    val isVisibleCancelSubscription by subscriptionDetailViewModel.isVisibleCancelSubscription.observeAsState(false)
    val isVisiblePIN by subscriptionDetailViewModel.isVisiblePIN.observeAsState(false)
    val pin by subscriptionDetailViewModel.pin.observeAsState()
    val extras by subscriptionDetailViewModel.extras.observeAsState()
    val optionalServices by subscriptionDetailViewModel.optionalServices.observeAsState()
    val isDownloadingContractAnnex by subscriptionDetailViewModel.isDownloadingContractAnnex.observeAsState(false)
    val isErrorDownloadingContractAnnex by subscriptionDetailViewModel.isErrorDownloadingContractAnnex.observeAsState(false)

    val scrollState = rememberScrollState()
    // The page count is fixed at 2 and must match the size of tabRowItems, because the pager
    // indexes that list by page number; adding a tab means changing both.
    val pagerState = rememberPagerState(pageCount = {
        2
    })
    // This scope is handed to TabsRentalNotFinished with pagerState, so tab selection can drive
    // the pager from outside composition.
    val coroutineScope = rememberCoroutineScope()

    // Rebuilt on every recomposition, so the screen lambdas always capture the latest observed
    // values; list position equals page index, with 0 for the subscription page and 1 for the
    // vehicle page. In onDownloadAnnex the view model's url is passed on as an empty string when
    // it is null.
    val tabRowItems = listOf(
        TabRowItem(
            title = localized("common.subscriptions"),
            screen = {
                SubscriptionCreatedPage(
                    isSubscriptionInTravel = false,
                    price = priceSubscription,
                    subscription = subscription,
                    extras = extras,
                    optionalServices = optionalServices,
                    isDownloadingContractAnnex = isDownloadingContractAnnex,
                    isErrorDownloadingContractAnnex = isErrorDownloadingContractAnnex,
                    onClickMap = {
                        subscriptionCreatedDetailCallbacks.onClickMap(it)
                    },
                    onClickInstructions = {
                        subscriptionCreatedDetailCallbacks.onClickInstructions(it)
                    },
                    onCancel = {
                        subscriptionDetailViewModel.setVisibleCancelSubscription(true)
                    },
                    onDownloadAnnex = {
                        subscriptionDetailViewModel.downloadPdfRental {
                            // The url is read once the download link has arrived.
                            subscriptionCreatedDetailCallbacks.onDownloadAnnex(subscriptionDetailViewModel.url.value ?: "")
                        }
                    },
                    onSetVisibleErrorDownloadAnnex = {
                        subscriptionDetailViewModel.setVisibleErrorDownloadAnnex(it)
                    },
                )
            }
        ),
        TabRowItem(
            title = localized("common.vehicle"),
            screen = {
                VehiclePage(
                    subscription = subscription,
                )
            }
        )
    )

    // A Box stacks its children in order, so the cancel sheet, PIN alert and detail loader
    // declared after the main column are drawn over it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // While isLoading is true only the loader is composed, so the overlays stay hidden even if
        // their visibility flags are already set.
        if (isLoading) {
            LoaderView()
        } else {
            // The vertical layout has a fixed-height carousel, then tabs and pages taking all
            // remaining height through weight, then the status strip sized to its content at the
            // bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.colorBackground)),
            ) {
                //Image background
                CarrouselSubscriptionImagesWithBackButton(
                    subscription = subscription,
                    onBack = subscriptionCreatedDetailCallbacks.onBack
                )

                //Tabs and content
                Column(
                    modifier = Modifier
                        .weight(1.0f)
                        .background(colorResource(R.color.colorBackground)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Tabs
                    TabsRentalNotFinished(
                        pagerState = pagerState,
                        tabRowItems = tabRowItems,
                        coroutineScope = coroutineScope
                    )

                    //Content
                    Column(
                        modifier = Modifier
                            .weight(1.0f)
                            .verticalScroll(scrollState),
                    ) {
                        // Each page calls the screen lambda of the TabRowItem at the same index,
                        // so page 1 renders VehiclePage.
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier.fillMaxSize()
                        ) { page ->
                            tabRowItems[page].screen()
                        }
                    }
                }

                // This strip sits outside the scrolling column, so the status card stays visible
                // while page content scrolls.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.colorSurface))
                ) {
                    MediumDivider()
                    // Only the status code "PEA" shows the pending-acceptance card; any other
                    // code, and also a null subscription or status, falls through to the pick-up
                    // message.
                    when (subscription?.status?.code) {
                        "PEA" -> {
                            SubscriptionPendingAcceptation()
                        }

                        else -> {
                            // MessageFormat puts the formatted start date into the argument
                            // placeholder of the localized template; if the subscription is null,
                            // dateStart falls back to 0L and is still formatted in the device's
                            // default time zone.
                            SubscriptionPendingPickUp(
                                message = MessageFormat.format(
                                    localized("pickUpYourVehicleIn"),
                                    CalendarUtil.getFullDateDayOfWeekTextZone(
                                        subscription?.dateStart ?: 0L,
                                        TimeZone.getDefault().id
                                    )
                                )
                            )
                        }
                    }

                }
            }

            // The sheet stays composed while the flag is true; CancelSubscription clears the flag
            // itself on dismiss or on either button.
            if (isVisibleCancelSubscription) {
                // The confirm action is the lambda built by CancelSubscriptionOrAskPin from the
                // view model and a block that reports cancellation to the caller.
                CancelSubscription(
                    subscriptionDetailViewModel = subscriptionDetailViewModel,
                    cancelSubscription = CancelSubscriptionOrAskPin(subscriptionDetailViewModel) {
                        subscriptionCreatedDetailCallbacks.onCancel()
                    },
                )
            }

            if (isVisiblePIN) {
                // The first argument is true only when a PIN has been received and is blank; a
                // null pin gives false. The lambdas are passed by position.
                AlertPIN(
                    pin?.isBlank() == true,
                    {
                        // Closing the alert only hides it and leaves the subscription untouched.
                        subscriptionDetailViewModel.setVisiblePIN(false)
                    },
                    {
                        // The flag is cleared before the caller's onCancel runs, so the alert is
                        // no longer requested when the caller reacts.
                        subscriptionDetailViewModel.setVisiblePIN(false)
                        subscriptionCreatedDetailCallbacks.onCancel()
                    },
                    {
                        // Each entered value is forwarded to the view model, which keeps the pin
                        // state read above.
                        subscriptionDetailViewModel.setPIN(it)
                    }
                )
            }

            // Declared last in the Box, so this loader covers both the content and any open
            // overlay.
            if (isLoadingDetail) {
                LoaderView()
            }
        }
    }
}

/**
 * The outer Box and the inner Column share the size196 height, so the carousel and back button
 * occupy a fixed band at the top of the screen.
 */
@Composable
fun CarrouselSubscriptionImagesWithBackButton(
    subscription: Subscription?,
    onBack: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppF2GTheme.dimens.size196),
    ) {
        Column(
            modifier = Modifier.height(AppF2GTheme.dimens.size196)
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                //Image carrousel
                CarrouselType1(
                    subscription?.images?.size ?: 0,
                    subscription?.images ?: arrayListOf(),
                )

                //Back button
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppF2GTheme.dimens.size16),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The click forwards straight to onBack; the icon has no content description.
                    FloatingActionButton(
                        onClick = {
                            onBack()
                        },
                        modifier = Modifier.size(AppF2GTheme.dimens.size48),
                        containerColor = colorResource(R.color.colorOnPrimary),
                        content = {
                            Icon(
                                imageVector = Icons.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Bottom sheet asking to confirm cancellation; it only toggles the view model's visibility flag
 * and calls cancelSubscription, and it performs no cancellation itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CancelSubscription(
    subscriptionDetailViewModel: SubscriptionDetailViewModel,
    cancelSubscription: () -> Unit,
) {
    // onDismissRequest runs when the user swipes the sheet down or taps outside it, and it clears
    // the same flag as the keep button.
    ModalBottomSheet(
        onDismissRequest = {
            subscriptionDetailViewModel.setVisibleCancelSubscription(false)
        },
        containerColor = colorResource(R.color.colorSurface),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            WarningIcon()

            ThinSectionSpacer()

            Body1(
                text = localized("subscriptionGoingToCancel"),
                modifier = Modifier.padding(
                    vertical = AppF2GTheme.dimens.size16
                )
            )

            SectionSpacer()

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppF2GTheme.dimens.size16
                    )
                    .padding(
                        top = AppF2GTheme.dimens.size24,
                        bottom = AppF2GTheme.dimens.size32
                    )
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The keep button and the cancel button each take weight 1f, so they split the row
                // width evenly around the 16 spacer.
                ColoredOutlinedButton(
                    text = localized("mobile.booking.noCancelButton"),
                    modifier = Modifier.weight(1f),
                    onClick = {
                        subscriptionDetailViewModel.setVisibleCancelSubscription(false)
                    }
                )

                Spacer(Modifier.size(AppF2GTheme.dimens.size16))

                // The sheet is hidden before cancelSubscription runs, so any PIN alert or
                // navigation it triggers does not open under a visible sheet.
                ColoredErrorButton(
                    text = localized("common.cancelSubscription"),
                    modifier = Modifier.weight(1f),
                    onClick = {
                        subscriptionDetailViewModel.setVisibleCancelSubscription(false)
                        cancelSubscription()
                    }
                )
            }
        }
    }
}

/**
 * Stateless page: all data arrives as parameters and every action goes out through a lambda.
 * isSubscriptionInTravel decides whether the price block, the bottom padding, the start padding
 * and the cancel button appear; this screen always passes false.
 */
@Composable
fun SubscriptionCreatedPage(
    isSubscriptionInTravel: Boolean = false,
    price: Price?,
    subscription: Subscription?,
    extras: ArrayList<Extra>?,
    optionalServices: ArrayList<AdditionalService>?,
    isDownloadingContractAnnex: Boolean,
    isErrorDownloadingContractAnnex: Boolean,
    onClickMap: (LatLng) -> Unit,
    onClickInstructions: (String) -> Unit,
    onCancel: () -> Unit,
    onDownloadAnnex: () -> Unit,
    onSetVisibleErrorDownloadAnnex: (Boolean) -> Unit,
){
    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.Start,
    ) {

        //Configuration of subscription selected
        CardSectionStyle {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
            ) {

                // Bottom padding of 16 is applied only when the cancel button below is shown, so
                // the button is separated from the summary row.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 0.dp,
                            end = 0.dp,
                            top = 0.dp,
                            bottom = if (isSubscriptionInTravel) 0.dp else AppF2GTheme.dimens.size16
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // The price sits at the row's start; the column beside it gets a start padding
                    // of 16 only when the price is present.
                    if (!isSubscriptionInTravel) {
                        PriceSubscription(
                            priceSubscription = price,
                            timeType = subscription?.timeType?.code
                        )
                    }

                    // The weight makes this column take all width the price block leaves. The
                    // permanence and KM summaries fall back to the time-type code "MON" when none
                    // is set.
                    Column(
                        modifier = Modifier
                            .weight(1.0f)
                            .padding(
                                start = if (isSubscriptionInTravel) 0.dp else AppF2GTheme.dimens.size16
                            ),
                    ) {

                        // Permanencies
                        ResumePermanenceSelected(
                            permanence = subscription?.subscriptionPermanence,
                            timeType = subscription?.timeType?.code ?: "MON"
                        )

                        // KM
                        ResumeKmSelected(
                            km = subscription?.subscriptionKM,
                            timeType = subscription?.timeType?.code ?: "MON"
                        )

                        // Entry
                        if (subscription?.entryPrice?.value != null && subscription?.entryPrice?.value != 0.0)
                            // The entry row appears only when entryPrice.value is non-null and not
                            // 0.0; for example 0.0 hides it, while 49.99 shows as 49.99f with the
                            // entry price's currency, or an empty currency if none.
                            ResumeEntrySelected(
                                entry = subscription?.entryPrice?.value?.toFloat() ?: 0.0F,
                                currency = subscription?.entryPrice?.currency ?: "",
                            )
                    }
                }

                //Cancel
                if (!isSubscriptionInTravel) {
                    // Cancel subscription
                    ErrorOutlineButton(
                        text = localized("common.cancel"),
                        onClick = {
                            onCancel()
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = AppF2GTheme.dimens.size8
                            ),
                    )
                }
            }
        }

        SectionSpacer()

        //Road Assistance
        RoadAssistance()

        SectionSpacer()

        //Map with location
        AnimatedVisibility(
            visible = subscription?.branchOffice != null || subscription?.branchStart != null
        ) {
            // The section is animated in only when at least one of branchOffice and branchStart
            // exists, but its values below are still resolved with fallbacks.
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {


                // Each field prefers branchOffice and falls back to branchStart one field at a
                // time; if branchOffice exists with a null name, the name of branchStart is used.
                val branchName = subscription?.branchOffice?.name ?: subscription?.branchStart?.name ?: ""
                val branchPositionStr = subscription?.branchOffice?.positionStr ?: subscription?.branchStart?.positionStr ?: ""
                val latitude = subscription?.branchOffice?.latitude ?: subscription?.branchStart?.latitude
                val longitude = subscription?.branchOffice?.longitude ?: subscription?.branchStart?.longitude
                // A missing coordinate becomes 0.0 independently, so a branch with a latitude but
                // no longitude yields LatLng(latitude, 0.0).
                val lng = LatLng(latitude ?: 0.0, longitude ?: 0.0)
                // onClickInstructions and onClickMap are passed through unchanged, so the location
                // component calls the caller's callbacks directly.
                ReserveLocation(
                    locationName = branchName,
                    locationAddress = branchPositionStr,
                    locationPosition = lng,
                    dateStart = subscription?.dateStart,
                    message = subscription?.branchOffice?.text ?: subscription?.branchStart?.text,
                    onClick = onClickInstructions,
                    onClickMap = onClickMap
                )
            }
        }

        // Null extras and optional services become empty lists, so both sections are always
        // composed; what they show when empty depends on those components.
        SectionSpacer()

        // Extras
        ExtrasContracted(
            extras = extras ?: arrayListOf(),
        )

        SectionSpacer()

        // Optional services
        OptionalServicesContracted(
            optionalServices = optionalServices ?: arrayListOf(),
        )

        SectionSpacer()

        // Both download flags come straight from the view model; closing the error calls
        // onSetVisibleErrorDownloadAnnex(false), which clears isErrorDownloadingContractAnnex
        // through setVisibleErrorDownloadAnnex.
        DownloadAnnex(
            isDownloadingContractAnnex = isDownloadingContractAnnex,
            isErrorDownloadingContractAnnex = isErrorDownloadingContractAnnex,
            onCloseDownloadError = {
                onSetVisibleErrorDownloadAnnex(false)
            },
            onDownloadAnnexContract = onDownloadAnnex
        )

        SectionSpacer()
    }
}

@Composable
fun SubscriptionPendingAcceptation(
) {
    // The warning colour is applied at 10% alpha with zero elevation, giving a flat tinted card
    // with 24 outer padding and 16 corner radius.
    Card(
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.colorWarning).copy(alpha = 0.1F),
        ),
        modifier = Modifier.padding(
            all = AppF2GTheme.dimens.size24
        ),
        shape = RoundedCornerShape(
            size = AppF2GTheme.dimens.size16
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp,
        ),
    ) {
        Text(
            text = localized("pendingAcceptation"),
        )
    }
}

@Composable
fun SubscriptionPendingPickUp(
    message: String,
) {
    // Same card shape, padding and flat elevation as the pending-acceptance card, but tinted with
    // the info colour and holding an icon plus the formatted pick-up message.
    Card(
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.colorInfo).copy(alpha = 0.1F),
        ),
        modifier = Modifier.padding(
            all = AppF2GTheme.dimens.size24
        ),
        shape = RoundedCornerShape(
            size = AppF2GTheme.dimens.size16
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp,
        ),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppF2GTheme.dimens.size16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconTinted(
                icon = R.drawable.info_circle_fill,
                tint = colorResource(R.color.colorInfo)
            )

            // The start padding separates the message from the icon, and the text is aligned to
            // the start so long messages wrap beside the icon.
            Body2Strong(
                text = message,
                modifier = Modifier.padding(
                    start = AppF2GTheme.dimens.size16
                ),
                textAlign = TextAlign.Start
            )
        }
    }
}
