package com.melledor.core.compose.travel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melledor.core.compose.components.CardSectionStyle
import com.melledor.core.compose.components.TitleCardSection
import com.melledor.core.compose.reservation.ui.TablePaymentsCallbacks
import com.melledor.core.compose.reservation.ui.TablePaymentsRental
import com.melledor.core.compose.reservation.viewmodel.TablePaymentsVM
import com.melledor.core.extensions.localized
import com.melledor.core.models.Payment
import com.melledor.core.models.Reservation
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.MinSectionSpacer

/**
 * Dividers frame the table above and below.
 */
@Composable
private fun PaymentsRental(
  vm: TablePaymentsVM,
  onPayPendingPayment: (Payment) -> Unit,
  onDownloadPayment: ((Int) -> Unit)
) {

  // Kotlin's uppercase() uses invariant rules rather than the device locale, whatever language the
  // localized title is in.
  val paymentsTitle = "common.payments".localized().uppercase()
  TitleCardSection(
      title = paymentsTitle
  )

  MinSectionSpacer()

  MediumDivider()

  // The lambdas only forward each argument, so the caller handles downloads and pending payments.
  TablePaymentsRental(
      vm = vm,
      callbacks = TablePaymentsCallbacks(
          onDownloadPayment = {
            onDownloadPayment(it)
          },
          onPendingPayment = {
            onPayPendingPayment(it)
          }
      )
  )

  MediumDivider()

}

@Composable
private fun RentalFranchiseSelected(reservation: Reservation?) {

  val franchiseSelectedTitle = "rental.bookedFranchise".localized().uppercase()
  TitleCardSection(
      title = franchiseSelectedTitle
  )

  MinSectionSpacer()

  CardSectionStyle {

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
      // A null reservation or missing franchise still renders the card with an empty line instead
      // of hiding it, so the title always shows.
      val franchiseSelected = reservation?.franchiseSelected ?: ""
      Body2(text = franchiseSelected)
    }

  }

}
