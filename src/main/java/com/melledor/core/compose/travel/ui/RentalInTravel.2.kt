package com.melledor.core.compose.travel.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import com.melledor.core.compose.reservation.ui.DownloadAnnex
import com.melledor.core.compose.reservation.ui.ReserveLocation
import com.melledor.core.compose.reservation.ui.ReserveRestrictions
import com.melledor.core.compose.reservation.ui.ReserveTips
import com.melledor.core.compose.reservation.viewmodel.TablePaymentsVM
import com.melledor.core.compose.travel.viewmodel.RentalInTravelVM
import com.melledor.core.extensions.localized
import com.melledor.core.models.Payment
import com.melledor.core.models.Rental
import com.melledor.core.models.Reservation
import com.melledor.core.models.TipReservation
import com.melledor.core.models.Vehicle
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.webservice.travel.ResponseUserInTravel
import com.google.android.gms.maps.model.LatLng

// Rental page layout: the main rental block, the payments, the branch locations,
// the restrictions, tips and the annex download.
@Composable
fun RentalPage(
    vm: RentalInTravelVM,
    rental: Rental?,
    vehicle: Vehicle?,
    reservation: Reservation?,
    travel: ResponseUserInTravel?,
    tipsReservation: ArrayList<TipReservation>,
    paymentsVM: TablePaymentsVM,
    onClickPrice: () -> Unit,
    onClickInstructions: (String) -> Unit,
    onClickMap: (LatLng) -> Unit,
    onPayPendingPayment: (Payment) -> Unit,
    onClickTipReservation: (TipReservation) -> Unit,
    onDownloadAnnex: (String) -> Unit,
    onDownloadAnnexPayment: (Int) -> Unit
) {
    // Both flags start as false, so no spinner or error shows until the view model's LiveData
    // emits.
    val isDownloading by vm.isDownloadingContractAnnex().observeAsState(false)
    val isErrorDownloading by vm.isErrorDownloadingContractAnnex().observeAsState(false)

    // When travel is null, none of the type-specific blocks render; only the location,
    // restrictions, tips and annex sections remain.
    Column(Modifier.fillMaxWidth()) {
        // Main rental info for USC only
        if (travel?.reserveType == "USC") {
            // Only "USC" travels show the main block, and they also show payments further down.
            RentalMain(
                travel = travel,
                rental = rental,
                onClickPrice = onClickPrice,
                reservation = reservation
            )
            SectionSpacer()
        }

        // Detail rental for FRE
        if (travel?.reserveType == "FRE") {
            // "FRE" travels get the vehicle detail block instead of the main block, with a thinner
            // spacer above it.
            ThinSectionSpacer()
            RentalDetail(
                travel = travel,
                vehicle = vehicle
            )
            SectionSpacer()
        }

        // Payments
        if (travel?.reserveType == "USC"){
            PaymentsRental(
                vm = paymentsVM,
                onPay = { onPayPendingPayment(it) },
                onDownloadPayment = { onDownloadAnnexPayment(it) }
            )
            SectionSpacer()
        }

        AnimatedVisibility(
            visible = reservation?.branchStart != null || reservation?.branchReturn != null
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {

                // While the section is visible, at least one branch is set. This vehicle branch
                // office fallback can therefore render only while the section animates out after
                // both branches become null.
                if (reservation?.branchStart == null && reservation?.branchReturn == null) {
                    // Reservation location
                    ReserveLocation(
                        title = localized("mobile.booking.bookingLocaUpper"),
                        nameBranch = reservation?.vehicle?.branchOffice?.name ?: "",
                        positionStr = reservation?.vehicle?.branchOffice?.positionStr ?: "",
                        lat = LatLng(
                            reservation?.vehicle?.branchOffice?.latitude ?: 0.0,
                            reservation?.vehicle?.branchOffice?.longitude ?: 0.0
                        ),
                        address = reservation?.vehicle?.branchOffice?.text,
                        onClickInstructions = onClickInstructions,
                        onClickMap = onClickMap
                    )
                    SectionSpacer()
                } else {
                    // Branch Start location
                    reservation.branchStart?.let { branch ->
                        ReserveLocation(
                            title = localized("mobile.booking.bookingLocaUpper"),
                            nameBranch = branch.name,
                            positionStr = branch.positionStr ?: "",
                            lat = LatLng(
                                branch.latitude ?: 0.0,
                                branch.longitude ?: 0.0
                            ),
                            address = branch.text,
                            onClickInstructions = onClickInstructions,
                            onClickMap = onClickMap,
                            extraContent = {
                                RentalBranchStartContent(
                                    reservation = reservation,
                                    onClickInstructions = onClickInstructions
                                )
                            }
                        )
                        SectionSpacer()
                    }
                }
            }
        }

       SectionSpacer()

        // The `== true` comparison treats a null reservation or franchise the same as a blank
        // franchise.
        if (reservation?.franchiseSelected?.isNotBlank() == true ) {
            RentalFranchiseSelected(reservation = reservation)
            SectionSpacer()
        }



        // Restrictions
        ReserveRestrictions(
            minimumAge = vehicle?.minimumAge ?: 0,
            minimumYearsLicense = vehicle?.oldDrivingLicense ?: 0
        )
        SectionSpacer()

        // Tips
        if (tipsReservation.isNotEmpty()) {
            ReserveTips(
                tipsReservation,
                reservation?.vehicle?.petrol?.code ?: "",
                onClickTipReservation
            )
            SectionSpacer()
        }

        SectionSpacer()

        DownloadAnnex(
            isLoading = isDownloading,
            isError = isErrorDownloading,
            doDismissAlert = { vm.setVisibleErrorDownloadAnnex(false) },
            onClickContent = { vm.downloadPdfRental { onDownloadAnnex(vm.pdfRentalPath) } }
        )

        SectionSpacer()
    }
}
