package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melledor.core.R
import com.melledor.core.compose.components.CardSectionStyle
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.utils.StyleUtil

// Card with the vehicle's model info followed by its detail rows; optional rows are shown only when set.
@Composable
fun ReserveVehicle(vehicleData: ReserveVehicleData) {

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

                VehicleModelInfo(vehicleData.model, vehicleData.image, vehicleData.regNumber, vehicleData.ratingBar)

                ThinSectionSpacer()

                ReserveMinDetailItem(localized("common.vehicleType"), vehicleData.typePetrol)
                MinSectionSpacer()
                // Only a positive km count gets a row; zero or negative hides it, unlike the
                // fields below, which hide only on exactly zero.
                if (vehicleData.km > 0) {
                    ReserveMinDetailItem(localized("mobile.booking.bookingKm"), StyleUtil.formatIntToString(vehicleData.km))
                    MinSectionSpacer()
                }
                // Each optional row brings its own trailing spacer, so hiding a row never leaves a
                // double gap.
                if (vehicleData.doors != 0) {
                    ReserveMinDetailItem(localized("common.doors"), StyleUtil.formatIntToString(vehicleData.doors))
                    MinSectionSpacer()
                }

                // Vehicle type and this row are always shown, with no check on their text.
                ReserveMinDetailItem(localized("mobile.booking.bookingChange"), vehicleData.typeChange)

                // This spacer is unconditional, so the card always ends with a gap even when no
                // optional row follows.
                MinSectionSpacer()

                // Formatted dimensions get a " m" suffix; volume below is shown without a unit.
                if (vehicleData.large != 0) {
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
