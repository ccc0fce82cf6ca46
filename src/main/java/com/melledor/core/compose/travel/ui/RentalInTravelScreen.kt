/*
 * Builds the rental UI inside a full-size Box. RentalInTravel gets the fragment's three view
 * models and a callbacks object whose entries are each built from the fragment. The two sheets are
 * added after it, so they are drawn on top.
 */
package com.melledor.core.compose.travel.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.melledor.core.models.Price

/**
 * Root content of the rental in travel: the screen with the fragment's actions, and the finish and
 * out-of-zone sheets drawn above it while their flags are set.
 */
@Composable
internal fun RentalInTravelScreen(
    fragment: RentalInTravelFragment,
    isVisibleFinishTravelBottomSheet: State<Boolean>,
    isVisibleOutOfZoneBottomSheet: State<Boolean>,
    penalizationPriceRental: Price?
) {
    Box(Modifier.fillMaxSize()) {
        RentalInTravel(
            fragment.rentalInTravelVM,
            fragment.vehicleVM,
            fragment.paymentsVM,
            RentalInTravelCallbacks(
                onDismiss = HideTravelDetailAndReload(fragment),
                onTipReservationSelected = SetTipReservation(fragment),
                onPayPendingPayment = PayPendingPayment(fragment),
                onReduceReservation = ReduceReservationAction(fragment),
                onExtendReservation = ExtendReservationAction(fragment),
                onClickInstructions = OpenInstructionsMap(fragment),
                onClickMap = OpenLocationInMaps(fragment),
                onFinish = FinishTravelAction(fragment),
                onWhatsApp = OpenWhatsAppChat(fragment),
                onDownloadAnnex = RequestStorageDownload(fragment),
                onDownloadAnnexPayment = DownloadPaymentAnnex(fragment)
            )
        )
        // Reading the State values here makes this composable recompose when a flag changes,
        // adding or removing the sheet. Both sheets can show together, with the out-of-zone sheet
        // drawn last.
        if (isVisibleFinishTravelBottomSheet.value) {
            fragment.FinishTravelQuestionBottomSheet()
        }
        if (isVisibleOutOfZoneBottomSheet.value) {
            // penalizationPriceRental may be null and is passed to the sheet unchanged.
            fragment.OutOfZoneBottomSheet(penalizationPriceRental)
        }
    }
}
