package com.melledor.core.compose.sharing.ui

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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.melledor.core.R
import com.melledor.core.compose.components.CircularProgressButton
import com.melledor.core.compose.components.CircularProgressErrorButton
import com.melledor.core.compose.components.TabRowItem
import com.melledor.core.compose.reservation.ui.AlertDetailPrice
import com.melledor.core.compose.reservation.ui.DamagesInRental
import com.melledor.core.compose.reservation.ui.ListDamagesReported
import com.melledor.core.compose.reservation.ui.PriceInfoPanel
import com.melledor.core.compose.reservation.ui.ReserveLocation
import com.melledor.core.compose.reservation.ui.ReserveRestrictions
import com.melledor.core.compose.reservation.ui.ReserveVehicle
import com.melledor.core.compose.reservation.ui.ReserveVehicleData
import com.melledor.core.compose.reservation.ui.RoadAssistance
import com.melledor.core.compose.reservation.ui.VehicleOwnerCard
import com.melledor.core.compose.reservation.ui.VehicleSection
import com.melledor.core.compose.reservation.ui.cancel.AlertPIN
import com.melledor.core.compose.reservation.viewmodel.VehicleNewViewModel
import com.melledor.core.compose.sharing.viewmodel.SharingViewModel
import com.melledor.core.compose.subscriptions.ui.pages.TabsRentalNotFinished
import com.melledor.core.extensions.localized
import com.melledor.core.models.Damage
import com.melledor.core.models.Vehicle
import com.melledor.core.models.VehicleEquipment
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.WarningIcon
import com.melledor.core.ui.compose.Body2UnlimitedLines
import com.melledor.core.ui.compose.CardAlert
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.compose.buttons.ColoredOutlinedButton
import com.melledor.core.ui.compose.buttons.ErrorButton
import com.melledor.core.ui.compose.buttons.ErrorOutlineButton
import com.melledor.core.ui.compose.carrousel.CarrouselType1
import com.melledor.core.ui.theme.AppF2GTheme
import com.google.android.gms.maps.model.LatLng
import java.text.MessageFormat

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VehicleSharing( vm: VehicleNewViewModel, sharingVM: SharingViewModel, callbacks: VehicleSharingCallbacks ) {

    // Without an initial value these stay null until the first emission. That is why every later
    // use falls back with ?: instead of assuming a loaded vehicle.
    val vehicle by vm.vehicle.observeAsState()
    val vehicleImages by vm.vehicleImages.observeAsState()
    val brandImage by vm.brandImage.observeAsState()
    val ownerImage by vm.ownerImage.observeAsState()
    // Lists start empty and the damage count starts at 0, so both tabs can render before loading
    // ends.
    val vehicleEquipment by vm.vehicleEquipment.observeAsState(initial = arrayListOf())
    val internalDamages by vm.internalDamages.observeAsState(initial = arrayListOf())
    val externalDamages by vm.externalDamages.observeAsState(initial = arrayListOf())
    val countDamages by vm.countDamages.observeAsState(initial = 0)
    val isVisibleLoadingCancel by sharingVM.isVisibleLoadingCancel.observeAsState(false)
    val isVisibleLoadingReserve by sharingVM.isVisibleLoadingReserve.observeAsState(false)
    val isVisibleAlertPrice by sharingVM.isVisibleAlertPrice.observeAsState(false)
    val isVisibleReminderStartTravel by sharingVM.isVisibleReminderStartTravel.observeAsState(false)
    val isVisibleDamages by sharingVM.isVisibleDamages.observeAsState(false)
    val typeDamages by sharingVM.typeDamages.observeAsState("")
    val isVisibleErrorAlert by sharingVM.isVisibleErrorAlert.observeAsState(false)
    val messageError by sharingVM.messageError.observeAsState("")
    val isVisibleAlertPIN by sharingVM.isVisibleAlertPIN.observeAsState(false)
    val typeAction by sharingVM.typeAction.observeAsState("")
    val details by vm.details.observeAsState(initial = arrayListOf())
    val scrollState = rememberScrollState()
    // Two tabs: booking data and vehicle data
    val pagerState = rememberPagerState(pageCount = {
        2
    })
    val coroutineScope = rememberCoroutineScope()
    // The list position is the pager page index, so the size of this list must stay equal to the
    // pageCount of 2 given above. Otherwise tabRowsItems[page] goes out of range or a tab is never
    // reached.
    val tabRowsItems = listOf(
        TabRowItem(
            title = localized("common.booking"),
            screen = {
                SharingDataPage(vehicle)
            },
        ),
        TabRowItem(
            title = localized("common.vehicle"),
            screen = {
                VehicleDetailPage(vehicle, brandImage, ownerImage, vehicleEquipment, countDamages, internalDamages, externalDamages) { typeDamages ->
                    sharingVM.setVisibleDamages(typeDamages, true)
                }
            },
        ),
    )

    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column (
            modifier = Modifier
                .fillMaxSize()
        ){
            Box (modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart){
                // Fixed header height. The carousel and the close button are stacked in this
                // space, with the button drawn over the top-start corner.
                Column ( modifier = Modifier.height(AppF2GTheme.dimens.size196) ){
                    Box(modifier = Modifier
                        .fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        // While images are still null, the carousel gets a count of 0 and an empty
                        // list.
                        CarrouselType1(vehicleImages?.count() ?: 0, vehicleImages ?: arrayListOf() )
                        androidx.compose.material3.FloatingActionButton(
                            onClick = { callbacks.onBack() }, modifier = Modifier
                                .padding(AppF2GTheme.dimens.size16)
                                .size(AppF2GTheme.dimens.size44),
                            shape = CircleShape,
                            containerColor = colorResource(R.color.colorOnPrimary),
                        ) {
                            androidx.compose.material3.Icon(
                                painterResource(R.drawable.ic_close_x),
                                contentDescription = localized("common.back"),
                                tint = colorResource(R.color.colorOnSecondary)
                            )
                        }
                    }
                }
            }
            // The weight makes the tab area fill the space between the fixed header and the bottom
            // buttons, which keeps the buttons pinned at the bottom.
            Column (
                modifier = Modifier
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ){
                TabsRentalNotFinished(pagerState = pagerState, tabRowItems = tabRowsItems,coroutineScope = coroutineScope)
                Column (modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)){
                    HorizontalPager(state = pagerState, modifier = Modifier
                        .fillMaxSize()
                    ) { page ->
                        tabRowsItems[page].screen()
                    }
                }
            }
            // The price panel reports info only once details has entries. Rent opens the reminder
            // sheet. Reserve opens the PIN dialog and tags the action, so the PIN confirm below
            // knows which callback to call.
            BottomButtonsSharingPage(!details.isNullOrEmpty(),vehicle, isVisibleLoadingCancel, callbacks, isVisibleLoadingReserve, { sharingVM.setVisibleReminderStartTravel(true) }, {
                sharingVM.setVisibleAlertPIN(true)
                sharingVM.setTypeAction("RESERVE")
            })
        }
    }

    // details may still be null here, so an empty list is passed instead.
    if( isVisibleAlertPrice ){
        AlertDetailPrice (details ?: arrayListOf(), {  sharingVM.setVisibleAlertPrice(false) })
    }
    if ( isVisibleAlertPIN ){
        AlertPIN( false, {
            sharingVM.setVisibleAlertPIN(false)
        }, {
            // Only the value "RESERVE" routes the confirmed PIN to onReserve. Any other value,
            // including the initial "", routes it to onRent. The reserve button is the only shown
            // path that sets it.
            if( typeAction == "RESERVE")
                callbacks.onReserve()
            else
                callbacks.onRent()

            // The dialog is hidden after the chosen callback has run.
            sharingVM.setVisibleAlertPIN(false)
        }, {
            // Each PIN change is stored in the view model, so confirm sends whatever PIN was last
            // entered.
            sharingVM.setPIN(it)
        }, )
    }
    if ( isVisibleReminderStartTravel ){
        ModalBottomSheet(onDismissRequest = { sharingVM.setVisibleReminderStartTravel(false) }, containerColor = colorResource(
            R.color.colorSurface)) {
            ReminderBeforeStartTravel(vehicle?.model?.brand?.name + " " + vehicle?.model?.name, vehicle?.regNumber ?: "", {
                sharingVM.setVisibleReminderStartTravel(false)
            }, {
                sharingVM.setVisibleReminderStartTravel(false)
                // The sheet is closed before the rental starts. The rent flow goes through this
                // reminder and never through the PIN dialog.
                callbacks.onRent()
            })
        }

    }
    if ( isVisibleDamages ){
        // Dismissing the sheet also clears the damage type back to "".
        ModalBottomSheet( onDismissRequest = { sharingVM.setVisibleDamages("", false) }, containerColor = colorResource(
            R.color.colorSurface)) {
            // "INS" selects the internal damages. Every other type, including "", shows the
            // external ones.
            ListDamagesReported( typeDamages, if( typeDamages == "INS") internalDamages else externalDamages )
        }
    }
    if( isVisibleErrorAlert ){
        // Dismissing also clears the message, so an old error is not shown again next time.
        BasicAlertDialog ( onDismissRequest = { sharingVM.setVisibleErrorAlert(false, "") } ) {
            CardAlert {
                errorContentCreate(messageError, sharingVM)
            }
        }
    }
}
@Composable
private fun BottomButtonsSharingPage (haveInfo: Boolean = true, vehicle: Vehicle?, isVisibleLoadingCancel: Boolean, callbacks: VehicleSharingCallbacks, isVisibleLoadingReserve: Boolean, onVisibleReminder: () -> Unit, onVisiblePIN: () -> Unit){
    // The booking counts as reserved only when the status code is exactly "RES". A null vehicle or
    // status shows the reserve button instead of cancel.
    val isReserved = vehicle?.status?.code == "RES"
    Column (modifier = Modifier
        .fillMaxWidth()
        .background(color = colorResource(R.color.colorSurface))){
        MediumDivider()
        // The price is shown with tax included. It is "" when the vehicle has no travel price.
        PriceInfoPanel(
            haveInfo,
            null,
            vehicle?.freeFloatingTravelPrice?.toStringWithTax() ?: "",
            onShowPriceDetailClick = {
                callbacks.onDetailPrice()
            }
        )
        Row (
            modifier = Modifier.padding(AppF2GTheme.dimens.size16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            if( isReserved ){
                Box ( modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart){
                    // Disabled while cancelling so repeated taps cannot send a second cancel. The
                    // spinner is drawn centred on top of the button in the same Box.
                    ErrorButton( enable = !isVisibleLoadingCancel, title = localized("common.cancelBooking"), modifier = Modifier.fillMaxWidth() ){
                        callbacks.onCancelReserve()
                    }
                    if( isVisibleLoadingCancel )
                        CircularProgressErrorButton(modifier = Modifier.align(Alignment.Center))
                }
            }
            else{
                Box ( modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart){
                    // Disabled while reserving, with the spinner overlaid, so the PIN dialog
                    // cannot be reopened mid-request.
                    ColoredOutlinedButton( enable = !isVisibleLoadingReserve, title = localized("mobile.vehicleDetail.reserve"), modifier = Modifier.fillMaxWidth() ){
                        onVisiblePIN()
                    }
                    if( isVisibleLoadingReserve )
                        CircularProgressButton(modifier = Modifier.align(Alignment.Center))
                }
            }
            Spacer (modifier = Modifier.size(AppF2GTheme.dimens.size16))
            // When reserved, rent only wraps its content and the cancel button takes the remaining
            // width. Otherwise reserve and rent split the row equally.
            ColoredButton( title = localized("mobile.vehicleDetail.rent"), modifier = if( isReserved ) Modifier.wrapContentWidth() else Modifier.weight(1f)  ){
                onVisibleReminder()
            }
        }
    }
}
@Composable
fun SharingDataPage ( vehicle: Vehicle? ) {
    Column(modifier = Modifier.fillMaxSize()) {
        SectionSpacer()
        // Location falls back from branch office, to station, to the last reported position.
        // Latitude and longitude are each resolved through their own chain and default to 0.0. The
        // name has no last-position fallback and ends as "".
        ReserveLocation(name = vehicle?.branchOffice?.name ?: vehicle?.station?.name ?: "",position = vehicle?.branchOffice?.positionStr ?: vehicle?.station?.positionStr ?: vehicle?.lastPositionAddress ?: "", locationPosition = LatLng(vehicle?.branchOffice?.latitude ?: vehicle?.station?.latitude ?: vehicle?.lastPositionLat ?: 0.0, vehicle?.branchOffice?.longitude ?: vehicle?.station?.longitude ?: vehicle?.lastPositionLng ?: 0.0), onChanged = {  }, onPickPosition = {  })
        SectionSpacer()
        RoadAssistance()
        SectionSpacer()
        ReserveRestrictions(
            vehicle?.minimumAge ?: 0,
            vehicle?.oldDrivingLicense ?: 0,
        )
        // A second spacer leaves extra room at the end of the scrolling page.
        SectionSpacer()
        SectionSpacer()
    }
}
@Composable
fun VehicleDetailPage ( vehicle: Vehicle?, brandImage: String?, ownerImage: String?, vehicleEquipment: ArrayList<VehicleEquipment>?, countDamages: Int, internalDamages: ArrayList<Damage>, externalDamages: ArrayList<Damage>, onVisibleDamages: (String) -> Unit ){
    Column ( modifier = Modifier.fillMaxSize() ){
        Column ( modifier = Modifier.fillMaxWidth() ){
            // toInt truncates toward zero, so 12.9 km is shown as 12 and 4.7 m as 4. Missing
            // values show as 0 or "".
            ReserveVehicle(
                ReserveVehicleData(
                    vehicle?.model?.year ?: 0,
                    vehicle?.petrol?.fuelTypeStringResource ?: "",
                    vehicle?.travelKm?.value?.toInt() ?: 0,
                    vehicle?.doors ?: 0,
                    vehicle?.transmission?.text ?: "",
                    vehicle?.length?.toInt() ?: 0,
                    vehicle?.width?.toInt() ?: 0,
                    vehicle?.height?.toInt() ?: 0,
                    vehicle?.volume?.toInt() ?: 0,
                    brandImage ?: "",
                    vehicle?.model?.name ?: "",
                    vehicle?.regNumber ?: "",
                    vehicle?.rating ?: 0.0
                )
            )
            SectionSpacer()
            VehicleOwnerCard(vehicle?.owner?.name ?: "", ownerImage ?: "", rating = vehicle?.owner?.rating ?: 0.0)
            SectionSpacer()
            VehicleSection( vehicle, vehicleEquipment ?: arrayListOf(), false )
            SectionSpacer()
            DamagesInRental( countDamages, internalDamages, externalDamages ) { typeDamages -> onVisibleDamages(typeDamages) }
            SectionSpacer()
        }
    }
}


@Composable
fun ReminderBeforeStartTravel(vehicleName: String, regNumber: String, onCancelStartRental: () -> Unit, onStartRental: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        WarningIcon()
        SectionSpacer()
        // MessageFormat fills the {0} placeholder of the localized text with "brand model
        // regNumber", for example "Seat Ibiza 1234ABC". Single quotes in that text are
        // MessageFormat escapes, so a literal apostrophe must be written as two.
        Body2UnlimitedLines(modifier = Modifier.padding(horizontal = AppF2GTheme.dimens.size16), text = MessageFormat.format(localized("reminderBeforeStartTravel"), "$vehicleName $regNumber"))
        SectionSpacer()
        MediumDivider()
        SectionSpacer()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppF2GTheme.dimens.size16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            ErrorOutlineButton(title = localized("common.cancel"), modifier = Modifier.weight(1f) ) { onCancelStartRental() }
            Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size16))
            ColoredButton(title = localized("common.accept"), modifier = Modifier.weight(1f)) { onStartRental() }
        }
        SectionSpacer()
    }
}
