package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BorderColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.melledor.core.R
import com.melledor.core.compose.components.CardSectionStyle
import com.melledor.core.compose.components.RatingBar
import com.melledor.core.compose.components.TitleCardSection
import com.melledor.core.compose.reservation.viewmodel.TablePaymentsVM
import com.melledor.core.extensions.localized
import com.melledor.core.models.AdditionalService
import com.melledor.core.models.Category
import com.melledor.core.models.CategoryAttribute
import com.melledor.core.models.Damage
import com.melledor.core.models.Extra
import com.melledor.core.models.Payment
import com.melledor.core.models.TipReservation
import com.melledor.core.models.VehicleEquipment
import com.melledor.core.models.VehicleEquipmentEnum
import com.melledor.core.models.VehicleFuelEnum
import com.melledor.core.models.VehicleTypeUtil
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.ImageComponent
import com.melledor.core.ui.ImageFromURL
import com.melledor.core.ui.LightDivider
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Body2Bold
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.compose.DescriptionBranch
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.OutlineTextFieldForm
import com.melledor.core.ui.compose.ProgressLinearSkeleton
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.BitmapUtil
import com.melledor.core.utils.CalendarUtil
import com.melledor.core.utils.ImageUtils
import com.melledor.core.utils.StyleUtil
import com.melledor.core.utils.VectorDrawableCreator
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import java.text.MessageFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone
import kotlin.collections.listOf
import kotlin.text.trimIndent

// Lays out the reservation summary card.
@Composable
fun ReserveMinDetail(reserveMinData: ReserveMinData) {
    // Rows are added in a fixed order and several are gated on the data: the modified-booking
    // banner, rental number, pack, price, kilometres, additional cost, fuel and free cancellation.
    // The start and end dates are always shown. The first four gated rows each carry their own
    // MinSectionSpacer, so hiding one of them leaves no extra gap. The spacers after the dates,
    // the additional cost and the fuel row are unconditional.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // CardSectionStyle supplies the card frame; the inner Column paints colorSurface so the
        // rows sit on the surface colour and not on the card's own background.
        CardSectionStyle {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.colorSurface)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Comparing with true means only a true value shows the banner; false, or null if
                // the property allows it, hides both the banner and its spacer.
                if (reserveMinData.checkTask == true) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Tapping the banner passes the whole ReserveMinData to
                        // ReserveMinDetailModifiedClick, not just an id, so that function has
                        // every field the summary was drawn from.
                        MessageInformativePanelClickable(
                            message = localized("mobile.booking.bookingModified"),
                            onClick = {
                                ReserveMinDetailModifiedClick(reserveMinData)
                            }
                        )
                        MinSectionSpacer()
                    }
                }
                // A rentalId of 0 hides the rental-number row. Any other value is turned into
                // display text by StyleUtil.formatIntToString.
                if (reserveMinData.rentalId != 0) {
                    ReserveMinDetailItem(
                        title = localized("mobile.quiz.rentalNum"),
                        text = StyleUtil.formatIntToString(reserveMinData.rentalId),
                    )
                    MinSectionSpacer()
                }
                // The pack row passes an empty text, so the whole line is the title, built as the
                // localized pack label, a colon and the pack's name. The !! read relies on the
                // null check just above on the same reserveMinData.
                if (reserveMinData.packRate != null) {
                    ReserveMinDetailItem(
                        title = localized("pack") + ": ${reserveMinData.packRate!!.name}",
                        text = ""
                    )
                    MinSectionSpacer()
                }
                // The price row is the only tappable row in the summary: its info icon calls
                // onClickPrice taken from the data. A blank price string hides the row and its
                // spacer.
                if (reserveMinData.price.isNotBlank()) {
                    ReserveMinDetailItemOnClick(
                        title = localized("payment.price"),
                        text = reserveMinData.price,
                        onClick = reserveMinData.onClickPrice
                    )
                    MinSectionSpacer()
                }
                // Both dates are formatted with reserveMinData.timeZone rather than the device
                // zone, so the same millisecond value reads the same wherever the phone is.
                ReserveMinDetailItem(
                    title = localized("common.since"),
                    text = CalendarUtil.getFullDateDayOfWeekTextZone(
                        timeInMillis = reserveMinData.dateStart,
                        timeZone = reserveMinData.timeZone
                    )
                )
                MinSectionSpacer()
                ReserveMinDetailItem(
                    title = localized("common.until"),
                    text = CalendarUtil.getFullDateDayOfWeekTextZone(
                        timeInMillis = reserveMinData.dateFinish,
                        timeZone = reserveMinData.timeZone
                    ),
                )
                MinSectionSpacer()
                // An empty string and "-1" both hide the kilometres row. Any other string, for
                // example "300", is shown exactly as given, without number formatting.
                if (reserveMinData.kmIncluded != "" && reserveMinData.kmIncluded != "-1") {
                    ReserveMinDetailItem(
                        title = localized("mobile.booking.bookingBdetKm"),
                        text = reserveMinData.kmIncluded,
                    )
                }
                // AnimatedVisibility keeps ReserveMinDetailAdditionalCost in the tree only while
                // additionalCost is not null, and animates it in or out when that changes between
                // recompositions.
                AnimatedVisibility(
                    visible = reserveMinData.additionalCost != null
                ) {
                    ReserveMinDetailAdditionalCost(reserveMinData)
                }
                MinSectionSpacer()
                // The fuel row uses the pack's fuel text itself as the title with an empty value,
                // and appears only when both packRate and its fuel are non-null.
                if (reserveMinData.packRate?.fuel != null) {
                    ReserveMinDetailItem(
                        title = reserveMinData.packRate!!.fuel!!,
                        text = ""
                    )
                }
                MinSectionSpacer()
                // freeCancellation must be exactly true. A false or null value, or no packRate at
                // all, hides the row.
                if (reserveMinData.packRate?.freeCancellation == true) {
                    ReserveMinDetailItem(
                        title = localized("freeCancellation"),
                        text = ""
                    )
                }
            }
        }
    }
}

// A title and a text laid out in a single row.
@Composable
fun ReserveMinDetailItem(
    title:String,
    text:String
){
    // The title gets weight 1, so it takes all the width the value does not need and pushes the
    // medium-colour value to the right edge. With an empty text, as the pack and fuel rows pass,
    // the title spans the whole row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Body2(
            text = title,
            modifier = Modifier.weight(1F),
            textAlign = TextAlign.Start
        )
        // The value has no weight, so it is measured at its natural width first. A very long value
        // shrinks the space left for the title.
        Body2(text = text, color = colorResource(id = R.color.colorOnSurfaceMedium))
    }
}

// Same row as ReserveMinDetailItem, followed by a tappable info icon.
@Composable
fun ReserveMinDetailItemOnClick(
    title:String,
    text:String,
    onClick:() -> Unit
){
    // Same title and value layout as ReserveMinDetailItem, followed by a size8 gap and a size20
    // info icon.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Body2(
            text = title,
            modifier = Modifier.weight(1F),
            textAlign = TextAlign.Start
        )
        Body2(text = text, color = colorResource(id = R.color.colorOnSurfaceMedium))
        Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
        // The icon is clipped to a circle before clickable, so the press ripple is round. Only the
        // icon reacts to taps, not the row.
        IconTinted(
            icon = R.drawable.info_circle,
            modifier = Modifier
                .size(AppF2GTheme.dimens.size20)
                .clip(CircleShape)
                .animateContentSize()
                .clickable { onClick() }
        )
    }
}

// Card with the vehicle's model info followed by its detail rows; optional rows are shown only when set.
@Composable
fun ReserveVehicle(vehicleData: ReserveVehicleData) {

    // Rows follow a fixed order: model info, vehicle type, kilometres, doors, gearbox change, the
    // three size rows and volume. Kilometres appear only when above 0, while doors, large, weight,
    // height and volume are hidden only when exactly 0.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CardSectionStyle {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.colorSurface)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Model, image, registration and rating come straight from vehicleData. The header
                // repeats the rating layout that VehicleOwner uses.
                VehicleModelInfo(vehicleData.model, vehicleData.image, vehicleData.regNumber, vehicleData.ratingBar)

                ThinSectionSpacer()

                // The vehicle type and typeChange rows are always drawn, even when their strings
                // are empty.
                ReserveMinDetailItem(localized("common.vehicleType"), vehicleData.typePetrol)
                MinSectionSpacer()
                // For example, km = 12500 shows a formatted kilometres row, while km = 0 drops
                // both the row and its spacer.
                if (vehicleData.km > 0) {
                    ReserveMinDetailItem(localized("mobile.booking.bookingKm"), StyleUtil.formatIntToString(vehicleData.km))
                    MinSectionSpacer()
                }
                if (vehicleData.doors != 0) {
                    ReserveMinDetailItem(localized("common.doors"), StyleUtil.formatIntToString(vehicleData.doors))
                    MinSectionSpacer()
                }

                ReserveMinDetailItem(localized("mobile.booking.bookingChange"), vehicleData.typeChange)

                MinSectionSpacer()

                if (vehicleData.large != 0) {
                    // The three size rows append " m" after the formatted integer. The weight
                    // field is shown under the mobile.travel.width label. Volume is shown without
                    // a unit.
                    ReserveMinDetailItem(localized("common.large"), StyleUtil.formatIntToString(vehicleData.large) + " m")
                    MinSectionSpacer()
                }
                if (vehicleData.weight != 0) {
                    ReserveMinDetailItem(localized("mobile.travel.width"), StyleUtil.formatIntToString(vehicleData.weight) + " m")
                    MinSectionSpacer()
                }
                if (vehicleData.height != 0) {
                    ReserveMinDetailItem(localized("common.height"), StyleUtil.formatIntToString(vehicleData.height) + " m")
                    MinSectionSpacer()
                }
                if (vehicleData.volume != 0) {
                    ReserveMinDetailItem(localized("mobile.travel.vol"), StyleUtil.formatIntToString(vehicleData.volume))
                    MinSectionSpacer()
                }
            }
        }
    }

}

// Lays out a vehicle image, its model and registration, and a rating row.
@Composable
fun VehicleModelInfo(model: String, image: String, regNumber: String, rating: Double) {
    // The image is fixed at size64 on the left, and its click handler is an empty lambda. The text
    // column takes the remaining width through weight, so a long model name wraps instead of
    // pushing the image aside.
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            ImageComponent(
                Modifier.size(AppF2GTheme.dimens.size64),
                image,
                {}
            )
            Spacer(Modifier.size(AppF2GTheme.dimens.size16))
            Column(modifier = Modifier.weight(1f)) {
                Body2Bold(text = model)
                Body2(text = regNumber)
            }
        }
        MinSectionSpacer()
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // RatingBar gets 5 as the star count and the rating truncated by toInt, so 4.7 gives
            // 4, while the caption beside it shows the formatted 4.7.
            RatingBar(5, rating.toInt(), {})
            Spacer(Modifier.size(AppF2GTheme.dimens.size8))
            Caption(
                text = StyleUtil.formatDoubleToString(rating),
                color = colorResource(R.color.colorOnSurfaceMedium)
            )
        }
    }
}

/**
 * Payments section: a title, a divider, the rental payments table driven by tablePaymentsVM, and a
 * closing divider.
 */
@Composable
fun ReservePayments(
    tablePaymentsVM: TablePaymentsVM,
    tablePaymentsCallbacks: TablePaymentsCallbacks
) {

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The title key is localized through the String extension and then upper-cased before it
        // is drawn.
        TitleCardSection(text = "common.payments".localized().uppercase())

        MinSectionSpacer()

        MediumDivider()

        // Both forwarding lambdas are remembered with tablePaymentsCallbacks as key, so they keep
        // the same identity across recompositions until the caller passes a different callbacks
        // object. The first forwards an Int index for download, the second a Payment to pay.
        val onDownloadPayment = remember(tablePaymentsCallbacks) {
            { index: Int ->
                tablePaymentsCallbacks.onDownloadPayment(index)
            }
        }
        val onPayPayment = remember(tablePaymentsCallbacks) {
            { index: Payment ->
                tablePaymentsCallbacks.onPayPayment(index)
            }
        }

        // The table receives a new TablePaymentsCallbacks wrapping the remembered lambdas, not the
        // caller's object itself.
        TablePaymentsRental(
            tablePaymentsVM = tablePaymentsVM,
            tablePaymentsCallbacks = TablePaymentsCallbacks(onDownloadPayment, onPayPayment)
        )

        MediumDivider()
    }
}

/**
 * Owner section: the upper-cased mobile.common.ownerVehicle title, a spacer and a CardSectionStyle
 * holding VehicleOwner.
 */
@Composable
fun VehicleOwnerCard(
    name: String,
    image: String,
    rating: Double
) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        TitleCardSection(text = "mobile.common.ownerVehicle".localized().uppercase())

        MinSectionSpacer()

        CardSectionStyle {

            VehicleOwner(
                image = image,
                name = name,
                rating = rating
            )
        }

    }
}

// Lays out the owner's image and name, followed by a star rating and its value.
@Composable
fun VehicleOwner(
    image: String, name: String, rating: Double
) {
    // The header row shows the avatar and name. A second row shows the rating as stars plus its
    // formatted value, truncated to whole stars in the same way as in VehicleModelInfo.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.colorSurface))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A blank image drops the avatar but keeps the size16 spacer, so the name still starts
            // indented from the left edge.
            if (image.isNotBlank()) {
                // The avatar size is the sum of size48 and size8, added as Dp values.
                ImageComponent(
                    modifier = Modifier.size(AppF2GTheme.dimens.size48 + AppF2GTheme.dimens.size8),
                    image = image
                ) {}

            }
            Spacer(Modifier.size(AppF2GTheme.dimens.size16))
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Body2(
                    text = name,
                )
            }
        }
        MinSectionSpacer()
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            RatingBar(5, rating.toInt(), {})
            Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
            Caption(
                text = StyleUtil.formatDoubleToString(rating),
                color = colorResource(id = R.color.colorOnSurfaceMedium),
            )
        }
    }
}

/**
 * Tips section: an upper-cased title, a divider, each tip as a clickable row, and a closing
 * divider. An empty list leaves only the title and the two dividers.
 */
@Composable
fun ReserveTips(tipsReservation: ArrayList<TipReservation>, petrolTypeVehicle: String, onClick: (TipReservation) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Upper-casing with Locale.ROOT gives the same title on every device locale.
        TitleCardSection(localized("mobile.common.tips").uppercase(Locale.ROOT))
        MinSectionSpacer()
        MediumDivider()
        Column(modifier = Modifier.fillMaxWidth().background(colorResource(id = R.color.colorSurface))) {
            // Every tip except the last is followed by a LightDivider, so no light line sits
            // directly above the closing MediumDivider. With one tip, only the first branch runs.
            tipsReservation.forEachIndexed { index, it ->
                if (index == tipsReservation.size-1){
                    ReserveTipItem(tipReservation = it, onClick = onClick)
                } else{
                    Column(modifier = Modifier.fillMaxWidth()) {
                        ReserveTipItem(tipReservation = it, onClick = onClick)
                        LightDivider()
                    }
                }

            }

        }
        MediumDivider()
    }
}

@Composable
fun ReserveTipItem(tipReservation: TipReservation, onClick: (TipReservation) -> Unit) {
    // Modifier order matters: background and clickable come before padding, so the padded area is
    // also tappable and gets the ripple. A tap returns the tapped TipReservation to onClick.
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(colorResource(id = R.color.colorSurface))
            .clickable {
                onClick(tipReservation)
            }
            .padding(horizontal = AppF2GTheme.dimens.size16, vertical = AppF2GTheme.dimens.size12)
    ) {
        // The tip's icon is drawn as text. A null icon becomes an empty string rather than the
        // word null.
        Body2(text =  "${tipReservation.icon ?: ""}")
        Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size16))
        // A tip whose code is the ELE fuel code shows the localized e-fuel title in place of its
        // own text. Any other tip shows its text, with null shown as empty.
        if (tipReservation.code == VehicleFuelEnum.ELE.name || tipReservation.code == "ELE"){
            Body2(text = if (tipReservation.code == VehicleFuelEnum.ELE.name) localized("mobile.booking.eFuelTitle") else localized("travel.price.fuel"))
        } else {
            Body2(text = tipReservation.text ?: "")
        }
    }
}

// Location card: an upper-cased title, then a tappable area that opens the map
// and shows the location details followed by the optional branch footer.
@Composable
fun ReserveLocation(
    title: String = localized("common.pickUpLocation"),
    locationName: String,
    locationAddress: String,
    locationPosition: LatLng,
    dateStart: Long? = null,
    timeZone: String? = null,
    message: String?,
    onClick: (String) -> Unit,
    onClickMap: (LatLng) -> Unit,
    branchFinish: @Composable () -> Unit = {}
) {
    // The whole card is one click target that passes locationPosition to onClickMap. The
    // description link inside LocationItem calls onClick separately with the message.
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The default title is localized when the function is called, and any title passed in is
        // upper-cased the same way.
        TitleCardSection(
            text = title.uppercase()
        )
        MinSectionSpacer()
        // The clickable wraps CardSectionStyle, so taps on the map, name, address or date all open
        // the map.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = {
                        onClickMap(locationPosition)
                    }
                )
        ) {
            CardSectionStyle {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.colorSurface))
                ) {
                    LocationItem(
                        locationPosition = locationPosition,
                        locationName = locationName,
                        locationAddress = locationAddress,
                        dateStart = dateStart,
                        timeZone = timeZone,
                        message = message,
                        onClick = onClick
                    )
                    // branchFinish defaults to an empty composable, so extra content is drawn at
                    // the card's foot only when a caller supplies it.
                    branchFinish()
                }
            }
        }

    }
}

@Composable
fun LocationItem(
    locationPosition: LatLng,
    locationName: String,
    locationAddress: String,
    dateStart: Long?,
    timeZone: String?,
    message: String?,
    onClick: (String) -> Unit
) {
    // The camera state is saved with CameraPositionState.Saver, so it survives configuration
    // changes and saved-state restore. The lambda runs only when there is no saved state, starting
    // at zoom 14 over locationPosition.
    val cameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
        CameraPositionState().apply {
            position = CameraPosition.fromLatLngZoom(locationPosition, 14f)
        }
    }
    // The map type is read from AppPreferenceManager on each recomposition: the stored value "SAT"
    // gives satellite tiles, and any other value gives the normal map.
    val mapProperties = MapProperties(
        mapType = if (AppPreferenceManager().userMapType == "SAT") MapType.SATELLITE else MapType.NORMAL
    )
    // The toolbar, my-location button and zoom buttons are turned off for this small map, and
    // pinch zoom is left on.
    val mapUiSettings = MapUiSettings(
        mapToolbarEnabled = false,
        myLocationButtonEnabled = false,
        zoomControlsEnabled = false,
        zoomGesturesEnabled = true
    )
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The map is a fixed size128 square with rounded corners. When it loads, onMapLoaded
            // moves the camera to locationPosition at zoom 14 without animation, so the marker is
            // centred even if a restored camera points elsewhere.
            GoogleMap(
                modifier = Modifier
                    .size(AppF2GTheme.dimens.size128)
                    .clip(RoundedCornerShape(AppF2GTheme.dimens.size16))
                    .animateContentSize(),
                cameraPositionState = cameraPositionState,
                properties = mapProperties,
                uiSettings = mapUiSettings,
                onMapLoaded = {
                    val builder = CameraPosition.Builder()
                        .target(locationPosition)
                        .zoom(14F)
                        .build()
                    cameraPositionState.move(
                        CameraUpdateFactory.newCameraPosition(
                            builder
                        )
                    )
                }
            ) {
                // The marker takes the current Context to turn the marker_branch vector into a map
                // icon.
                MapMarker(
                    LocalContext.current,
                    locationPosition,
                    R.drawable.marker_branch
                )
            }
            Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size16))
            // The name and address column takes the width left after the map through weight, so a
            // long address wraps beside the map.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Body2Bold(
                    text = locationName,
                    textAlign = TextAlign.Start
                )
                MinSectionSpacer()
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconTinted(
                        icon = R.drawable.ic_baseline_place_solid_24dp,
                        modifier = Modifier.size(AppF2GTheme.dimens.size20)
                    )
                    Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
                    // The address caption is start-aligned in the medium colour next to a size20
                    // place icon.
                    Caption(
                        text = locationAddress,
                        color = colorResource(id = R.color.colorOnSurfaceMedium),
                        textAlign = TextAlign.Start
                    )
                }
            }
        }
        // The date row is shown only for a non-null, non-zero dateStart. Its content lambda is not
        // inside that check and keeps drawing during the exit animation, so dateStart is still
        // nullable there and gets ?: 0L. A null timeZone falls back to the device's default zone
        // id.
        AnimatedVisibility(dateStart != null && dateStart != 0L) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                ThinSectionSpacer()
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconTinted(
                        icon = R.drawable.calendar_start,
                        tint = colorResource(id = R.color.colorIcon)
                    )
                    val text = CalendarUtil.getFullDateDayOfWeekTextZone(
                        dateStart ?: 0L, timeZone ?: TimeZone.getDefault().id
                    )
                    Body2(
                        text = text,
                        modifier = Modifier.padding(start = AppF2GTheme.dimens.size8)
                    )
                }
            }
        }
        // The description link appears only for a non-blank message. Tapping it passes the message
        // to onClick, with orEmpty for the same reason as above: the content lambda still sees a
        // nullable value.
        AnimatedVisibility(!message.isNullOrBlank()) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                DescriptionBranch(
                    onClick = {
                        onClick.invoke(message.orEmpty())
                    }
                )
                ThinSectionSpacer()
            }
        }
    }
}

@Composable
fun MapMarker(context: Context, position: LatLng, iconResourceId: Int) {
    // The bitmap descriptor is built through BitmapUtil on every recomposition, since nothing here
    // is remembered.
    val icon = BitmapUtil.bitmapDescriptorFromVector(
        context, iconResourceId
    )
    // A new MarkerState is created on every composition, so the marker always sits at the position
    // passed in.
    Marker(
        state = MarkerState(position = position),
        icon = icon,
    )
}

/**
 * Message section: an upper-cased title, the owner's avatar and name, then a message field next to
 * a WhatsApp icon button.
 */
@Composable
fun ReserveWhatsAppBusiness(ownerName: String, image: String, onWhatsApp: (message: String) -> Unit) {
    // Text typed by the user, handed to onWhatsApp when the button is pressed
    val message = remember { mutableStateOf("") }
    Column(modifier = Modifier.fillMaxWidth()) {
        TitleCardSection(
            text = localized("sendUsMessage").uppercase(Locale.ROOT),
        )
        MinSectionSpacer()
        MediumDivider()
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.colorSurface)),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppF2GTheme.dimens.size12)
                    .padding(horizontal = AppF2GTheme.dimens.size12),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The avatar is size48 with an empty click handler.
                ImageComponent(
                    modifier = Modifier
                        .size(AppF2GTheme.dimens.size48),
                    image = image,
                    onClick = {},
                )
                Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size16))
                Body2(text = ownerName)
            }
            MinSectionSpacer()
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each edit is written into message. The state is created with remember, not
                // rememberSaveable, so typed text is lost if the activity is recreated.
                OutlineTextFieldForm(
                    label = localized("mobile.common.sendPrivateMessage"),
                    onValueChange = {
                        message.value = it
                    },
                    modifier = Modifier.width(
                        AppF2GTheme.dimens.size256 +
                                AppF2GTheme.dimens.size128 +
                                AppF2GTheme.dimens.size32,
                    ),
                )
                // Pressing the icon passes message.value to onWhatsApp as it stands; an empty
                // message is passed on as an empty string.
                IconButton(
                    onClick = { onWhatsApp(message.value) },
                ) {
                    Icon(
                        painterResource(R.drawable.ic_whatsapp),
                        contentDescription = null,
                    )
                }
            }
        }
        SectionSpacer()
        MediumDivider()
    }
}

// Owner card: the owner's name and avatar, the rating line, and a private message
// field whose text is handed to onWhatsApp by the send button.
@Composable
fun ReserveWhatsAppBusinessWithRating(ownerName: String, image: String, rating: Double, onWhatsApp: (String) -> Unit) {
    // The by delegate means the button's lambda reads the current text when pressed. Like the
    // other message card, it uses remember, so the text does not survive recreation.
    var text by remember { mutableStateOf("") }
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title uses the same mobile.common.ownerVehicle key as VehicleOwnerCard.
        TitleCardSection(localized("mobile.common.ownerVehicle").uppercase())

        MinSectionSpacer()

        MediumDivider()
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.colorSurface)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The avatar row and the rating row get the same size12 horizontal padding, so their
            // left edges line up.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = AppF2GTheme.dimens.size12)
                    .padding(horizontal = AppF2GTheme.dimens.size12),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Avatar
                ImageComponent(
                    modifier = Modifier.size(AppF2GTheme.dimens.size48),
                    image = image,
                    onClick = {}
                )

                Spacer(Modifier.size(AppF2GTheme.dimens.size16))

                Body2(text = ownerName)
            }

            MinSectionSpacer()

            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppF2GTheme.dimens.size12),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Rating row
                val maxRating = 5
                // The rating is truncated to whole stars, for example 3.9 gives 3, while the
                // caption shows the formatted 3.9.
                val ratingValue = rating.toInt()
                RatingBar(maxRating, ratingValue, {})

                Spacer(Modifier.size(AppF2GTheme.dimens.size8))

                Caption(
                    text = StyleUtil.formatDoubleToString(rating),
                    color = colorResource(id = R.color.colorOnSurfaceMedium)
                )
            }

            MinSectionSpacer()

            // Message bar
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This field gets value = text, so the text it shows is always the state held
                // here. Its width is size256 plus size64.
                OutlineTextFieldForm(
                    label = localized("mobile.common.sendPrivateMessage"),
                    value = text,
                    onValueChange = {
                        text = it
                    }, modifier = Modifier.width(AppF2GTheme.dimens.size256 + AppF2GTheme.dimens.size64)
                )

                // The send icon has a content description from R.string.content_desc_share. A tap
                // passes the current text to onWhatsApp.
                IconButton(
                    onClick = {
                        onWhatsApp(text)
                    },
                    content = {
                        Icon(
                            painterResource(id = R.drawable.ic_message_send),
                            contentDescription = stringResource(id = R.string.content_desc_share),
                            modifier = Modifier
                                .size(AppF2GTheme.dimens.size32)
                        )
                    }
                )
            }
            SectionSpacer()
        }
        MediumDivider()
    }
}

private fun reserveWhatsAppBusinessWithRatingValue(state: MutableState<String>): String {
    return state.value
}

/**
 * Titled equipment card; vehicleTypeCode is passed through so that generic items can take the
 * vehicle type's icon.
 */
@Composable
fun VehicleEquipmentCard(vehicleEquipment: ArrayList<VehicleEquipment>, vehicleTypeCode: String) {
    Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        TitleCardSection(localized("mobile.quiz.ceqTitle").uppercase())
        MinSectionSpacer()
        CardSectionStyle { VehicleEquipment(vehicleEquipment, vehicleTypeCode) }
    }
}

@Composable
fun VehicleEquipment(vehicleEquipment: ArrayList<VehicleEquipment>, vehicleTypeCode: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.colorSurface)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty list shows the no-info message with size8 padding. Otherwise each item gets its
        // own row, and a spacer closes the list.
        if (vehicleEquipment.isEmpty()) {
            Body2(
                modifier = Modifier.padding(AppF2GTheme.dimens.size8),
                text = localized("mobile.common.noInfo")
            )
        } else {
            vehicleEquipment.forEach { VehicleEquipmentItem(it, vehicleTypeCode) }
            MinSectionSpacer()
        }
    }
}

@Composable
private fun VehicleEquipmentItem(equipment: VehicleEquipment, vehicleTypeCode: String) {
    // Each row has size8 top padding, then the icon, a size16 gap and start-aligned text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppF2GTheme.dimens.size8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Generic "other" equipment falls back to the vehicle type's own icon
        IconTinted(icon =
        if (equipment.imageResource == VehicleEquipmentEnum.OTH.drawableRes)
            VehicleTypeUtil.getImageResource(vehicleTypeCode)
        else
            equipment.imageResource)
        Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size16))
        Body2(text = equipment.text, textAlign = TextAlign.Start)
    }
}

// This part of the file holds the rental vehicle equipment composables:
// the equipment category section and its single equipment item.

@Composable
fun CategoryVehicleEquipment(
    vehicleEquipment: ArrayList<CategoryAttribute>
) {
    // Same section as VehicleEquipmentCard, but fed with CategoryAttribute items, whose icons come
    // as vector path data and not as drawable resources.
    Column(modifier = Modifier.fillMaxWidth()) {
        TitleCardSection("mobile.quiz.ceqTitle".localized().uppercase())
        MinSectionSpacer()

        CardSectionStyle {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (vehicleEquipment.isEmpty()) {
                    Body2(
                        modifier = Modifier.padding(all = AppF2GTheme.dimens.size8),
                        "mobile.common.noInfo".localized(),
                    )
                } else {
                    vehicleEquipment.forEach { item ->
                        CategoryVehicleEquipmentItem(equipment = item)
                    }
                    MinSectionSpacer()
                }
            }
        }

    }
}

@Composable
fun CategoryVehicleEquipmentItem(equipment: CategoryAttribute) {
    val context = LocalContext.current

    // VectorDrawableCreator builds a 24 by 24 drawable with a 24 by 24 viewport from the item's
    // path, passed as the string's UTF-8 bytes and coloured with colorPrimary. It is rebuilt on
    // each recomposition, since nothing is remembered.
    val drawable = VectorDrawableCreator.getVectorDrawable(
        context,
        24,
        24,
        24f,
        24f,
        listOf(
            VectorDrawableCreator.PathData(
                equipment.icon.path.toByteArray(),
                R.color.colorPrimary
            )
        )
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppF2GTheme.dimens.size8),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // When drawableToBitmap returns null, the icon is skipped but the spacer and text remain.
        // Icon's tint recolours the bitmap with colorIcon.
        ImageUtils.drawableToBitmap(drawable)?.asImageBitmap()?.let {
            Icon(
                bitmap = it,
                modifier = Modifier,
                contentDescription = "",
                tint = colorResource(R.color.colorIcon),
            )
        }
        Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size16))

        Body2(
            text = StyleUtil.selectLocalizedText(equipment.supportedLangs),
        )
    }
}

/**
 * The description string is placed by WebViewDescription as raw markup inside the HTML body, so it
 * may contain tags.
 */
@Composable
fun VehicleDescription(description: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        TitleCardSection(localized("mobile.booking.bookingVdesUpper").uppercase(Locale.ROOT))
        MinSectionSpacer()
        CardSectionStyle {
            WebViewDescription(url = description)
        }
    }
}

/**
 * Same layout as VehicleDescription under the mobile.booking.bookingOinfUpper title.
 */
@Composable
fun VehicleInformation(description: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        TitleCardSection(localized("mobile.booking.bookingOinfUpper").uppercase(Locale.ROOT))
        MinSectionSpacer()
        CardSectionStyle {
            WebViewDescription(url = description)
        }
    }
}

// Loading placeholder for the reservation detail screen.
@Composable
fun ReserveDetailSkeleton() {
    // Placeholder blocks follow the detail screen's layout: a tall full-width header, two tiles
    // sharing one row, then three wide blocks separated by short title-sized bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.colorSurface)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ProgressLinearSkeleton(
            modifier = Modifier.fillMaxWidth(),
            rounded = 0.dp,
            height = AppF2GTheme.dimens.size256,
        )
        MinSectionSpacer()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppF2GTheme.dimens.size8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both tiles take weight 1, so they split the row equally around the size8 gap.
            ProgressLinearSkeleton(
                modifier = Modifier.weight(1F),
                rounded = 8.dp,
                height = AppF2GTheme.dimens.size64,
            )
            Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
            ProgressLinearSkeleton(
                modifier = Modifier.weight(1F),
                rounded = 8.dp,
                height = AppF2GTheme.dimens.size64,
            )
        }
        ThinSectionSpacer()
        ProgressLinearSkeleton(
            modifier = Modifier.fillMaxWidth(),
            rounded = 0.dp,
            height = AppF2GTheme.dimens.size128 + AppF2GTheme.dimens.size64,
        )
        ThinSectionSpacer()
        // The width is set before the padding, so the size16 start inset is taken out of the
        // size128 width and the visible bar is narrower. No rounded value is passed, so
        // ProgressLinearSkeleton's default applies.
        ProgressLinearSkeleton(
            modifier = Modifier
                .width(AppF2GTheme.dimens.size128)
                .padding(start = AppF2GTheme.dimens.size16),
            height = AppF2GTheme.dimens.size24,
        )
        MinSectionSpacer()
        ProgressLinearSkeleton(
            modifier = Modifier.fillMaxWidth(),
            rounded = 0.dp,
            height = AppF2GTheme.dimens.size128 + AppF2GTheme.dimens.size64,
        )
        ThinSectionSpacer()
        ProgressLinearSkeleton(
            modifier = Modifier
                .width(AppF2GTheme.dimens.size128)
                .padding(start = AppF2GTheme.dimens.size16),
            height = AppF2GTheme.dimens.size24,
        )
        MinSectionSpacer()
        // The last block is shorter than the two above it: size128 plus size48 instead of size64.
        ProgressLinearSkeleton(
            modifier = Modifier.fillMaxWidth(),
            rounded = 0.dp,
            height = AppF2GTheme.dimens.size128 + AppF2GTheme.dimens.size48,
        )
        ThinSectionSpacer()
    }
}

// Shows the given HTML body inside a WebView, styled with the app font.
@Composable
fun WebViewDescription(url: String, client: WebViewClient = WebViewClient()) {
    // The factory creates and loads the WebView. The update block builds the same document again
    // and reloads it; it runs after the factory and again when a recomposition brings a new url.
    AndroidView(
        factory = { context ->
            WebView(context)
                .apply {
                    // JavaScript is enabled, and LOAD_CACHE_ELSE_NETWORK lets the WebView use
                    // cached copies before the network.
                    webViewClient = client
                    settings.javaScriptEnabled = true
                    settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                    loadDataWithBaseURL(
                        null, """
                <!DOCTYPE html>
                <html>
                <head>
                    ${"""
                <style>
                    @font-face {
                        font-family: 'Proxima Nova';
                        src: url('file:///android_res/font/proxima_nova_regular.ttf');
                    }
                    body {
                        font-family: 'Proxima Nova';
                    }
                </style>
            """.trimIndent()}
                </head>
                <body>
                    $url
                </body>
                </html>
            """.trimIndent(), "text/html", "UTF-8", null
                    )
                }
        },
        modifier = Modifier.background(colorResource(id = R.color.colorSurface)),
        update = { webView ->
            webView.loadDataWithBaseURL(
                null, """
                <!DOCTYPE html>
                <html>
                <head>
                    ${"""
                <style>
                    @font-face {
                        font-family: 'Proxima Nova';
                        src: url('file:///android_res/font/proxima_nova_regular.ttf');
                    }
                    body {
                        font-family: 'Proxima Nova';
                    }
                </style>
            """.trimIndent()}
                </head>
                <body>
                    $url
                </body>
                </html>
            """.trimIndent(), "text/html", "UTF-8", null
            )
        }
    )
}

// Composables that display web content (an HTML description with a custom font, and a PDF page)
// inside an AndroidView.
@Composable
fun WebViewDescriptionWithFont(
    url: String,
    webViewClient: WebViewClient = WebViewClient(),
    isChromeEnabled: Boolean = false,
) {
    // The style and the full document are built once per composition and shared by factory and
    // update, so both always load the same markup.
    val fontStyle = """
                <style>
                    @font-face {
                        font-family: 'Proxima Nova';
                        src: url('file:///android_res/font/proxima_nova_regular.ttf');
                    }
                    body {
                        font-family: 'Proxima Nova';
                    }
                </style>
            """.trimIndent()
    val htmlData = """
                <!DOCTYPE html>
                <html>
                <head>
                    $fontStyle
                </head>
                <body>
                    $url
                </body>
                </html>
            """.trimIndent()
    // The client and the chrome option are applied only in the factory, so changing webViewClient
    // or isChromeEnabled later does not affect a WebView that already exists. The update block
    // reloads htmlData.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                this.webViewClient = webViewClient
                settings.javaScriptEnabled = true
                settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                // With isChromeEnabled, a WebChromeClient is attached and zoom support is turned
                // on.
                if (isChromeEnabled) {
                    webChromeClient = WebChromeClient()
                    settings.setSupportZoom(true)
                }
                loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
            }
        },
        modifier = Modifier
            .background(color = colorResource(R.color.colorSurface)),
        update = {
            it.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
        },
    )
}

/**
 * Here url is an address: nothing is loaded in the factory, and update calls loadUrl. The page
 * loads after creation and again whenever update reruns.
 */
@Composable
fun WebViewDescriptionPDF(
    url: String,
    webViewClient: WebViewClient = WebViewClient(),
    isChromeEnabled: Boolean = false,
    forcedDarkMode: Boolean = false,
) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // Client, JavaScript, cache mode and the chrome option are set in the same way as
                // in WebViewDescriptionWithFont.
                this.webViewClient = webViewClient
                settings.javaScriptEnabled = true
                settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                if (isChromeEnabled) {
                    webChromeClient = WebChromeClient()
                    settings.setSupportZoom(true)
                }
                // The viewer page is darkened by the WebView where it supports it.
                if (forcedDarkMode && androidx.webkit.WebViewFeature.isFeatureSupported(androidx.webkit.WebViewFeature.ALGORITHMIC_DARKENING))
                    androidx.webkit.WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
            }
        },
        modifier = Modifier
            .background(color = colorResource(R.color.colorSurface)),
        update = {
            it.loadUrl(url)
        },
    )
}

/**
 * Card for a changed booking: an optional marker, a text link to view the changes, and accept and
 * cancel buttons, each sending out its own callback.
 */
@Composable
fun ReserveChanges(
    isReserveChanged: Boolean = false,
    onClickOnSeeChanges: () -> Unit,
    onClickOnAcceptChanges: () -> Unit,
    onClickOnCancelChanges: () -> Unit
) {
    CardSectionStyle {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.colorSurface))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppF2GTheme.dimens.size16)
            ) {
                // Only the marker depends on isReserveChanged; the link and both buttons are
                // always drawn.
                AnimatedVisibility(visible = isReserveChanged) {
                    Row {
                        Icon(
                            imageVector = Icons.Filled.BorderColor,
                            contentDescription = "",
                            modifier = Modifier.size(AppF2GTheme.dimens.size16)
                        )
                        Caption(
                            text = localized("mobile.booking.changesMade")
                        )
                    }
                }

                // The link text is clipped to a circle before clickable, so its ripple is rounded.
                // It is drawn in colorPrimary.
                Body2(
                    modifier = Modifier
                        .clip(CircleShape)
                        .animateContentSize()
                        .clickable(
                            onClick = onClickOnSeeChanges
                        ),
                    text = localized("mobile.booking.showChangesButton"),
                    color = colorResource(id = R.color.colorPrimary)
                )

                ThinSectionSpacer()

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The weighted spacer takes all free width, pushing both buttons to the right
                    // end of the row.
                    Spacer(modifier = Modifier.weight(1f))

                    // Both buttons use the same size16 rounded shape and have no checks of their
                    // own; each tap goes straight to its callback.
                    OutlinedButton(
                        shape = RoundedCornerShape(AppF2GTheme.dimens.size16),
                        onClick = onClickOnAcceptChanges,
                    ) {
                        Text(
                            text = localized("mobile.booking.acceptChangesButton"),
                        )
                    }

                    MinSectionSpacer()

                    OutlinedButton(
                        shape = RoundedCornerShape(AppF2GTheme.dimens.size16),
                        onClick = onClickOnCancelChanges,
                    ) {
                        Text(
                            text = localized("mobile.booking.cancelChangesButton"),
                        )
                    }
                }
            }
        }
    }
}

/**
 * A tappable block with a primary-coloured title, then the date and time centred beneath it.
 */
@Composable
fun DateInfo(
    title: String,
    date: String,
    time: String,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Padding comes before clip, so the rounded clip shapes the inner content area and the outer
    // padding stays unclipped; clickable after clip keeps the press ripple inside it. Callers must
    // pass a modifier, as it has no default.
    Column(
        modifier = modifier
            .padding(AppF2GTheme.dimens.size16)
            .clip(RoundedCornerShape(AppF2GTheme.dimens.size8))
            .clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title keeps Body2's default alignment, while the date and time below are centred.
        Body2(
            modifier = Modifier
                .fillMaxWidth(),
            color = colorResource(id = R.color.colorPrimary),
            text = title
        )

        ThinSectionSpacer()

        Body2(
            modifier = Modifier
                .fillMaxWidth(),
            text = date,
            textAlign = TextAlign.Center
        )
        Body2(
            modifier = Modifier
                .fillMaxWidth(),
            text = time,
            textAlign = TextAlign.Center
        )
    }
}

@Preview
@Composable
fun PreviewReserveChanges() {
    // Preview with isReserveChanged false, so the changes-made marker is hidden.
    ReserveChanges(
        isReserveChanged = false,
        onClickOnCancelChanges = {},
        onClickOnAcceptChanges = {},
        onClickOnSeeChanges = {}
    )
}

@Preview
@Composable
fun PreviewReserveChanged() {
    // Preview with isReserveChanged true, so the marker is shown above the link.
    ReserveChanges(
        isReserveChanged = true,
        onClickOnCancelChanges = {},
        onClickOnAcceptChanges = {},
        onClickOnSeeChanges = {}
    )
}

// Contracted extras section: a title, then each extra's image and name,
// or a message when no extras were contracted.
@Composable
fun ExtrasContracted(extras: ArrayList<Extra>) {

    Column(modifier = Modifier.fillMaxWidth()) {
        TitleCardSection(text = "extrasContracted".localized().uppercase())
        MinSectionSpacer()
        CardSectionStyle {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.colorSurface)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An empty list shows the no-extras message with size8 vertical padding in place
                // of any rows.
                if (extras.isEmpty()) {
                    Body2(
                        Modifier.padding(vertical = AppF2GTheme.dimens.size8),
                        "common.noExtrasContracted".localized()
                    )
                } else {
                    // Rows are top-aligned, so a name that wraps stays level with the top of the
                    // size64 image.
                    extras.forEach { item ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // A null image URL or name is turned into an empty string by orEmpty
                            // before being drawn.
                            ImageFromURL(
                                url = item.img.orEmpty(),
                                modifier = Modifier.size(AppF2GTheme.dimens.size64)
                            )
                            Body2(
                                Modifier.padding(start = AppF2GTheme.dimens.size12),
                                item.name.orEmpty()
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun OptionalServicesContracted(optionalServices: ArrayList<AdditionalService>) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleCardSection(localized("common.additionalServices").uppercase())
        MinSectionSpacer()

        CardSectionStyle {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.colorSurface)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The when on isEmpty works like if/else: false lists the services, true shows the
                // no-services message.
                when (optionalServices.isEmpty()) {
                    false -> {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            optionalServices.forEachIndexed { index, it ->

                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = 0.dp, top = AppF2GTheme.dimens.size16,
                                            end = 0.dp, bottom = 0.dp
                                        ),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // The type code picks the icon, name and detail line through
                                    // setIcon, setName and setSubText. A null type gives an empty
                                    // code, which falls into each helper's else branch.
                                    var str = it.type?.code ?: ""
                                    val icon = setIcon(str)

                                    IconTinted(
                                        icon = icon,
                                        size = AppF2GTheme.dimens.size32
                                    )

                                    // The text column takes the width left after the size32 icon,
                                    // with size16 horizontal padding.
                                    Column(
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(horizontal = AppF2GTheme.dimens.size16),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        str = it.type?.code ?: ""

                                        Body2Bold(text = setName(str), color = colorResource(R.color.colorOnSurfaceMedium))

                                        str = setSubText(it)

                                        Body2(
                                            text = str,
                                            color = colorResource(id = R.color.colorOnSurfaceMedium),
                                            textAlign = TextAlign.Start
                                        )
                                    }
                                }

                                // Each row pads only its top, so a size12 spacer after the last
                                // service gives the list a bottom margin.
                                if (index == optionalServices.size - 1) {
                                    Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size12))
                                }

                            }
                        }
                    }
                    true -> {
                        Body2(
                            text = localized("common.noAdditionalServicesContracted"),
                            modifier = Modifier
                                .padding(
                                    vertical = AppF2GTheme.dimens.size8,
                                    horizontal = 0.dp
                                )
                        )
                    }
                }

            }
        }
    }

}

/**
 * Maps the codes HOD, HOP, ADD and LUS to localized labels. Any other code, including an empty
 * one, gets the generic extras label.
 */
private fun setName(code: String): String {
    return when (code) {
        "HOD" -> localized("homeDelivery")
        "HOP" -> localized("homePickUp")
        "ADD" -> localized("common.additionalDriver")
        "LUS" -> localized("common.luggageStorage")
        else -> localized("common.extras")
    }
}

/**
 * HOD and HOP show the delivery or pick-up address. ADD joins name, surnames, a dash, nif, the
 * valid-since label and the validity date formatted with slashes, and a null date is formatted
 * from 0L. LUS shows the max-luggage label and numberPackages.
 */
private fun setSubText(additionalService: AdditionalService): String {
    return when (additionalService.type?.code) {
        "HOD" -> additionalService.deliveryAddress
        "HOP" -> additionalService.pickUpAddress
        "ADD" -> "${additionalService.name} ${additionalService.surnames} - ${additionalService.nif} ${localized("mobile.profile.validSince")}${
            CalendarUtil.getDateTextSlash(
                additionalService.nifValidityDateLong ?: 0L
            )
        }"

        "LUS" -> "${localized("categorySection.maxLuggage")} ${additionalService.numberPackages}"
        else -> localized("common.extras")
    }
}

/**
 * The same four codes choose their drawables; unknown codes get plus_circle.
 */
private fun setIcon(code: String): Int {
    return when (code) {
        "HOD" -> R.drawable.map_marker_distance_first
        "HOP" -> R.drawable.map_marker_distance_second
        "ADD" -> R.drawable.person_text_rectangle
        "LUS" -> R.drawable.case_fill
        else -> R.drawable.plus_circle
    }
}

/**
 * Vehicle category section. A null category still draws the card, with an empty name, no
 * characteristics and no description.
 */
@Composable
fun ReserveCategory(
    category: Category?
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleCardSection(
            text = localized("common.vehicle").uppercase()
        )

        Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))

        CardSectionStyle {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.colorSurface))
                    .padding(AppF2GTheme.dimens.size24),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Body2Bold(text = category?.name ?: "")

                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppF2GTheme.dimens.size16)
                ) {
                    // Characteristics are collected as composable lambdas, so only those with data
                    // become LazyRow items, in the order people, luggage, gearbox, doors. The
                    // counts are skipped when null or 0.
                    val characteristics = mutableListOf<@Composable () -> Unit>().apply {
                        category?.maxPeople?.let {
                            if (it != 0) add { ExtraGuardCharacteristic("$it") }
                        }
                        category?.maxLuggage?.let {
                            if (it != 0) add { ExtraGuardCharacteristic("$it", R.drawable.case_fill) }
                        }
                        category?.gearboxType?.name?.let {
                            // The gearbox is dropped when GearboxType.fromString returns NULL.
                            // Otherwise the label is the enum's name and not the category's raw
                            // string.
                            val gearboxType = GearboxType.fromString(it)
                            if (gearboxType != GearboxType.NULL)
                                add {
                                    ExtraGuardCharacteristic(
                                        gearboxType.name,
                                        R.drawable.automatic
                                    )
                                }
                        }
                        category?.numDoors?.let {
                            if (it != 0) add {
                                ExtraGuardCharacteristic(
                                    "$it",
                                    R.drawable.car_door
                                )
                            }
                        }
                    }

                    // The index is ignored; each item runs its stored composable.
                    itemsIndexed(characteristics) { _, item ->
                        item()
                    }
                }

                // The description is shown only when not null. Newlines in the chosen text become
                // <br>, since HTML otherwise treats a bare newline as ordinary whitespace.
                AnimatedVisibility(visible = category?.description != null) {
                    category?.description?.let { StyleUtil.selectLocalizedText(it) }?.let {
                        val htmlSafeText = it.replace("\n", "<br>")
                        // The line height turns size24 from Dp into sp with the current density,
                        // and the text uses the private regular font family declared below.
                        HtmlText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = AppF2GTheme.dimens.size24),
                            htmlText = htmlSafeText,
                            style = TextStyle(
                                fontSize = AppF2GTheme.styles.large,
                                lineHeight = with(LocalDensity.current) { AppF2GTheme.dimens.size24.toSp() },
                                fontFamily = regular,
                                color = AppF2GTheme.colors.onSurface
                            ),
                            textAlignment = TextAlign.Start
                        )
                    }
                }
            }
        }

    }
}

/**
 * Road assistance section: an upper-cased title, a size8 gap and a CardSectionStyle whose content
 * is the local contentRoadAssistance composable.
 */
@Composable
fun RoadAssistance() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleCardSection(
            text = localized("mobile.booking.bookingRassUpper").uppercase()
        )

        Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))

        val contentRoadAssistance = @Composable {
        }

        CardSectionStyle(content = contentRoadAssistance)
    }
}

// Restrictions section of the reservation: driving licence age and minimum driver age.
@Composable
fun ReserveRestrictions(minimumAge: Int, oldDrivingLicense: Int) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth()
    ) {

        TitleCardSection(
            localized("common.restrictions").uppercase()
        )
        Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
        CardSectionStyle {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.colorSurface))
            ) {
                // 0 shows nothing and 1 shows the singular sentence. Any other value, negatives
                // included, fills the plural pattern through MessageFormat, which formats the
                // number with the default locale's grouping, so 1000 becomes 1,000 under English.
                when (oldDrivingLicense) {
                    0 -> {}
                    1 -> Body2(
                        text = localized("oldDrivingRestrictionYear"),
                        color = colorResource(R.color.colorOnSurfaceMedium)
                    )

                    else -> {
                        Body2(
                            text = MessageFormat.format(
                                localized("oldDrivingRestrictionYears"),
                                oldDrivingLicense
                            ),
                            color = colorResource(R.color.colorOnSurfaceMedium)
                        )
                    }
                }

                // Same 0, 1 and other split, but built by concatenation: the label, a space, the
                // number, a space and the lower-cased year or years, so 21 gives the label, 21 and
                // years.
                when (minimumAge) {
                    0 -> {}
                    1 -> {
                        Body2(
                            text = localized("mobile.booking.minimumAgeRestriction1") +
                                    " $minimumAge " + localized("common.year").lowercase(),
                            color = colorResource(R.color.colorOnSurfaceMedium)
                        )
                    }

                    else -> {
                        Body2(
                            text = localized("mobile.booking.minimumAgeRestriction1") +
                                    " $minimumAge " + localized("common.years").lowercase(),
                            color = colorResource(R.color.colorOnSurfaceMedium)
                        )
                    }
                }
            }
        }
    }
}

// Lays out the internal and external damages of a rental under a damages title.
@Composable
fun DamagesInRental(
    countDamages: Int,
    internalDamages: ArrayList<Damage>,
    externalDamages: ArrayList<Damage>,
    onVisibleDamage: (String) -> Unit
) {
    // Nothing is drawn unless countDamages is above 0, even if the lists are filled. With a
    // positive count, each non-empty list adds a DamageSection with that list's size.
    if (countDamages > 0) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            TitleCardSection(localized("common.damages").uppercase())
            CardSectionStyle {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    if (internalDamages.isNotEmpty())
                    {
                        // Internal damages pass "INS" and external ones "EXT", the same strings
                        // that DamageSection and ListDamagesReported compare against.
                        DamageSection("INS", internalDamages.size, { onVisibleDamage(it) })
                        // The divider follows only the internal section, so it appears only when
                        // internal damages exist.
                        MediumDivider()
                    }

                    if(externalDamages.isNotEmpty())
                    {
                        DamageSection("EXT", externalDamages.size, { onVisibleDamage(it) })
                    }
                }
            }
        }

    }
}

// Damage section of a rental: an icon, a line of text and a button for one damage type.
@Composable
fun DamageSection(
    type: String,
    numDamages: Int,
    onVisibleDamage: (type: String) -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconTinted(
            icon = R.drawable.wrench,
            tint = colorResource(id = R.color.colorIcon),
            modifier = Modifier.fillMaxHeight()
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = AppF2GTheme.dimens.size16),
        ) {
            // Any type other than "EXT" gets the interior label.
            Body1(text = localized(if (type == "EXT") "mobile.travel.damageExternalFf" else "mobile.travel.damageInteriorFf"))
            // Counts above 1 use the plural word and 1 uses the singular, both lower-cased, so 3
            // reads as 3 followed by the plural word.
            Body2(
                text = "$numDamages ${(if (numDamages > 1) localized("common.damages") else localized("common.damage")).lowercase()}",
                color = colorResource(id = R.color.colorOnSurfaceMedium)
        )
        }
        // The button returns the section's type string, not its count.
        IconButton(onClick = {
            onVisibleDamage(type)
        }) {
            // defaultMinSize gives the arrow a minimum of 48 dp in both directions.
            IconTinted(icon = R.drawable.ic_double_arrow_right, tint = colorResource(id = R.color.colorSurfacePrimary), modifier = Modifier.defaultMinSize(Dp(48f)))
        }
    }
}

// Lists the damages reported for a rental, with each damage's details and an
// expandable section of photos.
@Composable
fun ListDamagesReported(type: String, damages: ArrayList<Damage>) {
    // remember keeps the flag across recompositions, and it starts collapsed.
    val isVisible = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppF2GTheme.dimens.size24)
            .padding(bottom = AppF2GTheme.dimens.size64)
            .padding(horizontal = AppF2GTheme.dimens.size16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        damages.forEach {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconTinted(icon = com.melledor.core.R.drawable.wrench)
                Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size12))
                // EXT rows read position, element and type from exterior; INS rows read element,
                // position and type from inside. A missing part prints as null in the string
                // template, and any other type shows the no-information text.
                if (type == "EXT") {
                    Body2(
                        text = "${it.exterior?.position?.text} > ${it.exterior?.element?.text} > ${it.exterior?.type?.text}",
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Start
                    )
                } else if (type == "INS") {
                    Body2(
                        text = "${it.inside?.element?.text} > ${it.inside?.position?.text} > ${it.inside?.type?.text}",
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Start
                    )
                } else {
                    Body2(
                        text = "mobile.common.noInformation".localized(),
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Start
                    )
                }

                Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
                // The chevron flips isVisible, pointing down while collapsed and up while open.
                IconButton(
                    onClick = {
                        isVisible.value = !isVisible.value
                    },
                    content = {
                        IconTinted(
                            icon = if (!isVisible.value) com.melledor.core.R.drawable.chevron_down else com.melledor.core.R.drawable.chevron_up,
                        )
                    },
                )
            }
            AnimatedVisibility(
                visible = isVisible.value,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppF2GTheme.dimens.size8),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null damagesImages list leaves the photo row empty. Each photo is size72
                    // and sits in one Row.
                    it.damagesImages?.forEach {
                        ImageFromURL(
                            url = it,
                            modifier = Modifier.size(AppF2GTheme.dimens.size72)
                        )
                    }
                }
            }
        }
    }
}

// Booked franchise section: an upper-cased title followed by a card holding the franchise text.
@Composable
fun FranchiseInfo(franchiseText: String?) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TitleCardSection("rental.bookedFranchise".localized().uppercase())

        MinSectionSpacer()

        CardSectionStyle {
            // A null franchise text shows an empty body, so the titled card stays in place.
            Body2(text = franchiseText ?: "")
        }
    }
}

/**
 * Regular weight of the app's font, for texts drawn outside the Typography composables.
 */
private val regular = FontFamily(Font(R.font.proxima_nova, FontWeight.W400))
