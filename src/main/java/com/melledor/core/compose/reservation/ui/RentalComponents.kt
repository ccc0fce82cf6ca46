package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.AnimatedVisibility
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
import com.melledor.core.utils.CalendarUtil
import com.melledor.core.utils.StyleUtil

// Lays out the reservation summary card.
@Composable
fun ReserveMinDetail(reserveMinData: ReserveMinData) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CardSectionStyle {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.colorSurface)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // checkTask is nullable; null hides the notice the same as false.
                if (reserveMinData.checkTask == true) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        MessageInformativePanelClickable(
                            messId = localized("mobile.booking.bookingModified"),
                            onClick = {
                                ReserveMinDetailModifiedClick(reserveMinData)
                            }
                        )
                        MinSectionSpacer()
                    }
                }
                // A rentalId of 0 hides the rental number row.
                if (reserveMinData.rentalId != 0) {
                    ReserveMinDetailItem(
                        lblId = localized("mobile.quiz.rentalNum"),
                        value = StyleUtil.formatIntToString(reserveMinData.rentalId),
                    )
                    MinSectionSpacer()
                }
                // The !! below relies on this null check.
                if (reserveMinData.packRate != null) {
                    ReserveMinDetailItem(
                        lblId = localized("pack") + ": ${reserveMinData.packRate!!.name}",
                        value = ""
                    )
                    MinSectionSpacer()
                }
                // A blank price hides the row along with its onClickPrice handler.
                if (reserveMinData.price.isNotBlank()) {
                    ReserveMinDetailItemOnClick(
                        lblId = localized("payment.price"),
                        value = reserveMinData.price,
                        onClick = reserveMinData.onClickPrice
                    )
                    MinSectionSpacer()
                }
                // Start and end dates are always shown, both formatted in the reservation's
                // timeZone.
                ReserveMinDetailItem(
                    lblId = localized("common.since"),
                    value = CalendarUtil.getFullDateDayOfWeekTextZone(
                        sCalendar = reserveMinData.dateStart,
                        sCalendarZone = reserveMinData.timeZone
                    )
                )
                MinSectionSpacer()
                ReserveMinDetailItem(
                    lblId = localized("common.until"),
                    value = CalendarUtil.getFullDateDayOfWeekTextZone(
                        sCalendar = reserveMinData.dateFinish,
                        sCalendarZone = reserveMinData.timeZone
                    ),
                )
                MinSectionSpacer()
                // Kilometres are hidden when the value is an empty string or the literal "-1", so
                // either one means no row rather than a number shown.
                if (reserveMinData.kmIncluded != "" && reserveMinData.kmIncluded != "-1") {
                    ReserveMinDetailItem(
                        lblId = localized("mobile.booking.bookingBdetKm"),
                        value = reserveMinData.kmIncluded,
                    )
                }
                // Animates the extra-cost block in and out as additionalCost switches between null
                // and non-null, instead of dropping it in abruptly.
                AnimatedVisibility(
                    visible = reserveMinData.additionalCost != null
                ) {
                    ReserveMinDetailAdditionalCost(reserveMinData)
                }
                // This spacer and the one below are unconditional, so spacing stays even when the
                // row after it is absent.
                MinSectionSpacer()
                // Fuel text is used as the label as is, not passed through localized().
                if (reserveMinData.packRate?.fuel != null) {
                    ReserveMinDetailItem(
                        lblId = reserveMinData.packRate!!.fuel!!,
                        value = ""
                    )
                }
                MinSectionSpacer()
                // A null freeCancellation hides the row the same as false.
                if (reserveMinData.packRate?.freeCancellation == true) {
                    ReserveMinDetailItem(
                        lblId = localized("freeCancellation"),
                        value = ""
                    )
                }
            }
        }
    }
}
