/*
 * Builds the reservation confirmation screen in Compose from the LiveData of PayReserveVM. It
 * shows a price breakdown, the list of payment methods, a terms checkbox and a pay button. The
 * button's handler picks one of three paths: add a payment method, ask for a PIN, or create the
 * reservation through the callbacks. PayReservePrices and TotalPriceOfReserve read their concept
 * labels from the same view model and hide optional rows. The error and PIN dialogs are overlays
 * driven by view-model flags, which this screen both reads and sets.
 */
package com.melledor.core.compose.reservation.ui.payreserve

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.compose.components.ConceptAndPrice
import com.melledor.core.compose.components.CircularProgressButton
import com.melledor.core.compose.components.DetailItemPayment
import com.melledor.core.compose.components.DetailItemPaymentBold
import com.melledor.core.compose.components.PaymentsMethodsHorizontal
import com.melledor.core.compose.reservation.ui.AddPaymentMethodHeader
import com.melledor.core.compose.reservation.ui.cancel.AlertPIN
import com.melledor.core.compose.reservation.viewmodel.PayReserveVM
import com.melledor.core.compose.subscriptions.ui.pages.TermsAndConditions
import com.melledor.core.extensions.isNullOrZero
import com.melledor.core.extensions.localized
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.ToolbarNavigation
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.CardAlert
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.ProgressLinearSkeleton
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.VisibleFadeOut
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.reservation.ReservationPriceInfo
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.webservice.reservation.ResponseReservationPriceAfterCreation

@Composable
fun PayReserve(
    vm: PayReserveVM = hiltViewModel(),
    callbacks: PayReserveCallbacks
) {
    // These observeAsState calls have no initial value, so each holds null until the view model
    // posts one. Every child that receives them must handle null.
    val packRate by vm.packRate.observeAsState()
    val reservationPrice by vm.reservationPrice.observeAsState()
    val reservationInfo by vm.reservationInfo.observeAsState()
    val paymentMethods by vm.paymentMethods.observeAsState(ArrayList())
    val hasAlmostOnePaymentMethod by vm.hasAlmostOnePaymentMethod.observeAsState(false)
    val isTermsAndConditionsChecked by vm.isTermsAndConditionsChecked.observeAsState(false)
    val isVisibleLoadingButton by vm.isVisibleLoadingButton.observeAsState(false)
    val isVisibleLoadingPrices by vm.isVisibleLoadingPrices.observeAsState(false)
    val isLoadingPaymentMethods by vm.isLoadingPaymentMethods.observeAsState(false)

    val isVisibleError by vm.isVisibleError.observeAsState(false)
    val isVisiblePIN by vm.isVisiblePIN.observeAsState(false)
    val messageError by vm.messageError.observeAsState("")

    // The outer Box lets the error and PIN dialogs further down draw on top of the whole column.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(com.melledor.core.R.color.colorSurface))
        ) {
            ToolbarNavigation(
                title = localized("confirmationOfReserve"),
                onClick = { callbacks.onBack() }
            )

            // weight(1f) gives the scrolling section only the height left over. That keeps the
            // terms checkbox and the pay button fixed at the bottom instead of scrolling away.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {

                SectionSpacer()

                // Box stacks the loading skeleton on top of the price column, so the skeleton
                // covers the same area while prices load.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppF2GTheme.dimens.size16)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppF2GTheme.dimens.size16)
                    ) {
                        // The pack name row animates in only once packRate is non-null. A pack
                        // with a null name still shows an empty line.
                        AnimatedVisibility(visible = packRate != null) {
                            PayReservePackPrices(packRate?.name)
                        }

                        PayReservePrices(reservationPrice, reservationInfo, vm)
                    }

                    // Placeholder shown over the prices while they are loading
                    VisibleFadeOut(isVisibleLoadingPrices) {
                        ProgressLinearSkeleton(
                            AppF2GTheme.dimens.size128,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }

                SectionSpacer()

                MediumDivider()

                ThinSectionSpacer()

                // The header passes false here, while the pay button passes true before calling
                // the same onCreatePaymentMethod callback. The view model can use this to tell the
                // two entry points apart.
                AddPaymentMethodHeader {
                    vm.setNeedCreateReservation(false)
                    callbacks.onCreatePaymentMethod()
                }

                ThinSectionSpacer()

                Box(modifier = Modifier.fillMaxWidth()) {
                    // While methods load, a skeleton of height size128 + size48 takes the place of
                    // the horizontal list.
                    if (isLoadingPaymentMethods) {
                        ProgressLinearSkeleton(
                            AppF2GTheme.dimens.size128 + AppF2GTheme.dimens.size48,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(AppF2GTheme.dimens.size24)
                        )
                    } else {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = AppF2GTheme.dimens.size24)
                        ) {
                            PaymentsMethodsHorizontal(paymentMethods = paymentMethods ?: ArrayList()) {
                                callbacks.onSelectPaymentMethod(it)
                            }
                        }
                    }
                }
            }

            Column(modifier = Modifier.fillMaxWidth()) {

                SectionSpacer()

                TermsAndConditions(
                    isTermsAndConditionsChecked,
                    { vm.setTermsAndConditionsChecked(it) },
                    { callbacks.onTermsAndConditions() }
                )

                MinSectionSpacer()

                Box(modifier = Modifier.fillMaxWidth()) {
                    // The pay button is enabled only when the terms are checked and neither the
                    // button nor the prices are loading. This blocks a tap while the price is
                    // unknown.
                    ColoredButton(
                        enabled = isTermsAndConditionsChecked && !isVisibleLoadingButton && !isVisibleLoadingPrices,
                        text = localized("mobile.booking.nrepText")
                    ) {
                        // Without a payment method only a free reservation can go on directly
                        if (!hasAlmostOnePaymentMethod && reservationPrice?.totalPriceToPay?.value != 0.0) {
                            // Because reservationPrice is nullable, a null price also compares as
                            // not equal to 0.0 and is sent here. For example, with no method and
                            // totalPriceToPay 25.0 this path runs. With 0.0 the check falls
                            // through to the PIN check.
                            vm.setNeedCreateReservation(true)
                            callbacks.onCreatePaymentMethod()
                        } else if (AppPreferenceManager().pinIsAvailable) {
                            vm.setVisiblePIN(true)
                        } else {
                            callbacks.onCreateReserve()
                        }
                    }

                    // The spinner is aligned over the centre of the button inside the same Box.
                    if (isVisibleLoadingButton) {
                        CircularProgressButton(Modifier.align(Alignment.Center))
                    }
                }
            }

            SectionSpacer()
        }

        // Dismissing the error dialog clears the flag in the view model, which removes the dialog
        // on the next recomposition.
        if (isVisibleError) {
            CreateReserveError(
                onError = { vm.setVisibleError(false) },
                messageError = messageError
            )
        }

        if (isVisiblePIN) {
            AlertPIN(
                isVisibleError = isVisibleError,
                onClose = { vm.setVisiblePIN(false) },
                onNextAction = {
                    vm.setVisiblePIN(false)
                    vm.setVisibleLoadingButton(true)
                    callbacks.onCreateReserve()
                },
                onWritePIN = {
                    vm.setVisibleError(false)
                    vm.setPIN(it)
                })
        }
    }
}

/**
 * Renders one row per price component and then the bold total. Optional rows are skipped when
 * their amount is null or zero. Labels come from the view model and fall back to an empty string.
 */
@Composable
fun PayReservePrices(
    reservationPrice: ResponseReservationPriceAfterCreation?,
    reservationInfo: ReservationPriceInfo?,
    vm: PayReserveVM
) {
    val franchiseConcept by vm.franchiseConcept.observeAsState()
    val extrasConcept by vm.extrasConcept.observeAsState()
    val servicesConcept by vm.servicesConcept.observeAsState()
    val reservationConcept by vm.reservationConcept.observeAsState()

    Column(modifier = Modifier.fillMaxWidth()) {

        // The negated isNullOrZero hides the row for both null and zero. For example, extrasPrice
        // 0.0 shows no extras line.
        if (!reservationPrice?.extrasPrice?.value.isNullOrZero()) {
            DetailItemPayment(
                ConceptAndPrice(
                    concept = extrasConcept ?: "",
                    price = reservationPrice?.extrasPrice?.formatPriceWithCurrency() ?: ""
                )
            )

            ThinSectionSpacer()
        }

        if (!reservationPrice?.servicesPrice?.value.isNullOrZero()) {
            DetailItemPayment(
                ConceptAndPrice(
                    concept = servicesConcept ?: "",
                    price = reservationPrice?.servicesPrice?.formatPriceWithCurrency() ?: ""
                )
            )

            ThinSectionSpacer()
        }

        if ((reservationPrice?.franchisePrice?.value != null) &&
            (reservationInfo == null || reservationInfo.franchiseSelected != -1)
        ) {
            DetailItemPayment(
                ConceptAndPrice(
                    concept = franchiseConcept ?: "",
                    price = reservationPrice.franchisePrice.formatPriceWithCurrency()
                )
            )

            ThinSectionSpacer()
        }

        if (!reservationPrice?.reservationPrice?.value.isNullOrZero()) {
            DetailItemPayment(
                ConceptAndPrice(
                    concept = reservationConcept ?: "",
                    price = reservationPrice?.reservationPrice?.formatPriceWithCurrency() ?: ""
                )
            )

            ThinSectionSpacer()
        }

        if (!reservationPrice?.discount?.value.isNullOrZero()) {

            DetailItemPayment(
                ConceptAndPrice(
                    concept = localized("common.discountApplied"),
                    price = reservationPrice?.discount?.formatPriceWithCurrency() ?: ""
                )
            )

            ThinSectionSpacer()
        }

        // The total row is always drawn. Its price is an empty string while reservationPrice is
        // null.
        DetailItemPaymentBold(
            ConceptAndPrice(
                concept = localized("common.total"),
                price = reservationPrice?.totalPrice?.formatPriceWithCurrency() ?: ""
            )
        )

        // This may add a second bold line for the amount actually due.
        TotalPriceOfReserve(reservationPrice = reservationPrice, vm)
    }
}

/**
 * Shows the pack name centred in bold, with empty text when it is null.
 */
@Composable
fun PayReservePackPrices(name: String?) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Body1Bold(modifier = Modifier.fillMaxWidth(), text = name.orEmpty(), textAlign = TextAlign.Center)

        ThinSectionSpacer()
    }
}

/**
 * Shows the amount to pay only when it is known and differs from the total. For example, total 100
 * with 20 to pay adds a "to pay" line of 20. Equal amounts add nothing.
 */
@Composable
fun TotalPriceOfReserve(
    reservationPrice: ResponseReservationPriceAfterCreation?,
    vm: PayReserveVM
) {

    val importToPayConcept by vm.importToPayConcept.observeAsState()

    // The non-null check on totalPriceToPay.value lets the rest of the condition and the block
    // read reservationPrice and totalPriceToPay without safe calls.
    if (reservationPrice?.totalPriceToPay?.value != null && reservationPrice.totalPrice.value != reservationPrice.totalPriceToPay.value) {
        ThinSectionSpacer()

        DetailItemPaymentBold(
            ConceptAndPrice(
                concept = importToPayConcept ?: "",
                price = reservationPrice.totalPriceToPay.formatPriceWithCurrency()
            )
        )
    }
}

/**
 * Wraps the error content in a CardAlert inside a Material 3 basic dialog. Both dismissing the
 * dialog and the content's own action call onError.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CreateReserveError(onError: () -> Unit, messageError: String?) {
    BasicAlertDialog(
        onDismissRequest = { onError() }, content =
            { CardAlert { CreateReserveErrorContent(messageError, onError) } })
}
