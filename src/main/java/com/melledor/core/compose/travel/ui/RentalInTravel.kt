/*
 * Shows the screen for a rental that is in progress. It observes LiveData from RentalInTravelVM
 * and VehicleNewViewModel, and passes the values into a two-page pager: one page for the rental
 * and one for the vehicle. Under the pager sits a finish button, and above everything sit an
 * actions overlay and three dialogs. Which rental sections appear depends on the reserveType text
 * of the travel response, "USC" or "FRE". User actions leave the screen through
 * RentalInTravelCallbacks or go back as setter calls on the view models, and those setters close
 * the dialogs and overlays by changing the observed flags.
 */
package com.melledor.core.compose.travel.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.components.CardSectionStyle
import com.melledor.core.compose.components.TitleCardSection
import com.melledor.core.compose.reservation.ui.AlertDetailPrice
import com.melledor.core.compose.reservation.ui.AlertTipSelected
import com.melledor.core.compose.reservation.ui.CategoryVehicleEquipment
import com.melledor.core.compose.reservation.ui.DownloadAnnex
import com.melledor.core.compose.reservation.ui.ReserveLocation
import com.melledor.core.compose.reservation.ui.ReserveMinDetailItem
import com.melledor.core.compose.reservation.ui.ReserveMinDetailItemOnClick
import com.melledor.core.compose.reservation.ui.ReserveRestrictions
import com.melledor.core.compose.reservation.ui.ReserveTips
import com.melledor.core.compose.reservation.ui.ReserveVehicle
import com.melledor.core.compose.reservation.ui.ReserveVehicleData
import com.melledor.core.compose.reservation.ui.ReserveWhatsAppBusinessWithRating
import com.melledor.core.compose.reservation.ui.TablePaymentsCallbacks
import com.melledor.core.compose.reservation.ui.TablePaymentsRental
import com.melledor.core.compose.reservation.ui.VehicleDescription
import com.melledor.core.compose.reservation.ui.VehicleOwnerCard
import com.melledor.core.compose.reservation.ui.VehicleSection
import com.melledor.core.compose.reservation.viewmodel.TablePaymentsVM
import com.melledor.core.compose.reservation.viewmodel.VehicleNewViewModel
import com.melledor.core.compose.subscriptions.ui.pages.TabsRentalNotFinished
import com.melledor.core.compose.travel.viewmodel.RentalInTravelVM
import com.melledor.core.extensions.formatDouble
import com.melledor.core.extensions.isNullOrZero
import com.melledor.core.extensions.localized
import com.melledor.core.models.Category
import com.melledor.core.models.Payment
import com.melledor.core.models.Rental
import com.melledor.core.models.Reservation
import com.melledor.core.models.TipReservation
import com.melledor.core.models.Vehicle
import com.melledor.core.models.VehicleEquipment
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.CardAlert
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.CalendarUtil
import com.melledor.core.utils.MotionLayoutUtil
import com.melledor.core.webservice.travel.ResponseUserInTravel
import com.google.android.gms.maps.model.LatLng

/*
 * Screen of a rental in progress: it reads the view-model state, builds the two
 * tabs (rental and vehicle), and lays out the carousel, the tabs, the finish button,
 * the reserve actions and the dialogs.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun RentalInTravel(
    vm: RentalInTravelVM,
    vehicleVM: VehicleNewViewModel,
    paymentsVM: TablePaymentsVM = hiltViewModel(),
    callbacks: RentalInTravelCallbacks
) {
    // Each observeAsState subscribes for the lifetime of this composition, and a change recomposes
    // the screen. The initial values (empty lists, false) give a value before the LiveData first
    // emits. The other states start as null until then.
    val vehicleImages by vehicleVM.vehicleImages.observeAsState(arrayListOf())
    val userInTravel by vm.userInTravel.observeAsState()
    val rental by vm.rental.observeAsState()
    val reservation by vm.reservationInRental.observeAsState()
    val vehicle by vehicleVM.vehicle.observeAsState()
    val equipment by vehicleVM.vehicleEquipment.observeAsState()
    val brand by vehicleVM.brandImage.observeAsState()
    val owner by vehicleVM.ownerImage.observeAsState()
    val category by vm.categoryInTravel.observeAsState()
    val isOpenDialog by vm.isVisibleError.observeAsState(false)
    val text by vm.messageError.observeAsState()
    val tips by vm.tipsReservation.observeAsState(arrayListOf())
    val detailsPrice by vehicleVM.details.observeAsState(arrayListOf())
    val tipSelected by vm.tipReservationSelected.observeAsState()
    val isVisibleDetails by vehicleVM.isVisibleDetailPrice.observeAsState(false)
    val isVisibleItemsReserve by vm.isVisibleItemsReserve.observeAsState(false)
    val itemsReserve by vm.itemsReserve.observeAsState(arrayListOf())
    // One scroll state is kept for the column that holds the pager, so the vertical position
    // survives recomposition.
    val scrollState = rememberScrollState()
    
    // The page count is fixed at 2 because the pager indexes tabRowItems directly. If a tab is
    // added or removed, this count must change with it, or tabRowItems[page] will go out of range.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { 2 })
    val coroutineScope = rememberCoroutineScope()
    
    // Only reserveType "USC" gets the booking label. Every other value, null included, falls back
    // to the rental label.
    val title = when(userInTravel?.reserveType) {
        "USC" -> "common.booking".localized()
        else -> "rental.rental".localized()
    }
    
    // Each tab bundles its title with a screen lambda, which runs only when the pager composes
    // that page. The vehicle-price lambda flips a flag in vehicleVM, which opens the detail dialog
    // further down. The other lambdas only forward to the callbacks.
    val tabRowItems = listOf(
        com.melledor.core.compose.components.TabRowItem(
            title = title,
            screen = {
                RentalPage(
                    vm, rental, vehicle, reservation, userInTravel, tips ?: arrayListOf(), paymentsVM,
                    { vehicleVM.setVisibleDetailPrice(true) },
                    { callbacks.onClickInstructions() },
                    { callbacks.onClickMap(it) },
                    { callbacks.onPayPendingPayment(it) },
                    { callbacks.onTipReservationSelected(it) },
                    { callbacks.onDownloadAnnex() },
                    { callbacks.onDownloadAnnexPayment(it) }
                )
            }
        ),
        com.melledor.core.compose.components.TabRowItem(
            title = "common.vehicle".localized(),
            screen = {
                VehicleInRentalPage(vehicle, category, brand, owner, equipment) {
                    // The argument is passed through unchanged from the vehicle page's WhatsApp
                    // action.
                    callbacks.onWhatsApp(it)
                }
            }
        )
    )
    
    // Children of this Box are drawn in order, so the overlay layer and then the dialogs are
    // painted over the main column.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The back action in the image carousel dismisses the whole screen through the
            // callback.
            CarrouselRentalImagesWithBackButton(images = vehicleImages) {
                callbacks.onDismiss()
            }
            // weight(1f) gives this column all the height left between the carousel and the finish
            // bar.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(colorResource(R.color.colorBackground)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The tabs get the same pagerState and coroutine scope as the pager below, so both
                // read and move one page index.
                TabsRentalNotFinished(pagerState, tabRowItems, coroutineScope)

                // The pager sits inside this scrolling column, so a tall page scrolls as a whole
                // inside the weighted area.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(scrollState)
                ) {
                    // The page index from the pager selects the matching tab's screen lambda.
                    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                        tabRowItems[page].screen()
                    }
                }
            }
            // The finish bar stays outside the weighted column, so it is pinned at the bottom and
            // never scrolls.
            Column(modifier = Modifier.fillMaxWidth().background(colorResource(R.color.colorSurface))) {
                com.melledor.core.ui.MediumDivider()
                // The finish button is disabled until the travel response has loaded.
                val isEnabled = userInTravel != null
                // A tap only reports finishing through callbacks.onFinish; nothing in the screen
                // state changes here.
                com.melledor.core.ui.compose.buttons.ErrorButton(
                    enabled = isEnabled,
                    text = "issueActions.FIN".localized(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppF2GTheme.dimens.size16)
                ) {
                    callbacks.onFinish()
                }
            }
        }
        
        // FABs layer sobre el contenido
        Box(modifier = Modifier.fillMaxSize()) {
            // The actions sheet fades in and out with isVisibleItemsReserve. Its own dismiss
            // clears the flag through the view model.
            AnimatedVisibility(
                visible = isVisibleItemsReserve,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Only two action types are handled. Any other selected type is ignored and the
                // sheet stays as the view model leaves it.
                com.melledor.core.ui.compose.MoreActionsComponents(
                    actions = itemsReserve,
                    onDismiss = { vm.setVisibleItemsReserve(false) },
                    onActionSelected = {
                        // Types are compared as text, as setActionsOfReserve builds them.
                        when (it.type) {
                            MotionLayoutUtil.REDUCE_RESERVATION.toString() -> callbacks.onReduceReservation()
                            MotionLayoutUtil.EXTEND_RESERVATION.toString() -> callbacks.onExtendReservation()
                        }
                    }
                )
            }

            // The toggle button exists only for "USC" reservations, so only they can open the
            // reserve actions.
            if (userInTravel?.reserveType == "USC") {
                // A tap flips the current flag through the view model, so the same button opens
                // and closes the sheet. Its bottom padding keeps it above the finish bar.
                FloatingActionButton(
                    onClick = { vm.setVisibleItemsReserve(!isVisibleItemsReserve) },
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(bottom = AppF2GTheme.dimens.size96, end = AppF2GTheme.dimens.size16),
                    shape = CircleShape,
                    containerColor = colorResource(R.color.colorSurface)
                ) {
                    // The icon follows the flag: a pencil while the sheet is hidden and a cross
                    // while it is shown.
                    IconTinted(
                        if (!isVisibleItemsReserve) R.drawable.square_and_pencil else R.drawable.xmark,
                        colorResource(R.color.colorPrimary)
                    )
                }
            }
        }
        
        // The price-detail dialog is driven by vehicleVM's flag, which the rental page's price row
        // sets to true. Closing it sets the flag to false, which removes it on the next
        // recomposition.
        if(isVisibleDetails) {
            AlertDetailPrice(details = detailsPrice ?: arrayListOf()){
                vehicleVM.setVisibleDetailPrice(false)
            }
        }

        // A selected tip both opens this dialog and supplies its content. Clearing the selection
        // to null is what closes it.
        if (tipSelected != null) {
            AlertTipSelected(reservation = tipSelected) {
                vm.setTipReservationSelected(null)
            }
        }
        
        // The error dialog closes the same way whether the user dismisses it outside or taps OK:
        // both set the view model flag to false. A null message is shown as empty text.
        if (isOpenDialog) {
            BasicAlertDialog(
                onDismissRequest = {
                    vm.setVisibleError(false)
                }
            ) {
                CardAlert {
                    Text(text = text ?: "")
                    TextButton(onClick = { vm.setVisibleError(false) }) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                }
            }
        }
    }
}

// Rental page layout: the main rental block, the payments, the branch locations,
// the restrictions, tips and the annex download.
@Composable
fun RentalPage(
    vm: RentalInTravelVM,
    rental: Rental?,
    vehicle: Vehicle?,
    reservation: Reservation?,
    travel: ResponseUserInTravel?,
    tipsReservation: ArrayList<TipReservation>,
    paymentsVM: TablePaymentsVM,
    onClickPrice: () -> Unit,
    onClickInstructions: (String) -> Unit,
    onClickMap: (LatLng) -> Unit,
    onPayPendingPayment: (Payment) -> Unit,
    onClickTipReservation: (TipReservation) -> Unit,
    onDownloadAnnex: (String) -> Unit,
    onDownloadAnnexPayment: (Int) -> Unit
) {
    // The two download flags come from the rental view model and drive the annex section's
    // progress and error states.
    val isDownloading by vm.isDownloadingContractAnnex.observeAsState(false)
    val isErrorDownloading by vm.isErrorDownloadingContractAnnex.observeAsState(false)

    Column(Modifier.fillMaxWidth()) {
        // Main rental info for USC only
        if (travel?.reserveType == "USC") {
            RentalMain(
                userInTravel = travel,
                rental = rental,
                onClickPrice = onClickPrice,
                reservation = reservation
            )
            SectionSpacer()
        }

        // Detail rental for FRE
        if (travel?.reserveType == "FRE") {
            ThinSectionSpacer()
            RentalDetail(
                travel = travel,
                vehicle = vehicle
            )
            SectionSpacer()
        }

        // Payments
        if (travel?.reserveType == "USC"){
            // The payment table reads its data from paymentsVM. This page only forwards the pay
            // and download actions as callbacks.
            PaymentsRental(
                vm = paymentsVM,
                onPayPendingPayment = { onPayPendingPayment(it) },
                onDownloadPayment = { onDownloadAnnexPayment(it) }
            )
            SectionSpacer()
        }

        // The location block animates in once the reservation has a start or a return branch.
        AnimatedVisibility(
            visible = reservation?.branchStart != null || reservation?.branchReturn != null
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {

                // When this test fails, reservation must be non-null, so the else branch can read
                // reservation.branchStart without a safe call.
                if (reservation?.branchStart == null && reservation?.branchReturn == null) {
                    // Reservation location
                    ReserveLocation(
                        title = localized("mobile.booking.bookingLocaUpper"),
                        locationName = reservation?.vehicle?.branchOffice?.name ?: "",
                        locationAddress = reservation?.vehicle?.branchOffice?.positionStr ?: "",
                        locationPosition = LatLng(
                            reservation?.vehicle?.branchOffice?.latitude ?: 0.0,
                            reservation?.vehicle?.branchOffice?.longitude ?: 0.0
                        ),
                        message = reservation?.vehicle?.branchOffice?.text,
                        onClick = onClickInstructions,
                        onClickMap = onClickMap
                    )
                    SectionSpacer()
                } else {
                    // Branch Start location
                    reservation.branchStart?.let { branch ->
                        ReserveLocation(
                            title = localized("mobile.booking.bookingLocaUpper"),
                            locationName = branch.name,
                            locationAddress = branch.positionStr ?: "",
                            locationPosition = LatLng(
                                branch.latitude ?: 0.0,
                                branch.longitude ?: 0.0
                            ),
                            message = branch.text,
                            onClick = onClickInstructions,
                            onClickMap = onClickMap,
                            branchFinish = {
                                RentalBranchStartContent(
                                    reservation = reservation,
                                    onClickInstructions = onClickInstructions
                                )
                            }
                        )
                        SectionSpacer()
                    }
                }
            }
        }

       SectionSpacer()

        // The franchise section is added only when the selected franchise text is non-blank, so
        // null and whitespace-only values hide it.
        if (reservation?.franchiseSelected?.isNotBlank() == true ) {
            RentalFranchiseSelected(reservation = reservation)
            SectionSpacer()
        }



        // Restrictions
        ReserveRestrictions(
            minimumAge = vehicle?.minimumAge ?: 0,
            oldDrivingLicense = vehicle?.oldDrivingLicense ?: 0
        )
        SectionSpacer()

        // Tips
        if (tipsReservation.isNotEmpty()) {
            // The tips list gets the reservation vehicle's fuel code, or empty text when it is
            // missing. A tap on a tip selects it, which opens the tip dialog on the outer screen.
            ReserveTips(
                tipsReservation,
                reservation?.vehicle?.petrol?.code ?: "",
                onClickTipReservation
            )
            SectionSpacer()
        }

        SectionSpacer()

        // The download runs in the view model. Its completion reads vm.url at that moment and
        // passes the value, or empty text, to onDownloadAnnex. The error close only clears the
        // view model flag.
        DownloadAnnex(
            isDownloadingContractAnnex = isDownloading,
            isErrorDownloadingContractAnnex = isErrorDownloading,
            onCloseDownloadError = { vm.setVisibleErrorDownloadAnnex(false) },
            onDownloadAnnexContract = { vm.downloadPdfRental { onDownloadAnnex(vm.url.value ?: "") } }
        )

        SectionSpacer()
    }
}

/**
 * Draws the payments block: an uppercased title, the payments table between two dividers, and the
 * table's download and pay actions forwarded to the given lambdas.
 */
@Composable
private fun PaymentsRental(
  vm: TablePaymentsVM,
  onPayPendingPayment: (Payment) -> Unit,
  onDownloadPayment: ((Int) -> Unit)
) {

  // The title is localized and then uppercased, so the same key shows in capitals in every locale.
  val paymentsTitle = "common.payments".localized().uppercase()
  TitleCardSection(
      text = paymentsTitle
  )

  MinSectionSpacer()

  MediumDivider()

  TablePaymentsRental(
      tablePaymentsVM = vm,
      tablePaymentsCallbacks = TablePaymentsCallbacks(
          onDownloadPayment = {
            onDownloadPayment(it)
          },
          onPayPayment = {
            onPayPendingPayment(it)
          }
      )
  )

  MediumDivider()

}

/**
 * Draws the booked-franchise card. The reservation's franchiseSelected text sits under an
 * uppercased title, and a missing reservation or text gives an empty body.
 */
@Composable
private fun RentalFranchiseSelected(reservation: Reservation?) {

  val franchiseSelectedTitle = "rental.bookedFranchise".localized().uppercase()
  TitleCardSection(
      text = franchiseSelectedTitle
  )

  MinSectionSpacer()

  CardSectionStyle {

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
      val franchiseSelected = reservation?.franchiseSelected ?: ""
      Body2(text = franchiseSelected)
    }

  }

}

// Rental detail card: pick-up date, fuel picked up, minimum minute cost and minimum time cost.
@Composable
private fun RentalDetail(travel: ResponseUserInTravel?, vehicle: Vehicle?) {
    // Draws the "FRE" detail card. A missing take date becomes 0L and a missing owner time zone
    // becomes empty text before they are formatted by CalendarUtil.
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleCardSection(localized("common.rentalDetail").uppercase())
        MinSectionSpacer()
        CardSectionStyle {
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ReserveMinDetailItem(
                    localized("common.pickUpVehicle"),
                    CalendarUtil.getDayWeekAndMonthAndHourTimeZone(
                        travel?.vehicleTakeDate ?: 0L,
                        vehicle?.owner?.timeZone ?: ""
                    )
                )
                MinSectionSpacer()
                // The fuel level is written as a percentage by appending "%" to the raw value of
                // the travel response.
                ReserveMinDetailItem(
                    localized("common.fuelPickedUp"),
                    "${travel?.fuelTakeLevel}%"
                )
                MinSectionSpacer()
                // The per-minute cost uses the vehicle's free-floating price, formatted with tax
                // and currency, or empty text when there is no price.
                ReserveMinDetailItem(
                    localized("mobile.travel.minMinuteCostTitle"),
                    vehicle?.freeFloatingTravelPrice?.toStringWithTaxFormattedAndCurrency() ?: ""
                )

                MinSectionSpacer()

                // The minimum time row joins the vehicle's formatted minimum rental duration with
                // the unit of the free-floating price, separated by a space.
                ReserveMinDetailItem(
                    localized("mobile.travel.minTimeCost"),
                   "${vehicle?.let { it.minimumRentalDuration.formatDouble() }} ${vehicle?.freeFloatingTravelPrice?.unit}"
                )

            }
        }
    }
}

// Draws the rental details card for a travel reservation.
@Composable
private fun RentalMain(userInTravel: ResponseUserInTravel?, rental: Rental?, onClickPrice: () -> Unit, reservation: Reservation?) {
    // Draws the "USC" main card: the reservation number, the pack name, a clickable price, the
    // start and end dates, the included distance, pack fuel and free cancellation. Rows whose data
    // is missing are skipped, except the price and start date, which fall back to empty text and
    // time 0.
    CardSectionStyle(content = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            if (userInTravel?.reserveType == "USC") {
                // The number is interpolated with a fallback, so a null reservationId shows as
                // empty text.
                ReserveMinDetailItem(
                    title = "mobile.quiz.rentalNum".localized,
                    text = "${userInTravel.reservationId ?: ""}"
                )
            }
            MinSectionSpacer()
            // The pack row shows the localized "pack" label, a colon and the pack name as its
            // title, with empty text.
            if (rental?.packRate != null) {
                ReserveMinDetailItem(title = "pack".localized + ": " + rental.packRate?.name, text = "")
                MinSectionSpacer()
            }
            // remember keyed on onClickPrice keeps the same lambda instance while the parent
            // passes the same callback, so the row is not given a new onClick on each
            // recomposition.
            ReserveMinDetailItemOnClick(
                title = "payment.price".localized,
                text = rental?.price?.toStringWithTaxFormattedAndCurrency() ?: "",
                onClick = remember(onClickPrice) { { onClickPrice() } }
            )
            MinSectionSpacer()
            val labelDate = "common.since".localized
            // Reservations of type "USC" use the reservation start date, the rest use the vehicle take date
            val valueDate =
                if (userInTravel?.reserveType == "USC") CalendarUtil.getDayWeekAndMonthAndHourTimeZone(
                    timeInMillis = reservation?.dateStart ?: 0,
                    timeZone = rental?.owner?.timeZone ?: AppPreferenceManager().ownerTimeZone
                ) else CalendarUtil.getDayWeekAndMonthAndHourTimeZone(
                    timeInMillis = rental?.vehicleTakeDate ?: 0,
                    timeZone = rental?.owner?.timeZone ?: AppPreferenceManager().ownerTimeZone
                )
            // The time zone falls back from the rental owner's zone to the one stored in
            // AppPreferenceManager. For example, a rental with no owner formats dateStart in the
            // stored zone.
            ReserveMinDetailItem(
                title = labelDate,
                text = valueDate
            )
            // The end date shows only for "USC" reservations. It uses reservation.dateFinish, or 0
            // when missing, with the same time zone fallback.
            if (userInTravel?.reserveType == "USC") {
                MinSectionSpacer()
                ReserveMinDetailItem(
                    title = "common.until".localized,
                    text = CalendarUtil.getDayWeekAndMonthAndHourTimeZone(
                        timeInMillis = reservation?.dateFinish ?: 0,
                        timeZone = rental?.owner?.timeZone ?: AppPreferenceManager().ownerTimeZone
                    )
                )
            }
            // The null check on extentDistance.value lets the next line read
            // reservation.extentDistance without safe calls. A value of exactly -1.0 shows the
            // localized "unlimitedO" text. Any other value shows the string form of the
            // extentDistance object itself, not its value field.
            if (reservation?.extentDistance?.value != null) {
                MinSectionSpacer()
                ReserveMinDetailItem(
                    title = "common.includedKm".localized,
                    text = "${if (reservation.extentDistance.value == -1.0) "unlimitedO".localized else "${reservation.extentDistance}"}"
                )
            }

            MinSectionSpacer()
            // The check rejects null at each step and blank text, so the !! operators below only
            // run when rental, packRate and fuel are all non-null.
            if (!rental?.packRate?.fuel.isNullOrBlank()) {
                ReserveMinDetailItem(
                    title = rental!!.packRate!!.fuel!!,
                    text = ""
                )
            }

            MinSectionSpacer()
            // The free-cancellation row appears only when the pack flag is true. Null or false
            // hides it.
            if (rental?.packRate?.freeCancellation == true) {
                ReserveMinDetailItem(
                    title = "freeCancellation".localized,
                    text = ""
                )
            }
        }
    })
}

// Shows the category sections when a category is set, otherwise the vehicle sections.
@Composable
fun VehicleInRentalPage(
        vehicle: Vehicle?,
        category: Category?,
        brandImage: String?,
        ownerImage: String?,
        vehicleEquipment: ArrayList<VehicleEquipment>?,
        onWhatsApp: (String) -> Unit
) {

    // The two animated blocks below use opposite conditions on category, so only one shows at a
    // time, and a change of category fades one out and the other in.
    Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        AnimatedVisibility(visible = category != null) {
            Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
            ) {
                // The category branch reads everything from category. The owner name and rating
                // come from category.owner, while the image comes from the separately observed
                // ownerImage.
                CardSectionStyle { CategoryCardContent(category) }

                SectionSpacer()
                CategoryVehicleEquipment(category?.attributeList ?: arrayListOf())

                SectionSpacer()
                VehicleOwnerCard(
                        name = category?.owner?.name ?: "",
                        image = ownerImage ?: "",
                        rating = category?.owner?.rating ?: 0.0
                )

                SectionSpacer()
            }
        }

        AnimatedVisibility(visible = category == null) {
            Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
            ) {
                // Each missing vehicle field becomes 0, 0.0 or empty text. The Double distance and
                // size fields are cut to Int with toInt, which drops the fraction; for example,
                // 1234.9 km shows as 1234.
                ReserveVehicle(
                        vehicleData = ReserveVehicleData(
                                ageOfModel = vehicle?.model?.year ?: 0,
                                typePetrol = vehicle?.petrol?.fuelTypeStringResource ?: "",
                                km = vehicle?.travelKm?.value?.toInt() ?: 0,
                                doors = if (vehicle?.doors.isNullOrZero()) 0 else vehicle?.doors ?:
                                0,
                                typeChange = vehicle?.transmission?.text ?: "",
                                large = vehicle?.length?.toInt() ?: 0,
                                weight = vehicle?.width?.toInt() ?: 0,
                                height = vehicle?.height?.toInt() ?: 0,
                                volume = vehicle?.volume?.toInt() ?: 0,
                                image = brandImage ?: "",
                                model = vehicle?.model?.name ?: "",
                                regNumber = vehicle?.regNumber ?: "",
                                ratingBar = vehicle?.rating ?: 0.0
                        )
                )

                SectionSpacer()

                // The description and instructions sections each appear only when their text is
                // non-null and non-blank.
                val description = vehicle?.description
                if (description != null && description.isNotBlank()) {
                    VehicleDescription(description = description)

                    SectionSpacer()
                }

                // The equipment section gets isCreated = true and an empty list when equipment has
                // not loaded.
                VehicleSection(
                        vehicle = vehicle, vehicleEquipment = vehicleEquipment ?: arrayListOf(), isCreated = true
                )
                SectionSpacer()

                val instructions = vehicle?.instructions
                if (instructions != null && instructions.isNotBlank()) {
                    VehicleDescription(description = instructions)

                    SectionSpacer()
                }

                // Owners with WhatsApp Business get the card with the WhatsApp action, and all
                // others get the plain owner card. The true check means the vehicle is non-null
                // inside the first branch.
                if (vehicle?.whatsAppBusiness == true) {
                    ReserveWhatsAppBusinessWithRating(
                            ownerName = vehicle.owner.name,
                            image = ownerImage ?: "",
                            rating = vehicle.owner.rating ?: 0.0,
                            onWhatsApp = remember(onWhatsApp) { { onWhatsApp(it) } },
                    )
                } else {
                    VehicleOwnerCard(
                            name = vehicle?.owner?.name ?: "",
                            image = ownerImage ?: "",
                            rating = vehicle?.owner?.rating ?: 0.0
                    )
                }

                SectionSpacer()
                // The final spacer adds blank space at the end of the page: size256 when the
                // WhatsApp card is shown, size96 otherwise.
                Spacer(
                        Modifier.size(
                                if (vehicle?.whatsAppBusiness == true)
                                    AppF2GTheme.dimens.size256
                                else
                                    AppF2GTheme.dimens.size96
                        )
                )
            }
        }
    }
}
