/*
 * Renders the detail screen of a single reservation, plus reusable sections, dialogs and bottom
 * sheets for it. ReserveDetail observes LiveData from ReserveDetailViewModel, VehicleNewViewModel
 * and TablePaymentsVM and recomposes when any of them changes. It lays out a header that collapses
 * as the user scrolls, a scrolling column of sections and a fixed bottom action bar. Above these
 * sit an actions menu, dialogs, a loading overlay and bottom sheets. Each overlay is shown by a
 * visibility flag held in a view model, and its dismiss callback sets that same flag back to
 * false, so the view model decides what is on screen.
 */
package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.reservation.ui.cancel.AlertPIN
import com.melledor.core.compose.reservation.ui.cancel.CancelReservation
import com.melledor.core.compose.reservation.viewmodel.CancelReservationViewModel
import com.melledor.core.compose.reservation.viewmodel.ModifyReservationViewModel
import com.melledor.core.compose.reservation.viewmodel.ReserveDetailViewModel
import com.melledor.core.compose.reservation.viewmodel.TablePaymentsVM
import com.melledor.core.compose.reservation.viewmodel.VehicleNewViewModel
import com.melledor.core.extensions.localized
import com.melledor.core.models.AdditionalService
import com.melledor.core.models.Extra
import com.melledor.core.models.GenericObject
import com.melledor.core.models.LogReservation
import com.melledor.core.models.NoElectronicVehicleQR
import com.melledor.core.models.Reservation
import com.melledor.core.models.TipReservation
import com.melledor.core.models.Vehicle
import com.melledor.core.models.VehicleEquipment
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.SnackBarCardError
import com.melledor.core.ui.ToolbarNavigation
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.CardAlert
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.compose.MoreActionsComponents
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.compose.buttons.ColoredWarningButton
import com.melledor.core.ui.compose.buttons.PrimaryOutlineButtonWithIcon
import com.melledor.core.ui.compose.carrousel.CarrouselType1
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.StyleUtil
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay
import java.util.ArrayList

/**
 * Builds the whole reservation screen from view model state; user actions go back either to a view
 * model setter or to the host through reserveDetailCallbacks and tablePaymentsCallbacks. The outer
 * Box stacks three layers in order: the screen column, the actions menu with its floating button,
 * and then the dialogs, loading overlay and bottom sheets.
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
    val isLoading by reserveDetailViewModel.isLoading.observeAsState(false)
    // List states start as empty lists, so the first composition renders empty sections instead of
    // waiting for the LiveData to emit.
    val extras by reserveDetailViewModel.extras.observeAsState(arrayListOf())
    val optionalServices by reserveDetailViewModel.optionalServices.observeAsState(arrayListOf())
    val isVisibleCancelReservation by reserveDetailViewModel.isVisibleCancelReservation.observeAsState(false)
    val isVisibleReduceReservation by reserveDetailViewModel.isVisibleReduceReservation.observeAsState(false)
    val isVisibleExtendReservation by reserveDetailViewModel.isVisibleExtendReservation.observeAsState(false)
    val isVisibleBluetoothInfo by reserveDetailViewModel.isVisibleBluetoothInfo.observeAsState(false)
    val isVisibleDetailPrice by vehicleNewViewModel.isVisibleDetailPrice.observeAsState(false)

    ///State Reservation
    val nameReserve by reserveDetailViewModel.nameReserve.observeAsState("")
    // owner, category, ownerImage and tipReservationSelected have no initial value, so they stay
    // null until their LiveData emits; every use below falls back to an empty string or 0.0.
    val owner by reserveDetailViewModel.owner.observeAsState()
    val category by reserveDetailViewModel.category.observeAsState()
    val ownerImage by reserveDetailViewModel.ownerImage.observeAsState()
    val tipsReservation by reserveDetailViewModel.tipsReservation.observeAsState(arrayListOf())
    val tipReservationSelected by reserveDetailViewModel.tipReservationSelected.observeAsState()

    ///State Vehicle
    val vehicleEquipment by vehicleNewViewModel.vehicleEquipment.observeAsState(arrayListOf())
    val vehicleImages by vehicleNewViewModel.vehicleImages.observeAsState(arrayListOf())
    val brandImage by vehicleNewViewModel.brandImage.observeAsState("")
    // Category images come from ReserveDetailViewModel and vehicle images from
    // VehicleNewViewModel; the header chooses between them by whether the reservation has a
    // category.
    val categoryImages by reserveDetailViewModel.categoryImages.observeAsState(arrayListOf())

    //State Item Reserve
    val isVisibleItemsReserve by reserveDetailViewModel.isVisibleItemsReserve.observeAsState(false)
    val isVisibleReserveModifiedAlert by reserveDetailViewModel.isVisibleReserveModifiedAlert.observeAsState(false)
    val logsReservation by reserveDetailViewModel.logsReservation.observeAsState(arrayListOf())
    val itemsReserve by reserveDetailViewModel.itemsReserve.observeAsState(arrayListOf())
    val details by vehicleNewViewModel.details.observeAsState(arrayListOf())
    val isVisiblePIN by reserveDetailViewModel.isVisiblePIN.observeAsState(false)

    // Both annex flags are handed to DownloadAnnex, which shows exactly one of three states:
    // loading card, error snackbar or download button.
    val isDownloadingContractAnnex by reserveDetailViewModel.isDownloadingContractAnnex.observeAsState(false)
    val isErrorDownloadingContractAnnex by
        reserveDetailViewModel.isErrorDownloadingContractAnnex.observeAsState(false)

    // Shared by the header and the scrolling column. Its value is the scroll offset in pixels, and
    // the value 50 is the switch point used in several places below.
    val scrollState = rememberScrollState()

    Box(modifier = Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {

            // Header collapses to toolbar height once the content has been scrolled
            Box(Modifier.fillMaxWidth().height(if (scrollState.value >= 50) AppF2GTheme.dimens.size64 else 228.dp)) {

                // The carousel column keeps its full 228.dp height even after the outer Box
                // shrinks, so while collapsing it is clipped rather than squeezed.
                Column(Modifier.height(228.dp)) {
                    AnimatedVisibility(scrollState.value < 50) {

                        Box(Modifier.fillMaxSize()) {
                            // A reservation with a category shows the category images; otherwise
                            // it shows the vehicle's own images. A null list becomes empty, so the
                            // carousel gets elementsSize 0.
                            val images = if (reserve?.category != null) {
                                categoryImages ?: arrayListOf()
                            } else {
                                vehicleImages ?: arrayListOf()
                            }
                            CarrouselType1(
                                elementsSize = images.size,
                                elements = images
                            )
                        }
                    }
                }

                Column(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    // Uses the same threshold as the carousel but inverted, so at offset 49 only
                    // the carousel is visible and at 50 only the toolbar is.
                    AnimatedVisibility(scrollState.value >= 50) {
                        ToolbarNavigation(title = nameReserve) { }
                    }
                }
            }

            // weight(1f) gives this column all the height left between the header and the bottom
            // action bar, which keeps the bar pinned while the middle scrolls.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The top spacer appears only while the header is expanded, so the content moves
                // by one spacer's height when the offset crosses 50.
                if (scrollState.value < 50) {
                    SectionSpacer()
                }

                // The changes block shows if the change log has entries or checkTask is true.
                // isReserveChanged below needs both: with checkTask true and an empty log, the
                // block shows but isReserveChanged is false.
                val isVisibleReserveChanges = (reserve?.changeLog?.size
                    ?: 0) > 0 || (reserve?.checkTask == true)
                AnimatedVisibility(isVisibleReserveChanges) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        MediumDivider()
                        // Each button receives an action object built from the view model, so
                        // seeing, accepting and rejecting changes are all handled there.
                        ReserveChanges(
                            isReserveChanged = reserve?.checkTask == true && (reserve?.changeLog?.size
                                ?: 0) > 0,
                            onClickOnSeeChanges = ReserveModifiedAlertAction(reserveDetailViewModel),
                            onClickOnAcceptChanges = AcceptReservationChangesAction(reserveDetailViewModel),
                            onClickOnCancelChanges = RejectReservationChangesAction(reserveDetailViewModel)
                        )

                        MediumDivider()
                        SectionSpacer()
                    }
                }

                // Missing reservation fields fall back to 0, 0L or an empty string so the summary
                // can render before the reservation loads. needPayment is true only when status is
                // exactly "PEN", the same test that picks the pay button in the bottom bar. The
                // time zone is read from a new AppPreferenceManager on each composition.
                ReserveMinDetail(
                    reserveMinData = ReserveMinData(
                        rentalId = reserve?.rentalId ?: 0,
                        price = reserve?.price?.toStringWithTaxFormattedAndCurrency()
                            ?: "",
                        dateStart = reserve?.dateStart ?: 0L,
                        dateFinish = reserve?.dateFinish ?: 0L,
                        timeZone = AppPreferenceManager().ownerTimeZone,
                        kmIncluded = StyleUtil.formatDoubleToString(reserve?.extentDistance?.value),
                        additionalCost = reserve?.additionalCost,
                        needPayment = reserve?.status == "PEN",
                        packRate = reserve?.packRate,
                        onClickPrice = {
                            vehicleNewViewModel.setVisibleDetailPrice(true)
                        },
                        onClickPay = {
                            reserveDetailCallbacks.setVisiblePayPayment()
                        },
                        checkTask = reserve?.checkTask,
                        showChangeLog = { }
                    )
                )


                SectionSpacer()
                // The payments table gets its own view model and callbacks, independent of the
                // reservation state observed here.
                ReservePayments(tablePaymentsVM, tablePaymentsCallbacks)


                SectionSpacer()
                // The location block shows when the vehicle has a branch office or a station. For
                // address, latitude and longitude the branch office wins and the station is the
                // fallback; a missing coordinate becomes 0.0. The name comes only from the branch
                // office. The message tries the reservation's branchStart text first, then the
                // branch office, then the station, and can still end up null.
                val isVisibleReserveLocation =
                    reserve?.vehicle?.branchOffice != null || reserve?.vehicle?.station != null
                AnimatedVisibility(isVisibleReserveLocation) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        ReserveLocation(
                            locationName = reserve?.vehicle?.branchOffice?.name ?: "",
                            locationAddress = reserve?.vehicle?.branchOffice?.positionStr
                                ?: (reserve?.vehicle?.station?.positionStr
                                    ?: ""),
                            locationPosition = LatLng(
                                reserve?.vehicle?.branchOffice?.latitude
                                    ?: (reserve?.vehicle?.station?.latitude
                                        ?: 0.0),
                                reserve?.vehicle?.branchOffice?.longitude
                                    ?: (reserve?.vehicle?.station?.longitude
                                        ?: 0.0)
                            ),
                            message = reserve?.branchStart?.text
                                ?: (reserve?.vehicle?.branchOffice?.text
                                    ?: (reserve?.vehicle?.station?.text)),
                            onClick = {
                                reserveDetailCallbacks.onClickInstructions()
                            },
                            onClickMap = {
                                reserveDetailCallbacks.onClickMap(it)
                            }
                        )
                        SectionSpacer()
                    }
                }

                // The vehicle card is the opposite case of the category card: it shows only when
                // the reservation itself has no category.
                AnimatedVisibility(reserve?.category == null) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // The arguments are positional, so their order must match
                        // ReserveVehicleData's constructor. Kilometres and dimensions are cut to
                        // Int by toInt, so 4.7 becomes 4, and any missing value becomes 0.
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

                // This test uses the view model's separate category state, not reserve?.category,
                // so its visibility follows that LiveData.
                AnimatedVisibility(category != null) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        ReserveCategory(category)
                        SectionSpacer()
                    }
                }

                // Name and rating come from the observed owner state, and the image from
                // ownerImage; missing values render as an empty string and 0.0.
                VehicleOwnerCard(
                    name = owner?.name ?: "",
                    image = ownerImage ?: "",
                    rating = owner?.rating ?: 0.0
                )

                SectionSpacer()
                // isCreated is always true here, so the vehicle instructions depend only on
                // whether their text is blank.
                VehicleSection(
                    vehicle = (reserve?.vehicle),
                    vehicleEquipment = vehicleEquipment,
                    isCreated = true
                )

                // The WhatsApp block shows only when the vehicle's whatsAppBusiness flag is
                // exactly true; null counts as false.
                val isVisibleWhatsApp =
                    reserve?.vehicle?.whatsAppBusiness == true
                AnimatedVisibility(isVisibleWhatsApp) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        ReserveWhatsAppBusiness(
                            ownerName = reserve?.vehicle?.owner?.name ?: "",
                            image = ownerImage ?: "",
                            onWhatsApp = { }
                        )
                        SectionSpacer()
                    }
                }

                // Extras and optional services render only for reservations that have a category;
                // the null check happens inside ExtrasAndServices.
                ExtrasAndServices(
                    reservation = reserve,
                    extras = extras,
                    optionalServices = optionalServices
                )

                // Picking a tip stores it in the view model. The tip dialog further down appears
                // while that stored value is not null, and closing the dialog sets it back to
                // null.
                ReserveTips(
                    tipsReservation = tipsReservation,
                    petrolTypeVehicle = reserve?.vehicle?.petrol?.code ?: "",
                    onClick = { tip ->
                        reserveDetailViewModel.setTipReservationSelected(tip)
                    }
                )

                SectionSpacer()
                // The view model downloads the rental PDF and runs the host's
                // onDownloadAnnexContract only through the callback it is given.
                DownloadAnnex(
                    isDownloadingContractAnnex = isDownloadingContractAnnex,
                    isErrorDownloadingContractAnnex = isErrorDownloadingContractAnnex,
                    onCloseDownloadError = {
                        reserveDetailViewModel.setVisibleErrorDownloadAnnex(false)
                    },
                    onDownloadAnnexContract = {
                        reserveDetailViewModel.downloadPdfRental {
                            reserveDetailCallbacks.onDownloadAnnexContract()
                        }
                    }
                )

                SectionSpacer()
                SectionSpacer()

                SectionSpacer()
                SectionSpacer()
            }



            // This bar sits outside the scrolling column, so it stays visible at every scroll
            // offset.
            Column(Modifier.fillMaxWidth()) {
                MediumDivider()
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(AppF2GTheme.dimens.size16)
                ) {


                    // Only one control is shown, in priority order: a non-blank reservation
                    // message replaces any button, then status "PEN" shows the pay button, and
                    // every other case shows the start-rent button.
                    val message = reserve?.message ?: ""
                    if (!message.isNullOrBlank()) {
                        Body1(
                            Modifier.fillMaxWidth(),
                            text = message,
                            textAlign = TextAlign.Start
                        )
                    } else if (reserve?.status == "PEN") {
                        // Opens the same payment flow as the pay action in the summary card above.
                        ColoredWarningButton(
                            text = "reserve.payReservation".localized(),
                            onClick = {
                                reserveDetailCallbacks.setVisiblePayPayment()
                            }
                        )
                    } else {

                        // goToStartTravel receives three host callbacks (QR, permission check and
                        // status) and decides inside the view model which one to use.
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

        // A second full-size Box over the screen column, so the actions menu and its button draw
        // above the content.
        Box(modifier = Modifier.fillMaxSize()) {
            AnimatedVisibility(
                visible = isVisibleItemsReserve,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // The menu shows the view model's itemsReserve list. A choice goes to an action
                // object that has both the view model and the host callbacks.
                MoreActionsComponents(
                    actions = itemsReserve,
                    onDismiss = {
                        reserveDetailViewModel.setVisibleItemReserve(false)
                    },
                    onActionSelected = ActionItemClickAction(reserveDetailViewModel, reserveDetailCallbacks)
                )
            }

            // The button toggles the same flag that shows the menu, and the icon switches from the
            // edit icon to the close icon while the menu is open.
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
                    icon = if (!isVisibleItemsReserve) R.drawable.square_and_pencil else R.drawable.xmark,
                    tint = colorResource(id = R.color.colorPrimary)
                )
            }
        }


        // The tip dialog is tied to the selected tip value itself, not to a separate boolean.
        if (tipReservationSelected != null) {
            AlertTipSelected(tipReservationSelected) {
                reserveDetailViewModel.setTipReservationSelected(null)
            }
        }

        // The price detail dialog uses VehicleNewViewModel state; the summary's onClickPrice sets
        // it true and closing the dialog sets it false.
        if (isVisibleDetailPrice) {
            AlertDetailPrice(details ?: arrayListOf()) {
                vehicleNewViewModel.setVisibleDetailPrice(false)
            }
        }


        // Passes false positionally for the first parameter, which the cancel sheet passes by name
        // as isVisibleError. Typing clears the view model's error flag before storing the new PIN,
        // and confirming calls startTravel with an empty callback.
        if (isVisiblePIN) {
            AlertPIN(
                false,
                onClose = {
                    reserveDetailViewModel.setVisiblePIN(false)
                },
                onNextAction = {
                    reserveDetailViewModel.startTravel { }
                },
                onWritePIN = {
                    reserveDetailViewModel.setVisibleError(false)
                    reserveDetailViewModel.setPIN(it)
                }
            )
        }


        // Closing this dialog sets the same view-model flag back to false, as ChangeLogReserve
        // below shows.
        if (isVisibleReserveModifiedAlert) {
            ChangeLogReserve(
                model = reserveDetailViewModel,
                list = logsReservation ?: arrayListOf()
            )
        }


        // Declared after the content and menu layers, so inside this Box the spinner draws above
        // them while isLoading is true.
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


        // Both sheets are always composed; their visibility flags decide inside them whether
        // anything appears.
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

/**
 * Shows up to three blocks of vehicle information in order: description, equipment and
 * instructions. The equipment card always shows, and the other two only when they have text.
 */
@Composable
fun ColumnScope.VehicleSection(
    vehicle: Vehicle?,
    vehicleEquipment: ArrayList<VehicleEquipment>,
    isCreated: Boolean
) {
    // Read once into a local so the visibility test and the content use the same value; a null or
    // blank description hides the block.
    val description = vehicle?.description
    AnimatedVisibility(
        visible = !description.isNullOrBlank()
    ) {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VehicleDescription(description ?: "")
            SectionSpacer()
        }
    }
    // Vehicles without a known type code are shown as cars
    val vehicleTypeLabel = vehicle?.model?.type?.code ?: "CAR"
    // The equipment list is shown as is, with the type code taken from the vehicle model or "CAR".
    VehicleEquipmentCard(
        vehicleEquipment = vehicleEquipment,
        vehicleTypeCode = vehicleTypeLabel
    )
    SectionSpacer()
    val instructions = vehicle?.instructions
    // Instructions need non-blank text and isCreated true, so a caller passing false hides them
    // whatever the vehicle holds.
    AnimatedVisibility(
        visible = !instructions.isNullOrBlank() && isCreated
    ) {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VehicleInformation(instructions ?: "")
            SectionSpacer()
        }
    }
}

/* ============================================================================
 *  Bottom Sheets
 * ========================================================================== */

@Composable
fun CancelReservationBottomSheet(
    model: CancelReservationViewModel = hiltViewModel(),
    isVisibleCancelReservation: Boolean,
    reservation: Reservation?,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
) {
    // These states belong to the cancel view model, which by default comes from Hilt, so the PIN
    // dialog here is separate from the one in ReserveDetail.
    val isVisiblePIN = model.isVisiblePIN.observeAsState(false)
    val isVisibleError = model.isVisibleError.observeAsState(false)

    // The sheet and the PIN dialog are siblings in one Box, so the dialog can stay open after the
    // sheet has been dismissed.
    Box(Modifier.fillMaxSize()) {
        AnimatedVisibility(
            visible = isVisibleCancelReservation,
            enter = slideInVertically(initialOffsetY = { it }),
            exit = slideOutVertically(targetOffsetY = { it })
        ) {
            // remember keyed on onDismiss keeps the same wrapper lambda across recompositions and
            // replaces it only when the caller passes a different onDismiss.
            ModalBottomSheet(
                onDismissRequest = remember(onDismiss) { { onDismiss() } },
                modifier = Modifier.wrapContentHeight(),
                containerColor = colorResource(id = R.color.colorSurface),
            ) {
                // A missing reservation gives id 0. The trailing lambda is how CancelReservation
                // asks for the PIN dialog, by setting the view model's PIN flag.
                CancelReservation(model, reservation?.id ?: 0, onDismiss, onCancel) { model.setVisiblePIN(true) }
            }
        }

        if (isVisiblePIN.value) {
            AlertPIN(
                isVisibleError = isVisibleError.value,
                onClose = { model.setVisiblePIN(false) },
                onNextAction = {
                    // Hide the PIN dialog and show loading while the cancellation runs
                    model.setVisiblePIN(false)
                    model.setVisibleLoading(true)
                    model.cancelReservation {
                        // Runs only in the callback from cancelReservation, so the caller hears
                        // about the cancellation and the loading flag is cleared only after the
                        // view model calls back.
                        onCancel()
                        model.setVisibleLoading(false)
                    }
                },
                onWritePIN = { pin ->
                    model.setVisibleError(false)
                    model.setPIN(pin)
                }
            )
        }
    }
}

/**
 * Tied to the extend flag of ReserveDetailViewModel; swiping or tapping outside sets that flag
 * false, which runs the slide-out animation.
 */
@Composable
private fun ExtendReservationBottomSheet(
    isVisibleExtendReservation: Boolean,
    reserveDetailViewModel: ReserveDetailViewModel,
    modifyReservationViewModel: ModifyReservationViewModel,
) {
    AnimatedVisibility(
        visible = isVisibleExtendReservation,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it })
    ) {
        ModalBottomSheet(
            onDismissRequest = { reserveDetailViewModel.setVisibleExtendReservation(false) },
            containerColor = colorResource(id = R.color.colorSurface),
        ) {
        }
    }
}

// Bottom sheet with Bluetooth information

@Composable
private fun BluetoothBottomSheet(
    isVisibleBluetoothInfo: Boolean,
    reserveDetailViewModel: ReserveDetailViewModel
) {
    // Slides in from below by the content's full height and slides out the same way.
    AnimatedVisibility(
        visible = isVisibleBluetoothInfo,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it })
    ) {
        val bottomSheetBackgroundColor = colorResource(R.color.colorSurface)
        // A fixed 720.dp height, and skipPartiallyExpanded opens the sheet straight at full height
        // instead of stopping halfway.
        val bottomSheetModifier = Modifier.height(720.dp)

        ModalBottomSheet(
            onDismissRequest = { reserveDetailViewModel.onBtCloseBluetooth() },
            modifier = bottomSheetModifier,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = bottomSheetBackgroundColor
        ) {
            // Inside run, the state holders and handlers resolve on the view model. Reading .value
            // here means the content recomposes when any Bluetooth state changes. Dismissing the
            // sheet and the close button both call onBtCloseBluetooth.
            reserveDetailViewModel.run {

                BluetoothBottomSheetContent(
                    isBluetoothConnected = isBluetoothConnected.value,
                    isBluetoothIgnitionOn = isBluetoothIgnitionOn.value,
                    isBluetoothLocked = isBluetoothLocked.value,
                    isHazardOn = isHazardOn.value,
                    isHornOn = isHornOn.value,
                    isAudioPlaying = isAudioPlaying.value,
                    bluetoothResponseEvent = bluetoothResponseEvent,
                    bluetoothLogMessage = bluetoothLogMessage.value,
                    onBtToggleLockIconClick = { onBtToggleLockIconClick() },
                    onBtIgniteIconClick = { onBtToggleIgniteIconClick() },
                    onBtHornIconClick = { onBtToggleHornIconClick() },
                    onBtAudioIconClick = { onBtToggleAudioIconClick() },
                    onBtHazardIconClick = { onBtToggleHazardIconClick() },
                    onBtCloseBluetooth = { onBtCloseBluetooth() }
                )
            }
        }
    }
}

/**
 * Both sections check the same condition, whether the reservation has a category, so they always
 * appear or hide together. Null lists are shown as empty lists.
 */
@Composable
fun ColumnScope.ExtrasAndServices(
    reservation: Reservation?,
    extras: ArrayList<Extra>?,
    optionalServices: ArrayList<AdditionalService>?
) {
    AnimatedVisibility(visible = reservation?.category != null) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Start) {
            ExtrasContracted(extras ?: arrayListOf())
            SectionSpacer()
        }
    }

    AnimatedVisibility(visible = reservation?.category != null) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Start) {
            OptionalServicesContracted(optionalServices?: arrayListOf())
            SectionSpacer()
        }
    }
}

// Shows the annex download state, an error snackbar that closes itself after a delay,
// and the annexed contract button.
@Composable
fun DownloadAnnex(
    isDownloadingContractAnnex: Boolean,
    isErrorDownloadingContractAnnex: Boolean,
    onCloseDownloadError: () -> Unit,
    onDownloadAnnexContract: () -> Unit
) {
    // The three AnimatedVisibility children overlap at TopStart inside one Box. Their conditions
    // make the button visible only when the view is neither loading nor showing an error.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        AnimatedVisibility(
            visible = isDownloadingContractAnnex,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            PulsingShimmerCard()
        }
        AnimatedVisibility(
            visible = isErrorDownloadingContractAnnex,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SnackBarCardError(
                    padding = AppF2GTheme.dimens.size20,
                    text = localized("errors.downloadFile"),
                    modifier = Modifier.fillMaxWidth(),
                    onDismiss = { onCloseDownloadError() },
                )
            }
        }
        // If both flags were true, the loading card and the snackbar would both show, stacked in
        // the same spot.
        AnimatedVisibility(
            visible = !isDownloadingContractAnnex && !isErrorDownloadingContractAnnex,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PrimaryOutlineButtonWithIcon(
                    text = localized("mobile.rentals.annexedContract"), //contrato anexo
                    icon = R.drawable.arrow_down_doc,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onDownloadAnnexContract() }
                )
            }
        }
        // Keyed on the error flag, so the effect restarts each time the flag changes and on first
        // composition. If the flag changes before the 5000 ms delay ends, the pending call is
        // cancelled and a new 5000 ms wait begins.
        LaunchedEffect(isErrorDownloadingContractAnnex) {
            delay(5000)
            onCloseDownloadError()
        }
    }
}

/**
 * Shows the selected tip in a card dialog. Tapping outside and the card's own close action both
 * call onDismiss.
 */
@Composable
fun AlertTipSelected(reservation: TipReservation?, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = { onDismiss() }) {
        CardAlert {
            AlertTipSelectedCard(reservation, onDismiss)
        }
    }
}

/**
 * Shows the price breakdown list in a card dialog. onClickOut closes it both from outside taps and
 * from inside the card.
 */
@Composable
fun AlertDetailPrice(details: ArrayList<GenericObject>, onClickOut: () -> Unit) {
    Dialog(onDismissRequest = { onClickOut() }) {
        CardAlert {
            AlertDetailPriceCard(onClickOut, details)
        }
    }
}

/**
 * Closing the dialog from outside sets the modified-alert flag false in the view model. The card
 * gets the view model too, so its own actions go straight to it.
 */
@Composable
private fun ChangeLogReserve(model: ReserveDetailViewModel, list: ArrayList<LogReservation>) {
    Dialog(onDismissRequest = { model.setVisibleReserveModifiedAlert(false) }) {
        CardAlert {
            ChangeLogReserveCard(list, model)
        }
    }
}

/**
 * Shows a vehicle's QR image with a title line that includes its registration number and, below
 * the image, the owner name in bold. Visibility and dismissal are controlled entirely by the
 * caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VehicleQRBottomSheet(
    isVisibleQRBottomSheet: Boolean,
    vehicle: NoElectronicVehicleQR,
    owner: String? = null,
    onDismiss: () -> Unit
) {

    AnimatedVisibility(
        visible = isVisibleQRBottomSheet,
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it })
    ) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = Modifier.wrapContentHeight(),
            containerColor = colorResource(R.color.colorSurface),
        ) {
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Texto de instrucciones con parte principal y parte secundaria (placa)
                AutoResizedTextSpaced(
                    textSpaced = buildSpannedString {
                        // The title is bold and black. The registration part follows after a
                        // single space, and the subtitle is appended directly after it with no
                        // extra separator.
                        bold {
                            color(Color.Black.toArgb()) {
                                append(stringResource(R.string.dialog_qr_vehicle_title))
                            }
                        }

                        // A null registration number becomes an empty string, so the title still
                        // reads correctly with nothing after the space.
                        append(" ${boldText(vehicle.vehicle?.regNumber.orEmpty(), weight = FontWeight.ExtraBold)}")

                        append(stringResource(R.string.dialog_qr_vehicle_subtitle))
                    },
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(modifier = Modifier.heightIn(min = 16.dp))

                // aspectRatio(1f) keeps the QR area square at whatever width the column gives it;
                // clip = false draws the shadow without clipping the image.
                Box(
                    modifier = Modifier
                        .aspectRatio(1f)
                        .shadow(elevation = 2.dp, shape = MaterialTheme.shapes.small, clip = false),
                    contentAlignment = Alignment.Center
                ) {
                    // The qrBase64 field is passed as the url argument; when it is null an empty
                    // string is passed.
                    AutoResizedRemoteImage(
                        url = vehicle.qrBase64 ?: "",
                        contentDescription = stringResource(R.string.vehicle_qr_description),
                    )
                }

                // heightIn(min) sets only a minimum height, so these spacers add to the 16.dp
                // spacing between column children rather than replacing it.
                Spacer(modifier = Modifier.heightIn(min = 8.dp))

                // Nombre de la agencia en negrilla
                AutoResizedText(
                    text = owner ?: "",
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.Bold,
                )

                Spacer(modifier = Modifier.heightIn(min = 16.dp))
            }
        }
    }

}
