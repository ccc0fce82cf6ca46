package com.melledor.core.compose.travel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melledor.core.compose.components.CardSectionStyle
import com.melledor.core.compose.components.TitleCardSection
import com.melledor.core.compose.reservation.ui.ReserveMinDetailItem
import com.melledor.core.extensions.formatDouble
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.utils.CalendarUtil
import com.melledor.core.webservice.travel.ResponseUserInTravel
import com.melledor.core.models.Vehicle

// Rental detail card: pick-up date, fuel picked up, minimum minute cost and minimum time cost.
@Composable
private fun RentalDetail(travel: ResponseUserInTravel?, vehicle: Vehicle?) {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Uppercased after localization, so every translation shows in capitals.
        TitleCardSection(localized("common.rentalDetail").uppercase())
        MinSectionSpacer()
        CardSectionStyle {
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A missing travel or owner time zone is still passed on, as 0L and an empty zone,
                // so this row is always shown.
                ReserveMinDetailItem(
                    localized("common.pickUpVehicle"),
                    CalendarUtil.getDayWeekAndMonthAndHourTimeZone(
                        travel?.vehicleTakeDate ?: 0L,
                        vehicle?.owner?.timeZone ?: ""
                    )
                )
                MinSectionSpacer()
                // The string template writes a null fuel level as the text "null" before the
                // percent sign.
                ReserveMinDetailItem(
                    localized("common.fuelPickedUp"),
                    "${travel?.fuelTakeLevel}%"
                )
                MinSectionSpacer()
                // Without a vehicle price the row shows an empty value.
                ReserveMinDetailItem(
                    localized("mobile.travel.minMinuteCostTitle"),
                    vehicle?.freeFloatingTravelPrice?.toStringWithTaxFormattedAndCurrency() ?: ""
                )

                MinSectionSpacer()

                // Duration and unit are joined by one space; a null vehicle or unit appears as the
                // text "null".
                ReserveMinDetailItem(
                    localized("mobile.travel.minTimeCost"),
                   "${vehicle?.let { formatDouble(it.minimumRentalDuration) }} ${vehicle?.freeFloatingTravelPrice?.unit}"
                )

            }
        }
    }
}
