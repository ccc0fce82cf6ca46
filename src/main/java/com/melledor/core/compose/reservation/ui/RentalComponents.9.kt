package com.melledor.core.compose.reservation.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.melledor.core.R
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Body2Bold
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.compose.DescriptionBranch
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.IconTinted
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.BitmapUtil
import com.melledor.core.utils.CalendarUtil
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
import java.util.TimeZone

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
    // The camera state survives recomposition and configuration changes. The initializer runs only
    // the first time, so later changes to locationPosition do not reset it here.
    val cameraPositionState = rememberSaveable(saver = CameraPositionState.Saver) {
        CameraPositionState().apply {
            position = CameraPosition.fromLatLngZoom(locationPosition, 14f)
        }
    }
    // The map type is read from preferences on every recomposition. Only "SAT" selects satellite
    // imagery, and any other value gives the normal map.
    val mapProperties = MapProperties(
        mapType = if (AppPreferenceManager().userMapType == "SAT") MapType.SATELLITE else MapType.NORMAL
    )
    // The toolbar, my-location button and zoom buttons are hidden to suit the small thumbnail,
    // while pinch zoom still works.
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
            // Once the map has loaded, the camera is re-centred on locationPosition at zoom 14.
            // This replaces any camera position that was restored or panned before loading.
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
                MapMarker(
                    LocalContext.current,
                    locationPosition,
                    R.drawable.marker_branch
                )
            }
            Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size16))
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
                        iconResId = R.drawable.ic_baseline_place_solid_24dp,
                        modifier = Modifier.size(AppF2GTheme.dimens.size20)
                    )
                    Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
                    Caption(
                        text = locationAddress,
                        color = colorResource(id = R.color.colorOnSurfaceMedium),
                        textAlign = TextAlign.Start
                    )
                }
            }
        }
        // A start date of 0 is treated the same as no date, so the row is hidden.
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
                        iconResId = R.drawable.calendar_start,
                        tint = colorResource(id = R.color.colorIcon)
                    )
                    // The visibility flag does not smart-cast dateStart inside this lambda, and
                    // the content can still compose while hiding, so null falls back to 0L. A
                    // missing zone falls back to the device's default zone id.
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
        // The description is shown only for a non-blank message. The click passes the message, or
        // "" if it has since become null.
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
    val icon = BitmapUtil.bitmapDescriptorFromVector(
        context, iconResourceId
    )
    Marker(
        state = MarkerState(position = position),
        icon = icon,
    )
}
