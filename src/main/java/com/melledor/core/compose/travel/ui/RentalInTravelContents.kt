/*
 * Two composables fill parts of the rental cards. One adds a return-location section under the
 * pick-up branch, and the other shows a booking category's name and description. Both lay out a
 * full-width column with size16 padding and start-aligned text.
 */
package com.melledor.core.compose.travel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.melledor.core.R
import com.melledor.core.compose.reservation.ui.LocationItem
import com.melledor.core.extensions.localized
import com.melledor.core.models.Category
import com.melledor.core.models.Reservation
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Body2Bold
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.theme.AppF2GTheme
import com.google.android.gms.maps.model.LatLng

/**
 * Footer of the pick-up branch card: the return branch, when the reservation returns the vehicle
 * to a branch other than the pick-up one.
 */
@Composable
fun RentalBranchStartContent(reservation: Reservation, onClickInstructions: (String) -> Unit) {
    // With no return branch the early return leaves the composable empty.
    val branchReturn = reservation.branchReturn ?: return
    // With no start branch the right side is null, so the section shows for any non-null return
    // id.
    if (branchReturn.id == reservation.branchStart?.id) return
    Column(modifier = Modifier.fillMaxWidth()) {
        MediumDivider()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppF2GTheme.dimens.size16)
        ) {
            Body2Bold(text = localized("common.returnLocation"), textAlign = TextAlign.Start)
            MinSectionSpacer()
            // The date shown is the reservation's dateFinish, with no time zone. A missing address
            // becomes an empty string, and taps go to onClickInstructions.
            LocationItem(
                locationPosition = LatLng(branchReturn.latitude, branchReturn.longitude),
                locationName = branchReturn.name,
                locationAddress = branchReturn.positionStr ?: "",
                dateStart = reservation.dateFinish,
                timeZone = null,
                message = branchReturn.text,
                onClick = onClickInstructions
            )
        }
    }
}

/**
 * Body of the category card of a rental booked by category: its name and its description in the
 * user's language.
 */
@Composable
fun CategoryCardContent(category: Category?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.colorSurface))
            .padding(AppF2GTheme.dimens.size16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null category still draws the column, with an empty title.
        Body2Bold(text = category?.name ?: "", textAlign = TextAlign.Start)
        // The spacer and description appear only when a localized description exists.
        category?.description?.localized?.let {
            MinSectionSpacer()
            Body2(text = it, textAlign = TextAlign.Start)
        }
    }
}
