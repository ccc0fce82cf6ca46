package com.melledor.core.compose.travel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.melledor.core.compose.components.CardSectionStyle
import com.melledor.core.compose.reservation.ui.ReserveMinDetailItem
import com.melledor.core.compose.reservation.ui.ReserveMinDetailItemOnClick
import com.melledor.core.extensions.localized
import com.melledor.core.models.Rental
import com.melledor.core.models.Reservation
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.utils.CalendarUtil
import com.melledor.core.webservice.travel.ResponseUserInTravel

// Draws the rental details card for a travel reservation.
@Composable
private fun RentalMain(userInTravel: ResponseUserInTravel?, rental: Rental?, onClickPrice: () -> Unit, reservation: Reservation?) {
    CardSectionStyle(content = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            // The reservation number row appears only for "USC" reservations.
            if (userInTravel?.reserveType == "USC") {
                ReserveMinDetailItem(
                    labelKey = "mobile.quiz.rentalNum".localized,
                    detail = "${userInTravel.reservationId ?: ""}"
                )
            }
            MinSectionSpacer()
            // The pack row appears only when a pack rate is present, and its detail stays empty.
            if (rental?.packRate != null) {
                ReserveMinDetailItem(labelKey = "pack".localized + ": " + rental.packRate?.name, detail = "")
                MinSectionSpacer()
            }
            // remember keeps the same click lambda across recompositions until onClickPrice
            // changes. The price is empty when the rental or its price is null.
            ReserveMinDetailItemOnClick(
                labelKey = "payment.price".localized,
                detail = rental?.price?.toStringWithTaxFormattedAndCurrency() ?: "",
                remember(onClickPrice) { { onClickPrice() } }
            )
            MinSectionSpacer()
            // The time zone comes from the rental's owner, falling back to the owner time zone
            // stored in preferences; a missing timestamp is passed as 0.
            val labelDate = "common.since".localized
            // Reservations of type "USC" use the reservation start date, the rest use the vehicle take date
            val valueDate =
                if (userInTravel?.reserveType == "USC") CalendarUtil.getDayWeekAndMonthAndHourTimeZone(
                    timestamp = reservation?.dateStart ?: 0,
                    timezoneId = rental?.owner?.timeZone ?: AppPreferenceManager().ownerTimeZone
                ) else CalendarUtil.getDayWeekAndMonthAndHourTimeZone(
                    timestamp = rental?.vehicleTakeDate ?: 0,
                    timezoneId = rental?.owner?.timeZone ?: AppPreferenceManager().ownerTimeZone
                )
            ReserveMinDetailItem(
                labelKey = labelDate,
                detail = valueDate
            )
            // Only "USC" reservations show an end date.
            if (userInTravel?.reserveType == "USC") {
                MinSectionSpacer()
                ReserveMinDetailItem(
                    labelKey = "common.until".localized,
                    detail = CalendarUtil.getDayWeekAndMonthAndHourTimeZone(
                        timestamp = reservation?.dateFinish ?: 0,
                        timezoneId = rental?.owner?.timeZone ?: AppPreferenceManager().ownerTimeZone
                    )
                )
            }
            if (reservation?.extentDistance?.value != null) {
                MinSectionSpacer()
                ReserveMinDetailItem(
                    labelKey = "common.includedKm".localized,
                    detail = "${if (reservation.extentDistance.value == -1.0) "unlimitedO".localized else "${reservation.extentDistance}"}"
                )
            }

            MinSectionSpacer()
            // The non-blank check implies rental, packRate and fuel are all non-null, which the !!
            // chain below relies on. The fuel text is used as the label as is, without
            // localization.
            if (!rental?.packRate?.fuel.isNullOrBlank()) {
                ReserveMinDetailItem(
                    labelKey = rental!!.packRate!!.fuel!!,
                    detail = ""
                )
            }

            MinSectionSpacer()
            if (rental?.packRate?.freeCancellation == true) {
                ReserveMinDetailItem(
                    labelKey = "freeCancellation".localized,
                    detail = ""
                )
            }
        }
    })
}
