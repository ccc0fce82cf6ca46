/*
 * Builds the Compose content of the reservation detail screen from the activity's view models.
 * LiveData values are observed as state, so each emission recomposes this function. The detail
 * view receives the view models plus callback objects, each bound to the activity. Overlays are
 * then composed on top: a QR bottom sheet once a reservation is loaded, extend and reduce bottom
 * sheets, and a warning dialog, each shown only while its flag is true. The hide callbacks set
 * those flags back to false, which removes the overlay on the next recomposition.
 */
package com.melledor.core.ui.reservation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState

import com.melledor.core.compose.components.AlertMessage
import com.melledor.core.compose.reservation.ui.ReserveCreatedDetail
import com.melledor.core.compose.reservation.ui.ReserveCreatedDetailCallbacks
import com.melledor.core.compose.reservation.ui.TablePaymentsCallbacks
import com.melledor.core.compose.reservation.ui.VehicleQRBottomSheet
import com.melledor.core.extensions.localized
import com.melledor.core.models.NoElectronicVehicleQR
import com.melledor.core.models.QrAction
import com.melledor.core.preference.AppPreferenceManager

internal class ReserveDetailOnCreateContent(private val activity: ReserveDetailActivity) {
    @Composable
    operator fun invoke() {
        // Flags default to false, so overlays stay hidden until the LiveData emits. For example,
        // StartRentalOrShowQR sets isVisibleQR to true for a non-electronic vehicle.
        val isVisibleQR by activity.reserveCreatedVM.isVisibleQR.observeAsState(false)
        // There is no initial value, so reservation.value is null until the view model posts one,
        // and the QR sheet below is skipped until then.
        val reservation = activity.reserveCreatedVM.reservation.observeAsState()
        val isVisibleExtendReservation by activity.reserveCreatedVM.isVisibleExtendReservation.observeAsState(
            false
        )
        val isVisibleReduceReservation by activity.reserveCreatedVM.isVisibleReduceReservation.observeAsState(
            false
        )
        val isVisibleNotModificableBooking by activity.reserveCreatedVM.isVisibleNotModificableBooking.observeAsState(
            false
        )
        // Dates being edited in the modify view model, compared below against the reservation's
        // stored dates to enable the extend or reduce action.
        val dateStart = activity.modifyReserveVM.dateStart.observeAsState()
        val dateFinish = activity.modifyReserveVM.dateFinish.observeAsState()
        // Each callback is a small object holding the activity; its invoke method runs when the
        // detail view fires that event.
        ReserveCreatedDetail(
            activity.reserveCreatedVM,
            activity.cancelVM,
            activity.vehicleVM,
            activity.paymentsVM,
            TablePaymentsCallbacks(
                onDownloadPayment = PaymentReceiptDownload(activity),
                onPayPayment = PayOrPendingPayment(activity)
            ),
            ReserveCreatedDetailCallbacks(
                onBack = GoBackFromReserveDetail(activity),
                onContinue = StartRentalOrShowQR(activity),
                onContinueBLE = CheckBluetoothAndContinue(activity),
                onReservePrice = ShowDetailPrice(activity),
                onCancelledReservation = CloseCancelledReservation(activity),
                onReduceReservation = ShowReduceReservation(activity),
                onExtendReservation = ShowExtendReservation(activity),
                onExtrasAndServices = HideItemsAndGoToExtras(activity),
                onPayNow = PayReservationIfDue(activity),
                onClickInstructions = GoToInstructions(activity),
                onClickMap = OpenMapsForLocation(activity),
                onTipReservationSelected = SetTipReservationSelected(activity),
                onDownloadAnnexContract = DownloadRentalDocument(activity),
                onCloseDownloadAnnexContract = HideErrorDownloadAnnex(activity),
                onWhatsAppMessage = GoToWhatsApp(activity),
                onClickLog = ShowModifyValidated(activity),
                onUnmodifiableBooking = ShowNotModifiableBooking(activity)
            )
        )
        // The QR payload is rebuilt on each recomposition with a fixed reserve type and START
        // action, plus the user id and name read from preferences. The owner falls back to an
        // empty string when the vehicle or owner is null.
        reservation.value?.let { reservation_det ->
            VehicleQRBottomSheet(
                isVisibleQRBottomSheet = isVisibleQR,
                vehicle = NoElectronicVehicleQR(
                    rentalId = reservation_det.rentalId,
                    vehicleId = reservation_det.vehicle?.id,
                    reserveType = "USC",
                    userId = AppPreferenceManager().userId,
                    username = AppPreferenceManager().userName,
                    qrAction = QrAction.START,
                    vehicle = reservation_det.vehicle
                ),
                owner = reservation_det.vehicle?.owner?.name.orEmpty(),
                onDismiss = HideQR(activity)
            )
        }
        if (isVisibleExtendReservation) {
            // The confirm action is enabled only if either edited date differs from the
            // reservation's. With both dates equal it is disabled, and moving only the finish date
            // enables it. While no reservation is loaded, any non-null edited date counts as
            // different.
            activity.ExtendReservationBottomSheet(
                dateStart.value,
                dateFinish.value,
                isEnabledExtendOrReduce = dateStart.value != reservation.value?.dateStart || dateFinish.value != reservation.value?.dateFinish,
                onDismiss = HideExtendReservation(activity),
                onClickDetail = ConfirmExtendReservation(activity)
            )
        }
        if (isVisibleReduceReservation) {
            // Uses the same enabling rule as the extend sheet, but with reduce-specific dismiss
            // and confirm callbacks.
            activity.ReduceReserveBottomSheet(
                dateStart.value,
                dateFinish.value,
                isEnabledExtendOrReduce = dateStart.value != reservation.value?.dateStart || dateFinish.value != reservation.value?.dateFinish,
                onDismiss = HideReduceReservation(activity),
                onClickDetail = ConfirmReduceReservation(activity)
            )
        }
        if (isVisibleNotModificableBooking) {
            // The warning text is looked up by key; dismissing the dialog clears the flag through
            // HideNotModifiableBooking.
            val message = localized("reserve.error.cantModifyError")
            AlertMessage(
                text = message,
                dialogType = "WARNING_DIALOG",
                onDismiss = HideNotModifiableBooking(activity)
            )
        }
    }
}
