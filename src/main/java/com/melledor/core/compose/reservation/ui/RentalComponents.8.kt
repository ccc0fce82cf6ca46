package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melledor.core.R
import com.melledor.core.compose.components.CardSectionStyle
import com.melledor.core.compose.components.TitleCardSection
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.MinSectionSpacer
import com.google.android.gms.maps.model.LatLng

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
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Kotlin's uppercase() ignores the device locale, so the title is capitalized the same way
        // in every app language.
        TitleCardSection(
            title = title.uppercase()
        )
        MinSectionSpacer()
        // The whole card, footer included, is one tap target that passes locationPosition to
        // onClickMap; onClick is handed to LocationItem separately.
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
                    // The footer sits inside the same surface background and tap area as the
                    // details; the default lambda draws nothing.
                    branchFinish()
                }
            }
        }

    }
}
