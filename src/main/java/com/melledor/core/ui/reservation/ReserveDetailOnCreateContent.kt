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

/**
 * Root screen content: the detail view plus overlays whose visibility follows view-model flags;
 * every callback wraps the activity.
 */
internal class ReserveDetailOnCreateContent(private val activity: ReserveDetailActivity)  : @Composable () -> Unit{
    @Composable
    override fun invoke() {
        // Flags start as false, so the overlays stay hidden until the LiveData emits.
        val isVisibleQR by activity.reserveCreatedVM.isVisibleQR.observeAsState(false)
        // No initial value here: the reservation and both dates stay null until their first
        // emission.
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
        val dateStart = activity.modifyReserveVM.dateStart.observeAsState()
        val dateFinish = activity.modifyReserveVM.dateFinish.observeAsState()
        // The detail screen is always composed; each overlay below depends on its own flag.
        ReserveCreatedDetail(
            activity.reserveCreatedVM,
            activity.cancelVM,
            activity.vehicleVM,
            activity.paymentsVM,
            TablePaymentsCallbacks(
                onLoadMore = ReserveDetailOnCreateLambda1(activity),
                onAddPayment = ReserveDetailOnCreateLambda2(activity)
            ),
            ReserveCreatedDetailCallbacks(
                onReserveAgainCallback = ReserveDetailOnCreateLambda3(activity),
                onCheckInCallback = ReserveDetailOnCreateLambda4(activity),
                onBluetoothCallback = ReserveDetailOnCreateLambda5(activity),
                onSeeMoreCallback = ReserveDetailOnCreateLambda6(activity),
                onEndTravelCallback = ReserveDetailOnCreateLambda7(activity),
                onReduceReservationCallback = ReserveDetailOnCreateLambda8(activity),
                onExtendReservationCallback = ReserveDetailOnCreateLambda9(activity),
                onQrCallback = ReserveDetailOnCreateLambda10(activity),
                onAddPaymentCallback = ReserveDetailOnCreateLambda11(activity),
                cancelCallback = ReserveDetailOnCreateLambda12(activity),
                onPosition = ReserveDetailOnCreateLambda13(activity),
                onEditTotalCallback = ReserveDetailOnCreateLambda14(activity),
                onExpandPaymentsCallback = ReserveDetailOnCreateLambda15(activity),
                onExpandCancellationCallback = ReserveDetailOnCreateLambda16(activity),
                onExpandTipsCallback = ReserveDetailOnCreateLambda17(activity),
                onReportCallback = ReserveDetailOnCreateLambda18(activity),
                onAddTipToPendingCallback = ReserveDetailOnCreateLambda19(activity)
            )
        )
        // The QR sheet is composed only once a reservation is loaded, and openDialog decides
        // whether it shows. Preference values are read again on every recomposition.
        reservation.value?.let { reservation_det ->
            VehicleQRBottomSheet(
                openDialog = isVisibleQR,
                qrAction = NoElectronicVehicleQR(
                    rentalId = reservation_det.rentalId,
                    vehicleId = reservation_det.vehicle?.id,
                    organizationId = "USC",
                    profileId = AppPreferenceManager().userId,
                    ownerId = AppPreferenceManager().userName,
                    qrAction = QrAction.START
                ),
                ownerName = reservation_det.vehicle?.owner?.name.orEmpty(),
                onDismissCallback = ReserveDetailOnCreateLambda20(activity)
            )
        }
        // modify is true when either selected date differs from the reservation's. For example,
        // moving dateFinish one hour later gives true, and untouched dates give false. With no
        // reservation yet, any non-null date counts as modified.
        if (isVisibleExtendReservation) {
            activity.ExtendReservationBottomSheet(
                dateStart.value,
                dateFinish.value,
                modify = dateStart.value != reservation.value?.dateStart || dateFinish.value != reservation.value?.dateFinish,
                onDismissCallback = ReserveDetailOnCreateLambda21(activity),
                onConfirmCallback = ReserveDetailOnCreateLambda22(activity)
            )
        }
        // Uses the same modify rule as the extend sheet.
        if (isVisibleReduceReservation) {
            activity.ReduceReserveBottomSheet(
                dateStart.value,
                dateFinish.value,
                modify = dateStart.value != reservation.value?.dateStart || dateFinish.value != reservation.value?.dateFinish,
                onDismissCallback = ReserveDetailOnCreateLambda23(activity),
                onConfirmCallback = ReserveDetailOnCreateLambda24(activity)
            )
        }
        // The warning alert stays composed while the flag is set, with its text from the localized
        // key.
        if (isVisibleNotModificableBooking) {
            val message = localized("reserve.error.cantModifyError")
            AlertMessage(
                messageAlert = message,
                typeAlert = "WARNING_DIALOG",
                onDismissCallback = ReserveDetailOnCreateLambda25(activity)
            )
        }
    }
}
