package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melledor.core.R
import com.melledor.core.compose.reservation.viewmodel.ModifyReservationViewModel
import com.melledor.core.compose.reservation.viewmodel.ReserveDetailViewModel
import com.melledor.core.compose.reservation.viewmodel.TablePaymentsVM
import com.melledor.core.compose.reservation.viewmodel.VehicleNewViewModel
import com.melledor.core.compose.reservation.ui.cancel.AlertPIN
import com.melledor.core.extensions.localized
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.ToolbarNavigation
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.MoreActionsComponents
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.compose.buttons.ColoredWarningButton
import com.melledor.core.ui.compose.carrousel.CarrouselType1
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.StyleUtil
import com.google.android.gms.maps.model.LatLng

/**
 * Screen layout: a header that collapses on scroll, a scrolling body, a fixed bottom action bar,
 * and then overlays. Children of the outer Box are drawn in declaration order, so everything
 * declared after the main Column paints on top of it.
 */
@Composable
fun ReserveDetail(
    reserveDetailViewModel: ReserveDetailViewModel,
    tablePaymentsVM: TablePaymentsVM,
    vehicleNewViewModel: VehicleNewViewModel,
    modifyReservationViewModel: ModifyReservationViewModel,
    tablePaymentsCallbacks: TablePaymentsCallbacks,
    reserveDetailCallbacks: ReserveDetailCallbacks,
) {

    //Observers and Callbacks
    val reserve by reserveDetailViewModel.reserve.observeAsState()
    // Each flag and list starts from a default (false or empty) so the screen can render before
    // its LiveData emits. `reserve` has no initial value and stays null until the first emission,
    // which is why every read of it below is null-safe.
    val isLoading by reserveDetailViewModel.isLoading.observeAsState(false)
    val extras by reserveDetailViewModel.extras.observeAsState(arrayListOf())
    val optionalServices by reserveDetailViewModel.optionalServices.observeAsState(arrayListOf())
    val isVisibleCancelReservation by reserveDetailViewModel.isVisibleCancelReservation.observeAsState(false)
    val isVisibleReduceReservation by reserveDetailViewModel.isVisibleReduceReservation.observeAsState(false)
    val isVisibleExtendReservation by reserveDetailViewModel.isVisibleExtendReservation.observeAsState(false)
    val isVisibleBluetoothInfo by reserveDetailViewModel.isVisibleBluetoothInfo.observeAsState(false)
    val isVisibleDetailPrice by vehicleNewViewModel.isVisibleDetailPrice.observeAsState(false)

    ///State Reservation
    val nameReserve by reserveDetailViewModel.nameReserve.observeAsState("")
    val owner by reserveDetailViewModel.owner.observeAsState()
    val category by reserveDetailViewModel.category.observeAsState()
    val ownerImage by reserveDetailViewModel.ownerImage.observeAsState()
    val tipsReservation by reserveDetailViewModel.tipsReservation.observeAsState(arrayListOf())
    val tipReservationSelected by reserveDetailViewModel.tipReservationSelected.observeAsState()

    ///State Vehicle
    val vehicleEquipment by vehicleNewViewModel.vehicleEquipment.observeAsState(arrayListOf())
    val vehicleImages by vehicleNewViewModel.vehicleImages.observeAsState(arrayListOf())
    val brandImage by vehicleNewViewModel.brandImage.observeAsState("")
    val categoryImages by reserveDetailViewModel.categoryImages.observeAsState(arrayListOf())

    //State Item Reserve
    val isVisibleItemsReserve by reserveDetailViewModel.isVisibleItemsReserve.observeAsState(false)
    val isVisibleReserveModifiedAlert by reserveDetailViewModel.isVisibleReserveModifiedAlert.observeAsState(false)
    val logsReservation by reserveDetailViewModel.logsReservation.observeAsState(arrayListOf())
    val itemsReserve by reserveDetailViewModel.itemsReserve.observeAsState(arrayListOf())
    val details by vehicleNewViewModel.details.observeAsState(arrayListOf())
    val isVisiblePIN by reserveDetailViewModel.isVisiblePIN.observeAsState(false)

    val isDownloadingContractAnnex by reserveDetailViewModel.isDownloadingContractAnnex.observeAsState(false)
    val isErrorDownloadingContractAnnex by
        reserveDetailViewModel.isErrorDownloadingContractAnnex.observeAsState(false)

    // This one scroll state drives both the body and the header. Its value is read during
    // composition, so every scroll change recomposes the header.
    val scrollState = rememberScrollState()

    Box(modifier = Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {

            // Header collapses to toolbar height once the content has been scrolled
            Box(Modifier.fillMaxWidth().height(if (scrollState.value >= 50) AppF2GTheme.dimens.size64 else 228.dp)) {

                // The 228.dp here matches the expanded header height. The carousel uses `< 50` and
                // the toolbar below uses `>= 50`, so exactly one of them is shown at any scroll
                // offset.
                Column(Modifier.height(228.dp)) {
                    AnimatedVisibility(scrollState.value < 50) {

                        Box(Modifier.fillMaxSize()) {
                            // A reserve with a category shows category images, otherwise vehicle
                            // images. A missing list becomes empty, so the carousel gets 0 items.
                            val images = if (reserve?.category != null) {
                                categoryImages ?: arrayListOf()
                            } else {
                                vehicleImages ?: arrayListOf()
                            }
                            CarrouselType1(
                                numberItems = images.size,
                                items = images
                            )
                        }
                    }
                }

                Column(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    // The toolbar's back action is empty, so it only shows the reserve name.
                    AnimatedVisibility(scrollState.value >= 50) {
                        ToolbarNavigation(title = nameReserve) { }
                    }
                }
            }

            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The top gap exists only while the expanded header is showing.
                if (scrollState.value < 50) {
                    SectionSpacer()
                }

                // A null change log counts as size 0. The section appears if there are logged
                // changes or `checkTask` is true; a null `checkTask` counts as false.
                val isVisibleReserveChanges = (reserve?.changeLog?.size
                    ?: 0) > 0 || (reserve?.checkTask == true)
                AnimatedVisibility(isVisibleReserveChanges) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        MediumDivider()
                        // Ticket focus needs both conditions at once: a pending check task and at
                        // least one logged change.
                        ReserveChanges(
                            isVisibleTicketFocus = reserve?.checkTask == true && (reserve?.changeLog?.size
                                ?: 0) > 0,
                            isVisibleChangesOnModify = {
                                reserveDetailViewModel.setVisibleReserveModifiedAlert(true)
                            },
                            onAccept = {
                                reserveDetailViewModel.acceptChanges()
                            },
                            onCancel = {
                                reserveDetailViewModel.cancelChanges()
                            }
                        )

                        MediumDivider()
                        SectionSpacer()
                    }
                }

                // With no reserve loaded, the card gets id 0, empty price, and start and finish
                // dates of 0L. `isCancelled` is true exactly when status is "PEN", the same status
                // that shows the pay button in the bottom bar.
                ReserveMinDetail(
                    reserveMinData = ReserveMinData(
                        rentalId = reserve?.rentalId ?: 0,
                        price = reserve?.price?.toStringWithTaxFormattedAndCurrency()
                            ?: "",
                        dateStart = reserve?.dateStart ?: 0L,
                        dateFinish = reserve?.dateFinish ?: 0L,
                        ownerTimeZone = AppPreferenceManager().ownerTimeZone,
                        extent = StyleUtil.formatDoubleToString(reserve?.extentDistance?.value),
                        additionalCost = reserve?.additionalCost,
                        isCancelled = reserve?.status == "PEN",
                        packRate = reserve?.packRate,
                        priced = {
                            vehicleNewViewModel.setVisibleDetailPrice(true)
                        },
                        onPay = {
                            reserveDetailCallbacks.setVisiblePayPayment()
                        },
                        checkTask = reserve?.checkTask,
                        seeDetails = { }
                    )
                )


                SectionSpacer()
                ReservePayments(tablePaymentsVM, tablePaymentsCallbacks)


                SectionSpacer()
                // The branch office takes precedence over the station for address and coordinates.
                // With neither present the section is hidden, so the 0.0, 0.0 fallback is never
                // shown. The name comes only from the branch office. `text` prefers `branchStart`.
                val isVisibleReserveLocation =
                    reserve?.vehicle?.branchOffice != null || reserve?.vehicle?.station != null
                AnimatedVisibility(isVisibleReserveLocation) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        ReserveLocation(
                            name = reserve?.vehicle?.branchOffice?.name ?: "",
                            address = reserve?.vehicle?.branchOffice?.positionStr
                                ?: (reserve?.vehicle?.station?.positionStr
                                    ?: ""),
                            position = LatLng(
                                reserve?.vehicle?.branchOffice?.latitude
                                    ?: (reserve?.vehicle?.station?.latitude
                                        ?: 0.0),
                                reserve?.vehicle?.branchOffice?.longitude
                                    ?: (reserve?.vehicle?.station?.longitude
                                        ?: 0.0)
                            ),
                            text = reserve?.branchStart?.text
                                ?: (reserve?.vehicle?.branchOffice?.text
                                    ?: (reserve?.vehicle?.station?.text)),
                            onPickStation = {
                                reserveDetailCallbacks.onPickStation(it)
                            },
                            onDragStation = {
                                reserveDetailCallbacks.onDragStation(it)
                            }
                        )
                        SectionSpacer()
                    }
                }

                // This is also true while `reserve` is still null, so the vehicle card shows
                // before the reserve arrives.
                AnimatedVisibility(reserve?.category == null) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // Arguments are positional, so their order must match ReserveVehicleData.
                        // Doubles are truncated by toInt (e.g. 4.7 becomes 4). Missing values
                        // become 0, 0.0 or "".
                        ReserveVehicle(
                            ReserveVehicleData(
                                reserve?.vehicle?.model?.year ?: 0,
                                reserve?.vehicle?.petrol?.fuelTypeStringResource ?: "",
                                reserve?.vehicle?.travelKm?.value?.toInt() ?: 0,
                                reserve?.vehicle?.doors ?: 0,
                                reserve?.vehicle?.transmission?.text ?: "",
                                reserve?.vehicle?.length?.toInt() ?: 0,
                                reserve?.vehicle?.width?.toInt() ?: 0,
                                reserve?.vehicle?.height?.toInt() ?: 0,
                                reserve?.vehicle?.volume?.toInt() ?: 0,
                                brandImage,
                                reserve?.vehicle?.model?.name ?: "",
                                reserve?.vehicle?.regNumber ?: "",
                                reserve?.vehicle?.rating ?: 0.0
                            )
                        )
                        SectionSpacer()
                    }
                }

                // This is keyed on the separately observed `category`, not `reserve.category`, so
                // it is independent of the vehicle card condition above.
                AnimatedVisibility(category != null) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        ReserveCategory(category)
                        SectionSpacer()
                    }
                }

                VehicleOwnerCard(
                    name = owner?.name ?: "",
                    imageUrl = ownerImage ?: "",
                    rating = owner?.rating ?: 0.0
                )

                SectionSpacer()
                VehicleSection(
                    vehicle = (reserve?.vehicle),
                    vehicleEquipment = vehicleEquipment,
                    isReserveDetail = true
                )

                // A null `whatsAppBusiness` flag counts as false.
                val isVisibleWhatsApp =
                    reserve?.vehicle?.whatsAppBusiness == true
                AnimatedVisibility(isVisibleWhatsApp) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        ReserveWhatsAppBusiness(
                            ownerName = reserve?.vehicle?.owner?.name ?: "",
                            phone = "",
                            callback = { }
                        )
                        SectionSpacer()
                    }
                }

                ExtrasAndServices(
                    reservation = reserve,
                    extras = extras,
                    services = optionalServices
                )

                ReserveTips(
                    tips = tipsReservation,
                    petrol = reserve?.vehicle?.petrol?.code ?: "",
                    onSelect = { tip ->
                        reserveDetailViewModel.setTipReservationSelected(tip)
                    }
                )

                SectionSpacer()
                // Dismissing only clears the error flag. `onDownload` is handed to the view model,
                // which decides when it runs.
                DownloadAnnex(
                    downloading = isDownloadingContractAnnex,
                    isNetworkError = isErrorDownloadingContractAnnex,
                    onDismiss = {
                        reserveDetailViewModel.setVisibleErrorDownloadAnnex(false)
                    },
                    onClick = {
                        reserveDetailViewModel.downloadPdfRental {
                            reserveDetailCallbacks.onDownload()
                        }
                    }
                )

                // Trailing space at the end of the scrolling content. The floating button below
                // overlaps this column.
                SectionSpacer()
                SectionSpacer()

                SectionSpacer()
                SectionSpacer()
            }



            // The action bar sits outside the scroll column, so it stays pinned at the bottom.
            // Priority: a non-blank message, then the pay button for "PEN", then start rent.
            Column(Modifier.fillMaxWidth()) {
                MediumDivider()
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(AppF2GTheme.dimens.size16)
                ) {


                    // Null is already mapped to "", so the check below effectively tests only for
                    // blank text.
                    val message = reserve?.message ?: ""
                    if (!message.isNullOrBlank()) {
                        Body1(
                            Modifier.fillMaxWidth(),
                            text = message,
                            alignText = TextAlign.Start
                        )
                    } else if (reserve?.status == "PEN") {
                        ColoredWarningButton(
                            text = "reserve.payReservation".localized(),
                            onClick = {
                                reserveDetailCallbacks.setVisiblePayPayment()
                            }
                        )
                    } else {

                        // The view model receives the QR, permission and status callbacks and
                        // chooses which one to invoke.
                        ColoredButton(
                            text = "mobile.vehicleDetail.startRent".localized(),
                            onClick = {
                                reserveDetailViewModel.goToStartTravel(
                                    reserveDetailCallbacks.onQR,
                                    reserveDetailCallbacks.onCheckPermission,
                                    reserveDetailCallbacks.onStatus
                                )
                            }
                        )
                    }



                }
            }

        }

        // This overlay is declared after the main Column, so the menu and the floating button draw
        // above the content.
        Box(modifier = Modifier.fillMaxSize()) {
            AnimatedVisibility(
                visible = isVisibleItemsReserve,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // Tapping the menu outside an item closes it. A selection is delegated together
                // with the screen callbacks.
                MoreActionsComponents(
                    moreActions = itemsReserve,
                    onClick = {
                        reserveDetailViewModel.setVisibleItemReserve(false)
                    },
                    onSelect = { item ->
                        reserveDetailViewModel.moreActionsOnSelect(item, reserveDetailCallbacks)
                    }
                )
            }

            // Toggles the menu. The icon below switches between pencil (closed) and xmark (open)
            // from the same flag.
            FloatingActionButton(
                onClick = {
                    reserveDetailViewModel.setVisibleItemReserve(!isVisibleItemsReserve)
                },
                containerColor = colorResource(id = R.color.colorSurface),
                shape = CircleShape,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        end = AppF2GTheme.dimens.size16,
                        bottom = AppF2GTheme.dimens.size96
                    )
            ) {
                IconTinted(
                    id = if (!isVisibleItemsReserve) R.drawable.square_and_pencil else R.drawable.xmark,
                    color = colorResource(id = R.color.colorPrimary)
                )
            }
        }


        // The selected tip doubles as the alert's visibility flag. Dismissing resets it to null,
        // which removes the alert.
        if (tipReservationSelected != null) {
            AlertTipSelected(tipReservationSelected) {
                reserveDetailViewModel.setTipReservationSelected(null)
            }
        }

        // Details default to empty, so the alert can open before they load.
        if (isVisibleDetailPrice) {
            AlertDetailPrice(details ?: arrayListOf()) {
                vehicleNewViewModel.setVisibleDetailPrice(false)
            }
        }


        // The first argument is passed as a constant false. Starting passes an empty completion.
        if (isVisiblePIN) {
            // Each keystroke clears the error before storing the PIN, so a stale error disappears
            // once typing resumes.
            AlertPIN(
                false,
                onDismiss = {
                    reserveDetailViewModel.setVisiblePIN(false)
                },
                onStart = {
                    reserveDetailViewModel.startTravel { }
                },
                onTyping = {
                    reserveDetailViewModel.setVisibleError(false)
                    reserveDetailViewModel.setPIN(it)
                }
            )
        }


        // Logs default to empty if none have arrived yet.
        if (isVisibleReserveModifiedAlert) {
            ChangeLogReserve(
                reserveDetailViewModel = reserveDetailViewModel,
                logs = logsReservation ?: arrayListOf()
            )
        }


        // Declared after the alerts, so the spinner draws over them.
        AnimatedVisibility(
            visible = isLoading,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }


        // The sheets are always composed and receive visibility as a parameter. Being declared
        // last, they draw above everything else.
        ExtendReservationBottomSheet(
            isVisibleExtendReservation,
            reserveDetailViewModel,
            modifyReservationViewModel
        )

        BluetoothBottomSheet(
            isVisibleBluetoothInfo,
            reserveDetailViewModel
        )
    }
}
