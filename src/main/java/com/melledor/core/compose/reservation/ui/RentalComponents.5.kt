package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melledor.core.compose.components.CardSectionStyle
import com.melledor.core.compose.components.TitleCardSection
import com.melledor.core.compose.reservation.viewmodel.TablePaymentsVM
import com.melledor.core.extensions.localized
import com.melledor.core.models.Payment
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.compose.MinSectionSpacer

/**
 * Payments section: upper-cased localized title, then the payments table between two dividers,
 * with download and pay actions forwarded to tablePaymentsCallbacks.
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

        TitleCardSection(title = "common.payments".localized().uppercase())

        MinSectionSpacer()

        MediumDivider()

        // Both wrappers are rebuilt only when tablePaymentsCallbacks changes, so the same lambda
        // instances are reused across recompositions while the callbacks object stays the same.
        val onDownloadPayment = remember(tablePaymentsCallbacks) {
            { index: Int ->
                tablePaymentsCallbacks.onDownloadPayment(index)
            }
        }
        // The value passed on here is the Payment itself, not a position in the table.
        val onPayPayment = remember(tablePaymentsCallbacks) {
            { index: Payment ->
                tablePaymentsCallbacks.onPayPayment(index)
            }
        }

        TablePaymentsRental(
            tablePaymentsVM = tablePaymentsVM,
            callbacks = TablePaymentsCallbacks(onDownloadPayment, onPayPayment)
        )

        MediumDivider()
    }
}

/**
 * Owner section: upper-cased localized title above a card showing the owner's image, name and
 * rating.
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

        TitleCardSection(title = "mobile.common.ownerVehicle".localized().uppercase())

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
