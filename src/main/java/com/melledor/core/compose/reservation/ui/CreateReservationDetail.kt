/*
 * Renders the review step that comes before a reservation is created. A carousel header with a
 * back button sits on top, a scrolling area below it holds two pager tabs (booking and vehicle),
 * and a footer shows the price and a continue button. Every value comes from LiveData on
 * VehicleNewViewModel and CreateReserveVM, read through observeAsState. The price breakdown
 * overlay and the packs sheet are shown by flags in CreateReserveVM. The composables set those
 * flags and then read them back, so each open or close makes a round trip through the view model.
 * User actions leave through CreateReservationDetailCallbacks by way of small private forwarding
 * functions at the end of the file.
 */
package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.graphics.vector.ImageVector
import com.melledor.core.R
import com.melledor.core.compose.components.CardSectionStyle
import com.melledor.core.compose.components.TabRowItem
import com.melledor.core.compose.reservation.ui.bottomshets.packs.PacksConfiguration
import com.melledor.core.compose.reservation.ui.bottomshets.packs.PacksVM
import com.melledor.core.compose.reservation.viewmodel.CreateReserveVM
import com.melledor.core.compose.reservation.viewmodel.VehicleNewViewModel
import com.melledor.core.compose.subscriptions.ui.pages.TabsRentalNotFinished
import com.melledor.core.extensions.isNullOrZero
import com.melledor.core.extensions.localized
import com.melledor.core.models.Category
import com.melledor.core.models.Vehicle
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.VisibleFadeInFadeOut
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.Headline1
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.compose.carrousel.CarrouselType1
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.CalendarUtil
import com.melledor.core.utils.StyleUtil
import com.melledor.core.models.PackRate
import com.google.android.gms.maps.model.LatLng
import java.util.ArrayList

/**
 * Top-level screen. It lays out header, scrolling tabs and footer in a Column, and stacks the
 * price overlay and packs sheet above them in the enclosing Box. It also starts vehicle loading
 * once when it enters composition.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun CreateReserveDetail(
    vehicleNewViewModel: VehicleNewViewModel,
    createProcessViewModel: CreateReserveVM,
    packsVM: PacksVM = hiltViewModel(),
    createReservationDetailCallbacks: CreateReservationDetailCallbacks,
) {
    // The initial values (empty lists, false, empty strings) give the children non-null input
    // before the LiveData emits. vehicle and category have no initial value, so they stay null
    // until loaded.
    val vehicleImages by vehicleNewViewModel.vehicleImages.observeAsState(arrayListOf())
    val vehicle by vehicleNewViewModel.vehicle.observeAsState()
    val isVisibleAlertPrice by createProcessViewModel.isVisibleAlertPrice.observeAsState(false)
    val category by createProcessViewModel.category.observeAsState()
    val isVisiblePacks by createProcessViewModel.isVisiblePacks.observeAsState(false)
    val details by vehicleNewViewModel.details.observeAsState(arrayListOf())
    val brandImage by vehicleNewViewModel.brandImage.observeAsState("")
    val ownerImage by vehicleNewViewModel.ownerImage.observeAsState("")
    val scrollState = rememberScrollState()
    // one page per tab: booking and vehicle
    val pagerState = rememberPagerState(pageCount = { 2 })
    // The scope is handed to the tab row so it can launch coroutine work tied to this screen's
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // Rebuilt on each recomposition so the lambdas capture the latest vehicle, category and
    // brandImage. The pager renders item N for page N, so the order here must match the pager's
    // page count of 2. Adding a tab means changing pageCount as well.
    val tabRowItems = listOf(
        TabRowItem(title = localized("common.booking"),
            screen = {
                CreateReservePage(
                    createProcessViewModel = createProcessViewModel,
                    vehicle = vehicle,
                    category = category,
                    createReservationDetailCallbacks = createReservationDetailCallbacks
                )
            }),
        TabRowItem(title = localized("common.vehicle"),
            screen = {
                ReserveVehiclePage(
                    vehicleNewViewModel = vehicleNewViewModel,
                    vehicle = vehicle,
                    brandImage = brandImage,
                    category = category,
                    isCreated = false,
                    onWhatsAppMessage = {})
            }),
    )

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            // A loaded category takes over the carousel. When category is non-null its image list
            // is shown, even if that list is null. Only when category is null are the vehicle's
            // own images used.
            VehicleImagesRental(
                vehicleImages = if (category != null) category?.image else vehicleImages,
                onBack = { createReservationDetailCallbacks.onBack() }
            )
            // weight(1f) gives this column all the height left between the fixed-height header and
            // the footer. Only the tab content scrolls, and ContinueSection stays pinned at the
            // bottom.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TabsRentalNotFinished(
                    pagerState = pagerState,
                    tabRowItems = tabRowItems,
                    coroutineScope = coroutineScope
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                ) {
                    // Each page draws its content by calling the screen lambda of the tab item at
                    // the same index.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize()
                    ) { page ->
                        tabRowItems[page].screen()
                    }
                }
            }

            // The price becomes clickable only when there is at least one detail line for the
            // breakdown overlay to list.
            ContinueSection(
                haveInfo = !details.isNullOrEmpty(),
                createProcessViewModel = createProcessViewModel,
                createReservationDetailCallbacks = createReservationDetailCallbacks
            )
        }

        // This is drawn after the Column inside the same Box, so it covers the screen. Tapping
        // outside clears the flag, and that removes the overlay on the next recomposition.
        if (isVisibleAlertPrice) {
            AlertDetailPrice(
                details = details ?: arrayListOf(), onClickOut = {
                    createProcessViewModel.setVisibleAlertPrice(false)
                })
        }

        // The sheet exists only while the flag is true, and dismissing it clears the flag. Because
        // sheetState is remembered inside this branch, each opening starts from a fresh, fully
        // expanded state.
        if (isVisiblePacks) {
            // sheet set up
            val sheetState =
                rememberModalBottomSheetState(skipPartiallyExpanded = true)
            ModalBottomSheet(
                onDismissRequest = { createProcessViewModel.setVisiblePacks(false) },
                sheetState = sheetState,
                containerColor = colorResource(id = R.color.colorSurface)
            ) {
                PacksConfiguration(
                    packsVM,
                    onClose = { closePacks(createProcessViewModel) },
                    onClickPackInfo = { openPackInfo(createReservationDetailCallbacks, it) },
                    onContinueWithPack = { continueWithPack(createReservationDetailCallbacks, it) },
                )
            }
        }

        // The key true never changes, so these loads run once each time the screen enters
        // composition, not on every recomposition. ReserveVehiclePage starts the same three loads
        // when its page is composed. getVehicleEquipment is given two no-op lambdas.
        LaunchedEffect(true) {
            vehicleNewViewModel.loadVehicle()
            vehicleNewViewModel.loadVehicleImages()
            vehicleNewViewModel.getVehicleEquipment({}, {})
        }
    }
}

/**
 * Fixed-height image carousel with a round back button drawn over its top-start corner. A null
 * list is passed to the carousel as size 0 with an empty list.
 */
@Composable
fun VehicleImagesRental(
    vehicleImages: ArrayList<String>?,
    onBack: () -> Unit,
) {
    Box(modifier = Modifier
        .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .height(AppF2GTheme.dimens.size196)
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                CarrouselType1(
                    elementsSize = vehicleImages?.size ?: 0, elements = vehicleImages ?: arrayListOf()
                )
                FloatingActionButton(
                    onClick = { onBack() },
                    modifier = Modifier
                        .padding(AppF2GTheme.dimens.size16)
                        .size(AppF2GTheme.dimens.size44),
                    shape = CircleShape,
                    containerColor = colorResource(id = R.color.colorOnPrimary),
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.arrow_left),
                        contentDescription = "",
                        modifier = Modifier.size(AppF2GTheme.dimens.size24),
                        tint = colorResource(id = R.color.colorPrimary)
                    )
                }
            }
        }
    }
}

/**
 * Footer whose content follows the tri-state isReserveWithPacks. With null, only a spacer shows
 * and the button stays hidden. With false, the price panel and a "common.continue" button show.
 * With true, a spacer and a "chooseRate" button show. Both buttons call the same onContinue
 * callback.
 */
@Composable
private fun ContinueSection(
    haveInfo: Boolean = true,
    createProcessViewModel: CreateReserveVM,
    createReservationDetailCallbacks: CreateReservationDetailCallbacks,
) {
    val reserveAvailability by createProcessViewModel.reserveAvailability.observeAsState()
    val isReserveWithPacks by createProcessViewModel.isReserveWithPacks.observeAsState()
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(color = colorResource(id = R.color.colorSurface))
    ) {

        MediumDivider()

        // This is the same as isReserveWithPacks == false. Both null (not yet known) and true fall
        // through to the spacer.
        if (isReserveWithPacks != null && isReserveWithPacks == false) {
            PriceInfoPanel(
                haveInfo,
                timePassed = reserveAvailability?.timePassed ?: "",
                price = reserveAvailability?.price?.formatPriceWithCurrency() ?: ""
            ) {
                // The trailing lambda is onClickPrice. It raises the flag that CreateReserveDetail
                // observes to show the price breakdown overlay.
                createProcessViewModel.setVisibleAlertPrice(true)
            }
        } else {
            ThinSectionSpacer()
        }
        // The button fades in only once the view model has decided between packs and plain
        // continue.
        VisibleFadeInFadeOut(isVisible = isReserveWithPacks != null) {
            ColoredButton(
                text = localized(if (isReserveWithPacks == true) "chooseRate" else "common.continue"),
                onClick = { continueSectionClick(createReservationDetailCallbacks) },
            )
        }
        ThinSectionSpacer()
    }
}

/**
 * Single-row price card. When timePassed is non-blank, the time text takes the spare width and the
 * price sits at its natural size. When it is blank, the price takes that width instead. For
 * example, "3 days" with "45 €" puts the text on the left and the price on the right, while ""
 * with "45 €" lets the price fill the row.
 */
@Composable
fun PriceInfoPanel(
    haveInfo: Boolean = true,
    timePassed: String = "",
    price: String = "",
    onClickPrice: () -> Unit
) {
    Card(
        modifier = Modifier.padding(
            start = AppF2GTheme.dimens.size16,
            end = AppF2GTheme.dimens.size16,
            top = AppF2GTheme.dimens.size12,
            bottom = AppF2GTheme.dimens.size8
        ),
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.colorPrimary).copy(0.1f))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppF2GTheme.dimens.size8, vertical = 4.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (timePassed.isNotBlank()) {
                Body2(
                    modifier = Modifier.weight(1f),
                    text = timePassed,
                    textAlign = TextAlign.Start
                )
            }
            Headline1(
                text = price,
                color = R.color.colorPrimary,
                modifier = if (timePassed.isNotBlank()) Modifier
                    .clip(RoundedCornerShape(AppF2GTheme.dimens.size8))
                    .clickable(enabled = haveInfo) { priceInfoRowClick(haveInfo, onClickPrice) }
                else Modifier
                    .clip(RoundedCornerShape(AppF2GTheme.dimens.size8))
                    .weight(1f)
                    .clickable(enabled = haveInfo) { priceInfoRowClick(haveInfo, onClickPrice) }
            )
            // The info icon and its spacers appear only when haveInfo is true. That is why its
            // click calls onClickPrice without checking haveInfo again.
            if (haveInfo) {
                Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.info_circle_fill),
                    contentDescription = "",
                    modifier = Modifier
                        .size(AppF2GTheme.dimens.size24)
                        .clip(CircleShape)
                        .clickable { priceInfoIconClick(onClickPrice) },
                    tint = colorResource(id = R.color.colorInfo)
                )
                Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
            }
        }
    }
}

/**
 * Booking tab. It shows the start and end dates, the pickup and return locations, and any age or
 * licence restrictions, each section hiding itself when it has no data.
 */
@Composable
fun CreateReservePage(
    createProcessViewModel: CreateReserveVM,
    vehicle: Vehicle?,
    category: Category?,
    createReservationDetailCallbacks: CreateReservationDetailCallbacks,
) {
    // The dates default to 0L until the view model emits. They are formatted in the owner time
    // zone read from a new AppPreferenceManager on each call.
    val dateStart by createProcessViewModel.dateStart.observeAsState(0L)
    val dateFinish by createProcessViewModel.dateFinish.observeAsState(0L)
    val branchStart by createProcessViewModel.branchStart.observeAsState()
    val branchFinish by createProcessViewModel.branchFinish.observeAsState()
    val isVisibleRestrictionsCategory by createProcessViewModel.isVisibleRestrictionsCategory
        .observeAsState(false)
    Column(modifier = Modifier.fillMaxSize()) {
        CardSectionStyle {
            Column(modifier = Modifier.fillMaxWidth()) {
                ReserveMinDetailItem(localized("common.since"),
                    CalendarUtil.getFullDateDayOfWeekTextZone(
                        dateStart, AppPreferenceManager().ownerTimeZone
                    )
                )
                MinSectionSpacer()
                ReserveMinDetailItem(localized("common.until"),
                    CalendarUtil.getFullDateDayOfWeekTextZone(
                        dateFinish, AppPreferenceManager().ownerTimeZone
                    )
                )
            }
        }
        SectionSpacer()
        // The location block is shown when any one of four sources is present: the vehicle's
        // branch office or station, or the chosen start or finish branch.
        AnimatedVisibility(
            visible = vehicle?.branchOffice != null || vehicle?.station != null || branchStart != null || branchFinish != null
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // When the start branch has an id, the chosen branches win. If the finish id is
                // equal, one card titled as the booking location is shown. Otherwise a pickup card
                // with the default title is followed by a return card. For example, ids 5 and 5
                // give one card, while 5 and 7, or 5 and a null finish, give two. In the null case
                // the return card has empty text and 0.0 coordinates.
                branchStart?.id?.let {
                    if (it == branchFinish?.id) {
                        ReserveLocation(
                            title = localized("mobile.booking.bookingLocaUpper"),
                            locationName = branchStart?.name ?: "",
                            locationAddress = branchStart?.positionStr ?: "",
                            locationPosition = LatLng(
                                branchStart?.latitude ?: 0.0, branchStart?.longitude ?: 0.0
                            ),
                            onClick = { createReservationDetailCallbacks.onClickInstructions() },
                            onClickMap = { createReservationDetailCallbacks.onClickMap(it) },
                            message = "",
                        )
                    } else {
                        ReserveLocation(
                            locationName = branchStart?.name ?: "",
                            locationAddress = branchStart?.positionStr ?: "",
                            locationPosition = LatLng(
                                branchStart?.latitude ?: 0.0, branchStart?.longitude ?: 0.0
                            ),
                            onClick = { createReservationDetailCallbacks.onClickInstructions() },
                            onClickMap = { createReservationDetailCallbacks.onClickMap(it) },
                            message = "",
                        )
                        ThinSectionSpacer()
                        ReserveLocation(
                            title = localized("common.returnLocation"),
                            locationName = branchFinish?.name ?: "",
                            locationAddress = branchFinish?.positionStr ?: "",
                            locationPosition = LatLng(
                                branchFinish?.latitude ?: 0.0, branchFinish?.longitude ?: 0.0
                            ),
                            onClick = { createReservationDetailCallbacks.onClickInstructions() },
                            onClickMap = { createReservationDetailCallbacks.onClickMap(it) },
                            message = "",
                        )
                    }
                } ?: run {
                    // This runs only when the start branch or its id is null. The vehicle's branch
                    // office is used, and its address and coordinates fall back to the vehicle's
                    // station and then to empty or 0.0.
                    ReserveLocation(
                        title = localized("mobile.booking.bookingLocaUpper"),
                        locationName = vehicle?.branchOffice?.name ?: "",
                        locationAddress = vehicle?.branchOffice?.positionStr ?: vehicle?.station?.positionStr ?: "",
                        locationPosition = LatLng(
                            vehicle?.branchOffice?.latitude ?: vehicle?.station?.latitude ?: 0.0,
                            vehicle?.branchOffice?.longitude ?: vehicle?.station?.longitude
                            ?: 0.0
                        ),
                        onClick = { createReservationDetailCallbacks.onClickInstructions() },
                        onClickMap = { createReservationDetailCallbacks.onClickMap(it) },
                        message = "",
                    )
                }
                SectionSpacer()
            }
        }
        // Restrictions show when the category restriction flag is set, or when isNullOrZero()
        // returns false for the vehicle's minimum age or licence age. A null vehicle gives null
        // here, not false, so it does not show the block.
        AnimatedVisibility(
            visible = isVisibleRestrictionsCategory || vehicle?.minimumAge?.isNullOrZero() == false
                    || vehicle?.oldDrivingLicense?.isNullOrZero() == false,
        ) {
            // The flag decides the source: category values when it is set, vehicle values
            // otherwise, with 0 for any missing value.
            ReserveRestrictions(
                if (isVisibleRestrictionsCategory) category?.minimumAge
                    ?: 0 else vehicle?.minimumAge ?: 0,
                if (isVisibleRestrictionsCategory) category?.oldDrivingLicense
                    ?: 0 else vehicle?.oldDrivingLicense ?: 0
            )
        }
        SectionSpacer()
    }
}

/**
 * Vehicle tab. Exactly one of two mutually exclusive blocks shows, keyed on whether category is
 * null. The category block gives the category header, attribute list and owner card. The other
 * block gives the vehicle's specs, its equipment section and either an owner card or a WhatsApp
 * contact. CreateReserveDetail passes isCreated = false, so the owner card path is the one used on
 * this screen.
 */
@Composable
fun ReserveVehiclePage(
    vehicleNewViewModel: VehicleNewViewModel,
    vehicle: Vehicle?,
    brandImage: String,
    category: Category?,
    isCreated: Boolean? = false,
    onWhatsAppMessage: (String) -> Unit,
) {
    val vehicleEquipment by vehicleNewViewModel.vehicleEquipment.observeAsState(arrayListOf())
    val ownerImage by vehicleNewViewModel.ownerImage.observeAsState()
    Column(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            AnimatedVisibility(
                visible = category != null,
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    CardSectionStyle {
                        reserveVehicleCardHeader(category)
                    }
                    SectionSpacer()
                    CategoryVehicleEquipment(category?.attributeList ?: arrayListOf())
                    SectionSpacer()
                    VehicleOwnerCard(
                        name = category?.owner?.name ?: "", ownerImage ?: "",
                        rating = category?.owner?.rating ?: 0.00
                    )
                    SectionSpacer()
                }

            }
            AnimatedVisibility(
                visible = category == null
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Missing values become 0 or an empty string. The size fields are truncated by
                    // toInt(), so a length of 4.7 shows as 4.
                    ReserveVehicle(vehicleData = ReserveVehicleData(
                        ageOfModel = vehicle?.model?.year ?: 0,
                        typePetrol = vehicle?.petrol?.fuelTypeStringResource ?: "",
                        km = vehicle?.travelKm?.value?.toInt() ?: 0,
                        doors = vehicle?.doors ?: 0,
                        typeChange = vehicle?.transmission?.text ?: "",
                        large = vehicle?.length?.toInt() ?: 0,
                        weight = vehicle?.width?.toInt() ?: 0,
                        height = vehicle?.height?.toInt() ?: 0,
                        volume = vehicle?.volume?.toInt() ?: 0,
                        image = brandImage,
                        model = vehicle?.model?.name ?: "",
                        regNumber = vehicle?.regNumber ?: "",
                        ratingBar = vehicle?.rating ?: 0.00
                    ))
                    SectionSpacer()
                    // isCreated is nullable, so == true turns null into false before it is passed
                    // on.
                    VehicleSection(vehicle, vehicleEquipment, isCreated == true)
                    SectionSpacer()
                    // The WhatsApp card needs both the vehicle's whatsAppBusiness flag and
                    // isCreated to be true. The == true check also smart-casts vehicle to
                    // non-null, which is why vehicle.owner is read without a safe call.
                    if (vehicle?.whatsAppBusiness == true && isCreated == true) {
                        ReserveWhatsAppBusinessWithRating(
                            vehicle.owner.name, ownerImage ?: "", vehicle.owner.rating ?: 0.00 ,{ onWhatsAppMessage(it) }
                        )
                    } else {
                        VehicleOwnerCard(
                            name = vehicle?.owner?.name ?: "", ownerImage ?: "",
                            rating = vehicle?.owner?.rating ?: 0.00
                        )
                    }
                }
            }
        }
    }
    // These are the same three loads CreateReserveDetail starts. They run again when this page
    // enters composition inside the pager.
    LaunchedEffect(true) {
        vehicleNewViewModel.loadVehicle()
        vehicleNewViewModel.loadVehicleImages()
        vehicleNewViewModel.getVehicleEquipment({}, {})
    }
}

/**
 * Only hides the packs sheet. Clearing the flag removes the ModalBottomSheet from composition.
 */
private fun closePacks(createProcessViewModel: CreateReserveVM) {
    createProcessViewModel.setVisiblePacks(false)
}

/**
 * Hands the tapped pack to the host screen, which decides how to show its details.
 */
private fun openPackInfo(createReservationDetailCallbacks: CreateReservationDetailCallbacks, pack: PackRate) {
    createReservationDetailCallbacks.onClickPackInfo(pack)
}

/**
 * The pack may be null, and it is forwarded unchanged. The callback must accept continuing without
 * a chosen pack.
 */
private fun continueWithPack(createReservationDetailCallbacks: CreateReservationDetailCallbacks, pack: PackRate?) {
    createReservationDetailCallbacks.onContinueWithPack(pack)
}

/**
 * Continue and choose-rate both end here. Telling them apart is left to the host, for example by
 * reading the view model's isReserveWithPacks.
 */
private fun continueSectionClick(createReservationDetailCallbacks: CreateReservationDetailCallbacks) {
    createReservationDetailCallbacks.onContinue()
}

/**
 * The price opens its breakdown only when there is one to show.
 */
private fun priceInfoRowClick(haveInfo: Boolean, onClickPrice: () -> Unit) {
    if (haveInfo) onClickPrice()
}

/**
 * There is no haveInfo check here, because the icon is composed only when haveInfo is true.
 */
private fun priceInfoIconClick(onClickPrice: () -> Unit) {
    onClickPrice()
}

/**
 * Head of the category card: the category's name over its description in the user's language.
 */
@Composable
private fun reserveVehicleCardHeader(category: Category?) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Body1Bold(text = category?.name ?: "", textAlign = TextAlign.Start)
        // The spacer and the description are both skipped when the description is null, so a
        // name-only header has no trailing gap. maxLines is unlimited, so long descriptions are
        // never cut off.
        category?.description?.let {
            MinSectionSpacer()
            Body2(text = StyleUtil.selectLocalizedText(it), textAlign = TextAlign.Start, maxLines = Int.MAX_VALUE)
        }
    }
}
