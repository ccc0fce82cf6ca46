/*
 * Shows a reservation that has already been created, as one Compose screen. Header images sit
 * above two pager tabs, booking details and vehicle, with an action footer at the bottom and
 * overlays layered on top. All state is read from LiveData in three view models through
 * observeAsState, so the screen recomposes whenever they emit. User actions leave either through
 * the callback interfaces or through view model setters. Each overlay, such as the actions menu,
 * cancel sheet, price detail, tip alert and change-log dialog, is shown while its view model flag
 * or value is set, and its dismiss handler resets that flag.
 */
package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.livedata.observeAsState
import com.melledor.core.R
import com.melledor.core.compose.components.TabRowItem
import com.melledor.core.compose.reservation.viewmodel.CancelReservationViewModel
import com.melledor.core.compose.reservation.viewmodel.ReserveCreatedVM
import com.melledor.core.compose.reservation.viewmodel.TablePaymentsVM
import com.melledor.core.compose.reservation.viewmodel.VehicleNewViewModel
import com.melledor.core.compose.subscriptions.ui.pages.TabsRentalNotFinished
import com.melledor.core.extensions.localized
import com.melledor.core.models.AdditionalService
import com.melledor.core.models.Category
import com.melledor.core.models.Extra
import com.melledor.core.models.GenericObject
import com.melledor.core.models.Payment
import com.melledor.core.models.Reservation
import com.melledor.core.models.TipReservation
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.compose.ActionItem
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Body2Strong
import com.melledor.core.ui.compose.CardAlert
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.compose.MoreActionsComponents
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.compose.buttons.InfoButton
import com.melledor.core.ui.compose.buttons.WarningButton
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.StyleUtil
import com.google.android.gms.maps.model.LatLng
import java.util.Date

/**
 * Entry composable for the created-reservation screen. It reads every piece of state it needs from
 * the view models and passes plain values down to the child composables. The booking-tab callbacks
 * and the footer callbacks both go through the same ReserveCreatedDetailCallbacks instance.
 */
@Composable
fun ReserveCreatedDetail(
    reserveCreatedVM: ReserveCreatedVM = hiltViewModel(),
    cancelVM: CancelReservationViewModel = hiltViewModel(),
    vehicleVM: VehicleNewViewModel,
    paymentsVM: TablePaymentsVM = hiltViewModel(),
    paymentsCallbacks: TablePaymentsCallbacks,
    callbacks: ReserveCreatedDetailCallbacks
) {

    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    // The pager indexes tabRowItems by position, so the count returned here must not exceed the
    // two tabs built below, or tabRowItems[position] would go out of range.
    val pagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f,
    ) {
        ReserveCreatedPagerCount()
    }

    // Initial values give the first composition usable defaults, such as no skeleton and empty
    // lists, before the LiveData has emitted anything.
    val isLoading by reserveCreatedVM.isLoading.observeAsState(initial = false)

    // With no initial value, the reservation stays null until the view model emits, which is why
    // every read further down uses safe calls and fallbacks.
    val reservation by reserveCreatedVM.reservation.observeAsState()
    val category by reserveCreatedVM.category.observeAsState()
    val categoryImages by reserveCreatedVM.categoryImages.observeAsState(initial = ArrayList<String>())
    val extras by reserveCreatedVM.extras.observeAsState(initial = ArrayList<Extra>())
    val optionalServices by reserveCreatedVM.optionalServices.observeAsState(initial = ArrayList<AdditionalService>())
    val tipsReservation by reserveCreatedVM.tipsReservation.observeAsState(initial = ArrayList<TipReservation>())
    val tipReservationSelected by reserveCreatedVM.tipReservationSelected.observeAsState()

    val isVisibleItemsReserve by reserveCreatedVM.isVisibleItemsReserve.observeAsState(initial = false)

    val isBailUnpaid by paymentsVM.isBailUnpaid.observeAsState(initial = false)

    val itemsReserve by reserveCreatedVM.itemsReserve.observeAsState(initial = ArrayList<ActionItem>())

    val isVisibleCancelReservation by reserveCreatedVM.isVisibleCancelReservation.observeAsState(
        initial = false
    )

    val isVisibleBluetoothInfo by reserveCreatedVM.isVisibleBluetoothInfo.observeAsState(initial = false)

    val isReserveModifyValidated by reserveCreatedVM.isReserveModifyValidated.observeAsState(false)
    val vehicleImages by vehicleVM.vehicleImages.observeAsState()
    val vehicle by vehicleVM.vehicle.observeAsState()
    val brandImage by vehicleVM.brandImage.observeAsState("")
    val isVisibleDetailPrice by vehicleVM.isVisibleDetailPrice.observeAsState(false)
    val details by vehicleVM.details.observeAsState(initial = ArrayList<GenericObject>())

    // This list is rebuilt on every recomposition, so each tab lambda captures the latest observed
    // values rather than stale ones.
    val tabRowItems = listOf(
        TabRowItem(
            title = "common.booking".localized(),
            screen = {
                ReservePage(
                    reservation = reservation,
                    category = category,
                    extras = extras,
                    optionalServices = optionalServices,
                    tipsReservation = tipsReservation,
                    tablePaymentsVM = paymentsVM,
                    paymentsCallbacks = paymentsCallbacks,
                    callbacks = callbacks
                )
            },
        ),
        TabRowItem(
            title = "common.vehicle".localized(),
            screen = {
                ReserveVehiclePage(
                    vehicleNewViewModel = vehicleVM,
                    vehicle = vehicle,
                    brandImage = brandImage,
                    category = category,
                    isCreated = true,
                    onWhatsAppMessage = { callbacks.onWhatsAppMessage(it) }
                )
            },
        )
    )

    // Elvis binds tighter than the comparisons, so this reads now >= (dateStart ?: 0) && now <
    // (dateFinish ?: 0), using Date().time in epoch milliseconds. For example, with start 1000 and
    // finish 2000, now 1500 is true and now 2000 is false. A null reservation gives false, because
    // now is never below 0.
    val canStartTravel =
        Date().time >= reservation?.dateStart ?: 0L && Date().time < reservation?.dateFinish ?: 0L
    // A pending reservation status or an unpaid bail both switch the footer to a pay button, and
    // that button takes priority over starting the trip.
    val isSomePayPending = reservation?.status == "PEN" || isBailUnpaid == true
    val message = reservation?.message
    // Either unlock code counts as Bluetooth, and only changes which start button and callback the
    // footer uses.
    val isBLE = reservation?.vehicle?.startingUnlockType == "BLN" ||
            reservation?.vehicle?.startingUnlockType == "BLE"

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Category images take precedence as soon as a category is loaded; vehicle images are
            // used only while category is null.
            VehicleImagesRental(
                vehicleImages = if (category != null) categoryImages else vehicleImages,
                onBack = { callbacks.onBack() }
            )

            // The weight gives the tabs and pager all the height left over, so ContinueSection
            // below keeps its natural size pinned at the bottom of the screen.
            Column(
                modifier = Modifier
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                TabsRentalNotFinished(
                    pagerState = pagerState,
                    tabRowItems = tabRowItems,
                    coroutineScope = coroutineScope
                )

                // The pager pages scroll vertically inside this weighted column and share a single
                // scroll state across both tabs.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(scrollState),
                ) {
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize()
                    ) { position ->
                        tabRowItems[position].screen()
                    }
                }
            }

            ContinueSection(
                canStartTravel = canStartTravel,
                isSomePayPending = isSomePayPending,
                message = message,
                isBLE = isBLE,
                payments = reservation?.payments,
                onContinue = { callbacks.onContinue() },
                onContinueBLE = { callbacks.onContinueBLE() },
                onPayNow = { payment -> callbacks.onPayNow(payment) }
            )
        }

        // Declared after the main Column inside the same Box, so the skeleton is drawn on top of
        // the content while loading.
        if (isLoading) {
            ReserveDetailSkeleton()
        }

        // A second full-size layer, drawn above the content and the skeleton, so the actions menu
        // and the floating button are never covered.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            AnimatedVisibility(
                visible = isVisibleItemsReserve,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                MoreActionsComponents(
                    actions = itemsReserve,
                    onDismiss = { reserveCreatedVM.setVisibleItemsReserve(false) },
                    onActionSelected = ReserveCreatedActionHandler(reserveCreatedVM, callbacks)
                )
            }

            FloatingActionButton(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        end = AppF2GTheme.dimens.size16,
                        bottom = AppF2GTheme.dimens.size96
                    ),
                shape = CircleShape,
                containerColor = colorResource(R.color.colorPrimary),
                onClick = { reserveCreatedVM.setVisibleItemsReserve(!isVisibleItemsReserve) }
            ) {
                val icon = if (!isVisibleItemsReserve) {
                    R.drawable.square_and_pencil
                } else {
                    R.drawable.xmark
                }

                IconTinted(
                    icon = icon,
                    tint = colorResource(R.color.colorSurface)
                )
            }
        }

        // The sheet is always composed and shows or hides itself from the flag. On cancel, the
        // flag is cleared before the callback fires, so the sheet does not stay open over whatever
        // the callback does next.
        CancelReservationBottomSheet(
            model = cancelVM,
            isVisibleCancelReservation = isVisibleCancelReservation,
            reservation = reservation,
            onDismiss = {
                reserveCreatedVM.setVisibleCancelReservation(false)
            },
            onCancel = {
                reserveCreatedVM.setVisibleCancelReservation(false)
                callbacks.onCancelledReservation()
            }
        )

        // The price breakdown is driven by the vehicle view model's flag, not the reservation one.
        // A null details list falls back to an empty one.
        if (isVisibleDetailPrice) {
            AlertDetailPrice(
                details = details ?: arrayListOf(),
                onClickOut = { vehicleVM.setVisibleDetailPrice(false) }
            )
        }

        // The alert stays up for as long as a tip is selected, and dismissing it clears the
        // selection back to null.
        tipReservationSelected?.let {
            AlertTipSelected(
                reservation = it,
                onDismiss = { reserveCreatedVM.setTipReservationSelected(null) }
            )
        }

        // The change-log dialog is shown while the validated flag is true; LogsReserve clears that
        // flag itself when dismissed.
        if (isReserveModifyValidated) {
            LogsReserve(
                reserveCreatedVM = reserveCreatedVM,
                reservation = reservation
            )
        }
    }
}

/**
 * Wraps the change-log content in a dialog card. Dismissing it only resets the view model flag,
 * which removes the dialog on the next recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LogsReserve(
    reserveCreatedVM: ReserveCreatedVM,
    reservation: Reservation?
) {
    BasicAlertDialog(
        onDismissRequest = { reserveCreatedVM.setVisibleReserveModifyValidated(false) },
        content = {
            CardAlert {
                logsReserveContent(reservation, reserveCreatedVM)
            }
        })
}

/**
 * Content of the booking tab. It takes plain values rather than observing view models itself,
 * except for the payments table, which receives its own view model.
 */
@Composable
fun ReservePage(
    reservation: Reservation?,
    category: Category?,
    extras: ArrayList<Extra>?,
    optionalServices: ArrayList<AdditionalService>?,
    tipsReservation: ArrayList<TipReservation> ?,
    tablePaymentsVM: TablePaymentsVM,
    paymentsCallbacks: TablePaymentsCallbacks,
    callbacks: ReserveCreatedDetailCallbacks
) {

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A null reservation yields placeholder data: id 0, an empty price, dates of 0L, and a
        // time zone taken from preferences when the vehicle has none. needPayment is false and
        // onClickPay does nothing because paying is handled by the payments table and the footer.
        // checkTask is true only when the change log has entries.
        ReserveMinDetail(
            reserveMinData = ReserveMinData(
                rentalId = reservation?.rentalId ?: 0,
                price = reservation?.price?.toStringWithTaxFormattedAndCurrency() ?: "",
                dateStart = reservation?.dateStart ?: 0L,
                dateFinish = reservation?.dateFinish ?: 0L,
                timeZone = reservation?.vehicle?.ownerTimeZone
                    ?: AppPreferenceManager().getOwnerTimeZone(),
                kmIncluded = StyleUtil.formatDoubleToString(reservation?.extentDistance?.value),
                additionalCost = reservation?.additionalCost,
                needPayment = false,
                packRate = reservation?.packRate,
                onClickPrice = { callbacks.onReservePrice() },
                onClickPay = {},
                checkTask = reservation?.changeLog.isNullOrEmpty().not(),
                showChangeLog = { callbacks.onClickLog() }
            )
        )

        SectionSpacer()

        ReservePayments(
            tablePaymentsVM = tablePaymentsVM,
            tablePaymentsCallbacks = paymentsCallbacks
        )

        SectionSpacer()

        // The whole location block appears only if at least one of the five location sources is
        // present, so the fallback branch below always has a branch office or station from one
        // source or another.
        AnimatedVisibility(
            visible = reservation?.vehicle?.branchOffice != null ||
                    reservation?.branchStart != null ||
                    reservation?.branchFinish != null ||
                    reservation?.vehicle?.station != null ||
                    category?.branchOffice != null
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {

                // Sources are tried in priority order: the reservation's own branches, then the
                // category branch office, then the vehicle's branch office or station. The null
                // checks on reservation let the compiler treat it as non-null inside this branch.
                // When only branchFinish is set, this branch draws nothing.
                if (reservation?.branchStart != null || reservation?.branchFinish != null) {
                    reservation.branchStart?.let {
                        ReserveLocation(
                            title = "mobile.booking.bookingLocaUpper".localized(),
                            locationName = it.name,
                            locationAddress = it.positionStr ?: "",
                            locationPosition = LatLng(it.latitude, it.longitude),
                            onClick = { callbacks.onClickInstructions(it) },
                            onClickMap = { callbacks.onClickMap(it) },
                            branchFinish = {
                                branchStartContent(reservation, callbacks)
                            },
                            message = it.text
                        )

                        SectionSpacer()
                    }
                } else {
                    if (category?.branchOffice != null) {
                        category.branchOffice?.let {
                            ReserveLocation(
                                title = "mobile.booking.bookingLocaUpper".localized(),
                                locationName = it.name ?: "",
                                locationAddress = it.positionStr ?: "",
                                locationPosition = LatLng(it.latitude, it.longitude),
                                onClick = { callbacks.onClickInstructions(it) },
                                onClickMap = { callbacks.onClickMap(it) },
                                message = it.text,
                            )
                        }
                    } else {
                        // Each field prefers the vehicle's branch office and falls back to its
                        // station. For example, a station-only vehicle gets the station's address
                        // and coordinates but an empty name, and the coordinates reach 0.0, 0.0
                        // only if both are missing.
                        val station = reservation?.vehicle?.station
                        ReserveLocation(
                            title = "mobile.booking.bookingLocaUpper".localized(),
                            locationName = reservation?.vehicle?.branchOffice?.name ?: "",
                            locationAddress = reservation?.vehicle?.branchOffice?.positionStr
                                ?: station?.positionStr ?: "",
                            locationPosition = LatLng(
                                reservation?.vehicle?.branchOffice?.latitude ?: station?.latitude
                                ?: 0.0,
                                reservation?.vehicle?.branchOffice?.longitude ?: station?.longitude
                                ?: 0.0
                            ),
                            onClick = { callbacks.onClickInstructions(it) },
                            onClickMap = { callbacks.onClickMap(it) },
                            message = reservation?.vehicle?.branchOffice?.text
                                ?: station?.text
                        )
                    }

                    SectionSpacer()
                }
            }
        }

        // Franchise text is shown only when it is neither null nor blank.
        AnimatedVisibility(
            visible = !reservation?.franchiseSelected.isNullOrBlank(),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                FranchiseInfo(
                    franchiseText = reservation?.franchiseSelected,
                )

                SectionSpacer()
            }
        }

        ExtrasAndServices(
            reservation = reservation,
            extras = extras,
            optionalServices = optionalServices,
        )

        // Tips are given the vehicle's fuel code, or an empty string when the vehicle or its fuel
        // type is missing.
        ReserveTips(
            tipsReservation = tipsReservation ?: arrayListOf(),
            petrolTypeVehicle = reservation?.vehicle?.petrol?.code ?: "",
            onClick = { callbacks.onTipReservationSelected(it) }
        )

        SectionSpacer()
        SectionSpacer()
        SectionSpacer()
    }
}

/**
 * Picks one footer control in strict order: a pay button if anything is pending, otherwise a start
 * button during the rental window, otherwise the reservation's informative message.
 */
@Composable
private fun ContinueSection(
    canStartTravel: Boolean,
    isSomePayPending: Boolean,
    message: String?,
    isBLE: Boolean,
    payments: ArrayList<Payment>?,
    onContinue: () -> Unit,
    onContinueBLE: () -> Unit,
    onPayNow: (Payment) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.colorSurface)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MediumDivider()

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppF2GTheme.dimens.size16),
            contentAlignment = Alignment.TopStart
        ) {
            if (isSomePayPending) {
                // The first unpaid payment only chooses the label: a bail-type payment gets a "pay
                // bail" title built from two localized strings, and anything else, including no
                // payment at all, gets the generic pay-reservation title.
                val payment = getFirstUnpaidPayment(payments)

                val title = if (payment?.type == "BAI") {
                    "mobile.payments.pay".localized() +
                            " ${"mobile.booking.bail".localized().lowercase()}"
                } else {
                    "reserve.payReservation".localized()
                }

                // The click looks the payment up again and does nothing when none matches. That
                // happens, for example, when the status is pending but no payment is in an unpaid
                // state, or when the payments list is null.
                WarningButton(
                    text = title,
                    onClick = {
                        getFirstUnpaidPayment(payments)?.let(onPayNow)
                    }
                )
            } else if (canStartTravel) {
                if (isBLE) {
                    InfoButton(
                        text = "mobile.vehicleDetail.startRent".localized(),
                        onClick = onContinueBLE
                    )
                } else {
                    ColoredButton(
                        text = "mobile.vehicleDetail.startRent".localized(),
                        onClick = onContinue
                    )
                }
            } else {
                // Outside the rental window with nothing to pay, the reservation message is shown;
                // a null message gives an empty panel.
                MessageInformativePanel(
                    message = message ?: ""
                )
            }
        }
    }
}

/**
 * Returns the first payment, in list order, whose state is one of the two unpaid codes, or null
 * for a null or empty list or when none match. For example, for states [PAI, UNP, PND] it returns
 * the second payment.
 */
private fun getFirstUnpaidPayment(payments: ArrayList<Payment>?): Payment? {
    return if (payments.isNullOrEmpty()) {
        null
    } else {
        payments.find { payment ->
            payment.state != null && (payment.state == "UNP" || payment.state == "PND")
        }
    }
}

/**
 * Non-clickable info card: a tinted background at 10% alpha with an info icon and bold text.
 */
@Composable
fun MessageInformativePanel(message: String) {
    Card(
        shape = RoundedCornerShape(
            size = AppF2GTheme.dimens.size16
        ),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.colorInfo).copy(alpha = 0.1f)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppF2GTheme.dimens.size16),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            IconTinted(
                icon = R.drawable.info_circle_fill,
                tint = colorResource(R.color.colorInfo)
            )

            Body2Strong(
                modifier = Modifier.padding(start = AppF2GTheme.dimens.size16),
                text = message,
                textAlign = TextAlign.Start
            )
        }
    }
}

/**
 * Same card as MessageInformativePanel but tappable.
 */
@Composable
fun MessageInformativePanelClickable(
    message: String,
    onClick: () -> Unit
) {
    // The clip comes before clickable so the ripple follows the rounded corners instead of the
    // card's rectangular bounds.
    Card(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    size = AppF2GTheme.dimens.size16
                )
            )
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(
            size = AppF2GTheme.dimens.size16
        ),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.colorInfo).copy(alpha = 0.1f)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppF2GTheme.dimens.size16),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            IconTinted(
                icon = R.drawable.info_circle_fill,
                tint = colorResource(R.color.colorInfo)
            )

            Body2Strong(
                modifier = Modifier.padding(start = AppF2GTheme.dimens.size16),
                text = message,
                textAlign = TextAlign.Start
            )
        }
    }
}

/**
 * Footer of the pick-up location card: the return branch, when the booking is returned somewhere
 * else than where it starts. Tapping it opens the return branch in the maps app.
 */
@Composable
private fun branchStartContent(reservation: Reservation?, callbacks: ReserveCreatedDetailCallbacks) {
    // Without a return branch nothing is drawn, and the early return also lets the compiler treat
    // reservation as non-null on the next line.
    val branchFinish = reservation?.branchFinish ?: return
    // A return branch with the same id as the start branch is skipped, so the footer appears only
    // for one-way bookings.
    if (branchFinish.id == reservation.branchStart?.id) return
    // Clickable is applied before padding, so the whole padded area, not just the text, opens the
    // map at the return branch's coordinates.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { callbacks.onClickMap(LatLng(branchFinish.latitude, branchFinish.longitude)) }
            .padding(AppF2GTheme.dimens.size16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MediumDivider()
        SectionSpacer()
        Body2Strong(text = "common.returnLocation".localized())
        Body2(text = branchFinish.name, textAlign = TextAlign.Start)
        Body2(text = branchFinish.positionStr ?: "", textAlign = TextAlign.Start)
    }
}
