package com.melledor.core.compose.travel.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.reservation.ui.AlertDetailPrice
import com.melledor.core.compose.reservation.ui.AlertTipSelected
import com.melledor.core.compose.reservation.viewmodel.TablePaymentsVM
import com.melledor.core.compose.reservation.viewmodel.VehicleNewViewModel
import com.melledor.core.compose.subscriptions.ui.pages.TabsRentalNotFinished
import com.melledor.core.compose.travel.viewmodel.RentalInTravelVM
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.CardAlert
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.theme.AppF2GTheme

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
    // Lists start empty, while the other values stay null until their LiveData emits.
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
    // The Elvis fallbacks below still apply despite this initial value, since the LiveData may
    // emit null later.
    val tips by vm.tipsReservation.observeAsState(arrayListOf())
    val detailsPrice by vehicleVM.details.observeAsState(arrayListOf())
    val tipSelected by vm.tipReservationSelected.observeAsState()
    val isVisibleDetails by vehicleVM.isVisibleDetailPrice.observeAsState(false)
    val isVisibleItemsReserve by vm.isVisibleItemsReserve.observeAsState(false)
    val itemsReserve by vm.itemsReserve.observeAsState(arrayListOf())
    val scrollState = rememberScrollState()
    
    // The page count must equal the number of entries in tabRowItems, because the pager indexes
    // that list by page; adding a tab means changing both.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { 2 })
    val coroutineScope = rememberCoroutineScope()
    
    // A null userInTravel or any type other than "USC" falls back to the rental title.
    val title = when(userInTravel?.reserveType) {
        "USC" -> "common.booking".localized()
        else -> "rental.rental".localized()
    }
    
    val tabRowItems = listOf(
        com.melledor.core.compose.components.TabRowItem(
            title = title,
            screen = {
                RentalPage(
                    vm, rental, vehicle, reservation, userInTravel, tips ?: arrayListOf(), paymentsVM,
                    { vehicleVM.setVisibleDetailPrice(true) },
                    { callbacks.onTips(it) },
                    { callbacks.onNewTip(it) },
                    { callbacks.onPayments(it) },
                    { callbacks.onRatePrices(it) },
                    { callbacks.onNotifications(it) },
                    { callbacks.onAdvanceRental(it) }
                )
            }
        ),
        com.melledor.core.compose.components.TabRowItem(
            title = "common.vehicle".localized(),
            screen = {
                VehicleInRentalPage(vehicle, category, brand, owner, equipment) {
                    callbacks.onVehicleAction(it)
                }
            }
        )
    )
    
    // Children of this Box stack in order, so the actions layer and then each dialog draw over the
    // screen content.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            CarrouselRentalImagesWithBackButton(images = vehicleImages) {
                callbacks.onDismiss()
            }
            // Weight gives this column the height left after the carousel and the finish bar, so
            // the bar stays pinned to the bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(colorResource(R.color.colorBackground)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TabsRentalNotFinished(pagerState, tabRowItems, coroutineScope)

                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(scrollState)
                ) {
                    // Page is 0 or 1 here, matching the two tab items built above.
                    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                        tabRowItems[page].screen()
                    }
                }
            }
            Column(modifier = Modifier.fillMaxWidth().background(colorResource(R.color.colorSurface))) {
                com.melledor.core.ui.MediumDivider()
                // Finishing stays disabled until the traveling user has been loaded.
                val isEnabled = userInTravel != null
                com.melledor.core.ui.compose.buttons.ErrorButton(
                    isEnabled = isEnabled,
                    title = "issueActions.FIN".localized(),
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
            // Declared before the button so the button draws above the open panel and can still
            // close it.
            AnimatedVisibility(
                visible = isVisibleItemsReserve,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                com.melledor.core.ui.compose.MoreActionsComponents(
                    items = itemsReserve,
                    onDismiss = { vm.setVisibleItemsReserve(false) },
                    onItemClicked = { callbacks.onItemReserveClicked(it) }
                )
            }

            // Same "USC" test as the title: only that reserve type gets the actions button, and
            // nothing shows while userInTravel is still null.
            if (userInTravel?.reserveType == "USC") {
                FloatingActionButton(
                    onClick = { vm.setVisibleItemsReserve(!isVisibleItemsReserve) },
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(bottom = AppF2GTheme.dimens.size96, end = AppF2GTheme.dimens.size16),
                    shape = CircleShape,
                    containerColor = colorResource(R.color.colorSurface)
                ) {
                    // Pencil while the panel is closed, cross while it is open, matching the
                    // toggle in onClick.
                    IconTinted(
                        if (!isVisibleItemsReserve) R.drawable.square_and_pencil else R.drawable.xmark,
                        colorResource(R.color.colorPrimary)
                    )
                }
            }
        }
        
        // Opened from the rental page through setVisibleDetailPrice(true) and closed by setting it
        // back to false.
        if(isVisibleDetails) {
            AlertDetailPrice(details = detailsPrice ?: arrayListOf()){
                vehicleVM.setVisibleDetailPrice(false)
            }
        }

        // The tip dialog shows while a tip is selected; dismissing clears the selection to null,
        // which removes it.
        if (tipSelected != null) {
            AlertTipSelected(tip = tipSelected) {
                vm.setTipReservationSelected(null)
            }
        }
        
        // Both the outside dismiss and the OK button only clear the error flag; a null message
        // shows as empty text.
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
