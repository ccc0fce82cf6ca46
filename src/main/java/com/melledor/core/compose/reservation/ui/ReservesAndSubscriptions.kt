/*
 * Builds the screen that lists a user's reservations and subscriptions, with a loader, an empty
 * state, an error snackbar and an offline notice. ReservesAndSubscriptions observes the error and
 * offline flags from the two view models and hosts ReservesAndSubscriptionBody, which observes the
 * lists, the loading flags and the user location and hands them to ReservesList. ReservesList puts
 * ReserveItem cards first and SubscriptionItem cards after them in one lazy column. A tap on a
 * card goes back up as a lambda, and the body either forwards it to
 * ReservesAndSubscriptionsCallbacks or sets the offline flag on reservesViewModel, which the
 * top-level composable then shows as an alert. Errors from both view models share one snackbar and
 * one five-second auto-hide.
 */
package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melledor.core.R
import com.melledor.core.compose.reservation.viewmodel.ReservesViewModel
import com.melledor.core.compose.reservation.viewmodel.SubscriptionsViewModel
import com.melledor.core.extensions.*
import com.melledor.core.models.Reservation
import com.melledor.core.models.SubscriptionCreated
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.ImageFromURL
import com.melledor.core.ui.SnackBarCardError
import com.melledor.core.ui.TagCard
import com.melledor.core.ui.ToolbarHeader
import com.melledor.core.ui.compose.*
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.MetricUtil
import com.melledor.core.utils.MetricUtil.distanceBetween
import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.delay

/**
 * Top-level screen. It stacks the header, the body and the bottom spacers in a column, then layers
 * the error snackbar and the offline alert over them inside one Box, drawn in that order.
 */
@Composable
fun ReservesAndSubscriptions(
    reservesViewModel: ReservesViewModel,
    subscriptionsViewModel: SubscriptionsViewModel,
    reservesAndSubscriptionsCallbacks: ReservesAndSubscriptionsCallbacks,
) {

    // The initial values false and "" apply until each LiveData emits, so no snackbar appears
    // before the view models report an error.
    val isVisibleErrorReserves by reservesViewModel.isVisibleError.observeAsState(false)
    val errorMessageReserves by reservesViewModel.messageError.observeAsState("")

    val isVisibleErrorSubscriptions by subscriptionsViewModel.isVisibleError.observeAsState(false)
    val errorMessageSubscriptions by subscriptionsViewModel.messageError.observeAsState("")

    // The offline flag lives only on reservesViewModel, and the body sets it there for both
    // reservation and subscription taps.
    val isVisibleOfflineInfo by reservesViewModel.isVisibleOfflineInfo.observeAsState(false)

    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            ToolbarHeader(title = "mobile.menu.myReservations".localized())

            // weight(1f) gives the body all the column height left after the header and the four
            // spacers, so the spacers below always keep their place.
            Column(modifier = Modifier
                .weight(1f)
                .fillMaxWidth()) {
                ReservesAndSubscriptionBody(
                    reservesViewModel = reservesViewModel,
                    subscriptionsViewModel = subscriptionsViewModel,
                    reservesAndSubscriptionsCallbacks = reservesAndSubscriptionsCallbacks
                )
            }

            // These four spacers reserve empty space at the bottom of the column, below the body.
            // Removing them lets the body grow into that space.
            SectionSpacer()
            SectionSpacer()
            SectionSpacer()
            SectionSpacer()
        }

        // This Box is declared after the column inside the same parent Box, so the snackbar is
        // drawn over the list. It is lifted from the bottom edge by size96.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = AppF2GTheme.dimens.size96),
            propagateMinConstraints = false
        ) {
            // Only the enter transition is set here, so hiding uses AnimatedVisibility's default
            // exit.
            AnimatedVisibility(
                visible = isVisibleErrorSubscriptions || isVisibleErrorReserves,
                enter = fadeIn()
            ) {
                // The text and the dismiss action both prefer the reserves error. With both flags
                // true, the snackbar shows errorMessageReserves, and a dismiss clears only the
                // reserves flag. The snackbar then stays visible and switches to
                // errorMessageSubscriptions.
                SnackBarCardError(padding = AppF2GTheme.dimens.size16,
                    text = if (isVisibleErrorReserves) errorMessageReserves else errorMessageSubscriptions,
                    onDismiss = {
                        if (isVisibleErrorReserves) {
                            reservesViewModel.setVisibleError(false)
                        } else {
                            subscriptionsViewModel.setVisibleError(false)
                        }
                    })
            }
        }

        // Declared last in the Box, so the offline alert is drawn above both the list and the
        // snackbar. The dismiss action and the button both just clear the flag and do nothing
        // else.
        if (isVisibleOfflineInfo) {
            CardAlertPositiveAction(
                type = "INF",
                content = {
                    MultiStyleText(modifier = Modifier.fillMaxWidth(), text = ("lang.mobile.rentals.reservations.offline.warning".localized() + "\n" + "lang.mobile.rentals.reservations.offline.warning.message".localized()))

                },
                onDismiss = {
                    reservesViewModel.setVisibleOfflineInfo(false)
                },
                onClickButton = {
                    reservesViewModel.setVisibleOfflineInfo(false)
                })

        }


        // Hides the visible error after five seconds
        LaunchedEffect(key1 = isVisibleErrorReserves, key2 = isVisibleErrorSubscriptions,
            block = {
                delay(5000L)
                if (isVisibleErrorReserves) {
                    // The reserves error takes priority here, matching the snackbar text. If both
                    // errors are visible, only the reserves one is cleared. The keys then change, so
                    // this countdown restarts for the subscriptions error.
                    reservesViewModel.setVisibleError(false)
                } else {
                    subscriptionsViewModel.setVisibleError(false)
                }
            })
    }
}


/**
 * Content area below the header. It switches between the loader, the empty state and the combined
 * list. It also turns item taps into either navigation callbacks or the offline notice.
 */
@Composable
fun ReservesAndSubscriptionBody(
    reservesViewModel: ReservesViewModel,
    subscriptionsViewModel: SubscriptionsViewModel,
    reservesAndSubscriptionsCallbacks: ReservesAndSubscriptionsCallbacks,
) {
    // These are observed without an initial value, so they start as null. The checks below treat
    // null like an empty list.
    val reserves by reservesViewModel.reserves.observeAsState()
    val subscriptions by subscriptionsViewModel.subscriptions.observeAsState()

    val isLoadingReserves by reservesViewModel.isLoading.observeAsState(false)
    val isLoadingSubcriptions by subscriptionsViewModel.isLoading.observeAsState(false)

    // userLocation comes from subscriptionsViewModel and is used only by the subscription cards,
    // for their distance tag.
    val userLocation by subscriptionsViewModel.userLocation.observeAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {


        // The full-screen loader shows while either list is loading. The content below shows
        // only when neither is loading.
        AnimatedVisibility(
            visible = isLoadingReserves || isLoadingSubcriptions,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            FullScreenLoading()
        }

        AnimatedVisibility(
            visible = !isLoadingReserves && !isLoadingSubcriptions,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The empty state needs both lists to be null or empty. If either list has a
                // single entry, the list view is shown, and the other list just adds no rows. The
                // two weighted spacers split the free height evenly, which centres the image and
                // text vertically.
                if (reserves.isNullOrEmpty() && subscriptions.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.weight(1f))
                    Image(
                        imageVector = ImageVector.vectorResource(id = R.drawable.booking),
                        contentDescription = "",
                        modifier = Modifier
                            .size(AppF2GTheme.dimens.size256)
                    )
                    MinSectionSpacer()
                    Body2(
                        text = "mobile.common.noInfo".localized(),
                        color = colorResource(id = R.color.colorOnBackground)
                    )

                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                    )

                } else {
                    // ReservesList's lambdas carry each item's online flag, and the choice between
                    // opening a detail and showing the offline notice is made here. As a result,
                    // the callbacks object is called only for online items.
                    ReservesList(
                        userLocation = userLocation,
                        reserves = reserves,
                        subscriptions = subscriptions,
                        onReserveDetail = { id, idVehicle, isOnline ->
                            // Offline items only show the offline notice
                            if (isOnline) {
                                reservesAndSubscriptionsCallbacks.onReserveDetail(id, idVehicle)
                            } else {
                                reservesViewModel.setVisibleOfflineInfo(true)
                            }
                        },
                        onSubscriptionDetail = { id, isOnline ->
                            if (isOnline) {
                                reservesAndSubscriptionsCallbacks.onSubscriptionDetail(id)
                            } else {
                                reservesViewModel.setVisibleOfflineInfo(true)
                            }
                        }
                    )
                }

            }
        }
    }

}


/**
 * One lazy column holds every reservation row followed by every subscription row. If both lists
 * are null, the column is empty.
 */
@Composable
fun ReservesList(
    reserves: ArrayList<Reservation>?,
    subscriptions: ArrayList<SubscriptionCreated>?,
    userLocation: LatLng?,
    onReserveDetail: (Int,Int,Boolean) -> Unit,
    onSubscriptionDetail: (Int,Boolean) -> Unit,
) {

    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {

        // items() needs a non-null list, so a missing list is replaced by a new empty one. The
        // same applies to subscriptions below.
        val reservesOrEmpty = (reserves ?: arrayListOf())
        items(reservesOrEmpty) { reservation ->
            ReserveItem(reservation = reservation, onReserveDetail)
        }
        val subscriptionsOrEmpty = (subscriptions ?: arrayListOf())

        items(subscriptionsOrEmpty) { subscription ->
            SubscriptionItem(subscription = subscription, userLocation = userLocation, onSubscriptionDetail = onSubscriptionDetail)
        }
    }


}



/**
 * Card for one reservation. It shows an image with an optional offline tag at the top start and
 * the rental number tag at the top end. A translucent panel along the bottom shows the start date,
 * end date and status.
 */
@Composable
fun ReserveItem(reservation: Reservation, onReserveDetail: (Int,Int,Boolean) -> Unit) {

    Card (
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppF2GTheme.dimens.size12)
            .padding(top = AppF2GTheme.dimens.size12)
            .clip(RoundedCornerShape(AppF2GTheme.dimens.size16))
            .animateContentSize()
            .clickable {
                // Missing values get defaults before the callback runs. If the vehicle is absent,
                // the vehicle id is 0. A null online counts as online, so a reservation with
                // online = null opens its detail rather than the offline notice. SubscriptionItem
                // defaults a null online to false instead.
                onReserveDetail(reservation.id, reservation.vehicle?.id ?: 0, reservation.online ?: true)
            }
        ,
        shape = RoundedCornerShape(AppF2GTheme.dimens.size16)
    )
    {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The vehicle's main image is used only when the reservation has no category but does
            // have a vehicle. In every other case, including both being null, categoryImg is used,
            // falling back to an empty string when it is null.
            ImageFromURL (
                if (reservation.category == null && reservation.vehicle != null) {
                    reservation.vehicle!!.mainImageUrl ?: ""
                } else {
                    reservation.categoryImg ?: ""
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(228.dp)

            )

            // Comparing with false shows the tag only when online is explicitly false, so a null
            // online shows no offline tag.
            if (reservation.online == false) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(AppF2GTheme.dimens.size16),
                ) {

                    TagCard(
                        borderColor = colorResource(id = R.color.colorOnSurface).copy(0.5f),
                        backgroundColor = colorResource(id = R.color.colorOnSurface).copy(0.5f),
                        contentColor = colorResource(id = R.color.colorSurface),
                        padding = AppF2GTheme.dimens.size12,
                        text = "common.offline".localized()
                    )
                }


            }

            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(AppF2GTheme.dimens.size16),
            ) {

                TagCard(
                    borderColor = colorResource(id = R.color.colorOnSurface).copy(0.5f),
                    backgroundColor = colorResource(id = R.color.colorOnSurface).copy(0.5f),
                    contentColor = colorResource(id = R.color.colorSurface),
                    padding = AppF2GTheme.dimens.size12,
                    text = "#" + reservation.rentalId
                )
            }


            // The panel is colorOnSurface at 0.6 alpha, a little more opaque than the 0.5 tags.
            // BottomCenter alignment within the Box lays it over the lower part of the image.
            val cardBackground = CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.colorOnSurface).copy(0.6f)
            )
            Card (
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(AppF2GTheme.dimens.size16)
                ,
                colors = cardBackground,
            )
            {

                // The padding arguments run start, top, end, bottom: 6.dp at the sides and size16
                // above and below.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            6.dp,
                            AppF2GTheme.dimens.size16,
                            6.dp,
                            AppF2GTheme.dimens.size16
                        )
                    ,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The "reserve_date" value is split on "|". altLabel[0] labels the start date
                    // and altLabel[1] labels the end date, so the localized value needs at least
                    // one "|" for the second label to exist.
                    val altLabel = "reserve_date".localized().split("|")

                    // This column and the status column each take weight 1f, splitting the row in
                    // half. The dates line up at the start and the status at the end.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(5.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = altLabel[0],
                            style = TextStyle(
                                fontSize = 13.sp,
                                color = Color.Black,
                                fontWeight = FontWeight.Normal
                            )
                        )
                        TitleBoldComposable(
                            modifier = Modifier,
                            text = reservation.dateStart.toDateFormat0()
                        )


                        Text(
                            text = altLabel[1],
                            style = TextStyle(
                                fontSize = 13.sp,
                                color = Color.Black,
                                fontWeight = FontWeight.Normal
                            )
                        )
                        TitleBoldComposable(
                            modifier = Modifier,
                            text = reservation.dateFinish.toDateFormat0()
                        )
                    }

                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(5.dp),
                        horizontalAlignment = Alignment.End,
                    ) {
                        Text(
                            text = "common.status".localized(),
                            style = TextStyle(
                                fontSize = 13.sp,
                                color = Color.Black,
                                fontWeight = FontWeight.Normal
                            )
                        )
                        // A null status is replaced by "1" before GetStatus is called, so the card
                        // always shows GetStatus's text for some status code.
                        TitleBoldComposable(
                            modifier = Modifier,
                            text = GetStatus(status = reservation.status ?: "1")
                        )
                    }
                }
            }


        }






    }
}

/**
 * Lazy list of subscription cards on their own, built the same way as the subscription half of
 * ReservesList. Its reserves parameter holds SubscriptionCreated items.
 */
@Composable
fun SubscriptionsList(
    reserves: ArrayList<SubscriptionCreated>?,
    userLocation: LatLng?,
    onSubscriptionDetail: (Int,Boolean) -> Unit,
) {

    LazyColumn {
        val currentList = (reserves ?: arrayListOf())
        items(currentList) { subscription ->
            SubscriptionItem(subscription = subscription, userLocation = userLocation, onSubscriptionDetail = onSubscriptionDetail)
        }
    }


}

/**
 * Card for one subscription, with the same layout as ReserveItem. The differences are that the
 * top-end tag shows the distance from userLocation to the branch office, and the subscription's
 * fields are read with null checks.
 */
@Composable
fun SubscriptionItem(subscription: SubscriptionCreated, userLocation: LatLng?, onSubscriptionDetail: (Int,Boolean) -> Unit) {


    Card (
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppF2GTheme.dimens.size12)
            .padding(top = AppF2GTheme.dimens.size12)
            .clip(RoundedCornerShape(AppF2GTheme.dimens.size16))
            .animateContentSize()
            .clickable {
                // idRental is converted with toInt(), and a missing idRental gives 0. A null
                // online counts as offline here, so tapping such a card shows the offline notice
                // instead of the detail.
                onSubscriptionDetail(subscription.idRental?.toInt() ?: 0,subscription.online ?: false)
            },
        shape = RoundedCornerShape(AppF2GTheme.dimens.size16)
    )
    {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Unlike ReserveItem, there is no choice between a vehicle and a category image. The
            // subscription's image is used, or an empty string when it is null.
            ImageFromURL (
                subscription.image ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(228.dp)

            )

            // As in ReserveItem, the offline tag appears only when online is explicitly false.
            if (subscription.online == false) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(AppF2GTheme.dimens.size16),
                ) {

                    TagCard(
                        borderColor = colorResource(id = R.color.colorOnSurface).copy(0.5f),
                        backgroundColor = colorResource(id = R.color.colorOnSurface).copy(0.5f),
                        contentColor = colorResource(id = R.color.colorSurface),
                        padding = AppF2GTheme.dimens.size12,
                        text = "common.offline".localized()
                    )
                }


            }

            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(AppF2GTheme.dimens.size16),
            ) {

                // Distance to the branch office, in kilometres converted to the user's units
                val branchLatitude = subscription.branchOffice?.latitude
                val branchLongitude = subscription.branchOffice?.longitude
                val geographicalDistance = if (userLocation != null && branchLatitude != null && branchLongitude != null) MetricUtil.changeUnitSymbol((distanceBetween(userLocation, LatLng(branchLatitude, branchLongitude))) / 1000, AppPreferenceManager().getUserUnits()) else ""

                // With no user location the tag title is empty. A branch office with no
                // coordinates also leaves the tag title empty. The raw result is divided by 1000 before
                // changeUnitSymbol, so 2500 becomes 2.5.
                TagCard(
                    borderColor = colorResource(id = R.color.colorOnSurface).copy(0.5f),
                    backgroundColor = colorResource(id = R.color.colorOnSurface).copy(0.5f),
                    contentColor = colorResource(id = R.color.colorSurface),
                    padding = AppF2GTheme.dimens.size12,
                    text = geographicalDistance ?: ""
                )
            }

            val cardBackground = CardDefaults.cardColors(
                containerColor = colorResource(id = R.color.colorOnSurface).copy(0.6f)
            )
            Card (
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(AppF2GTheme.dimens.size16),
                colors = cardBackground)
            {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            6.dp,
                            AppF2GTheme.dimens.size16,
                            6.dp,
                            AppF2GTheme.dimens.size16
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The same split as in ReserveItem: altLabel[0] labels the start date and
                    // altLabel[1] labels the end date.
                    val altLabel = "reserve_date".localized().split("|")

                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(5.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = altLabel[0],
                            style = TextStyle(
                                fontSize = 13.sp,
                                color = Color.Black,
                                fontWeight = FontWeight.Normal
                            )
                        )
                        // A null start or end date shows an empty title, and toDateFormat0 is not
                        // called for it.
                        TitleBoldComposable(
                            modifier = Modifier,
                            text = subscription.startDate?.toDateFormat0() ?: ""
                        )


                        Text(
                            text = altLabel[1],
                            style = TextStyle(
                                fontSize = 13.sp,
                                color = Color.Black,
                                fontWeight = FontWeight.Normal
                            )
                        )
                        TitleBoldComposable(
                            modifier = Modifier,
                            text = subscription.endDate?.toDateFormat0() ?: ""
                        )
                    }

                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(5.dp),
                        horizontalAlignment = Alignment.End,
                    ) {
                        Text(
                            text = "common.status".localized(),
                            style = TextStyle(
                                fontSize = 13.sp,
                                color = Color.Black,
                                fontWeight = FontWeight.Normal
                            )
                        )
                        // The status text comes straight from the subscription's status object.
                        // GetStatus runs only when status or its text is null, and then with "1",
                        // matching ReserveItem's fallback.
                        TitleBoldComposable(
                            modifier = Modifier,
                            text = subscription.status?.text ?: GetStatus(status = "1")
                        )
                    }
                }
            }

        }


    }
}
