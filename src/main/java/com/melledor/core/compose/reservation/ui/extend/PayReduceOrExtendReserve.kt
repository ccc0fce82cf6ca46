/*
 * Renders a panel for changing an existing reservation, either extending it, with a price
 * breakdown and a payment method picker, or reducing it. PayReduceOrExtendReserve observes the
 * LiveData of one ReduceOrExtendReserveVM, draws the payment panel, and layers the PIN, error and
 * success alerts over it according to the view model's flags. ReduceOrExtendReservePayment reads
 * prices and loading flags from the same view model. Its button calls either
 * callbacks.onVisiblePin or callbacks.onConfirm, depending on whether a PIN is available. The
 * confirm action of the PIN alert hides the PIN flag and then calls callbacks.onConfirm, and
 * closing the success alert calls onDismiss so the host can close the panel. The price row
 * composables share one layout: label on the left, amount on the right.
 */
package com.melledor.core.compose.reservation.ui.extend

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.components.CircularProgressButton
import com.melledor.core.compose.components.PaymentsMethodsHorizontal
import com.melledor.core.compose.reservation.ui.AddPaymentMethodHeader
import com.melledor.core.compose.reservation.ui.cancel.AlertPIN
import com.melledor.core.compose.payments.viewmodel.ReduceOrExtendReserveVM
import com.melledor.core.extensions.localized
import com.melledor.core.models.PaymentMethod
import com.melledor.core.models.Price
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Body2Bold
import com.melledor.core.ui.compose.Body2UnlimitedLines
import com.melledor.core.ui.compose.ErrorCardAlertPositiveAction
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.SuccessCardAlertPositiveAction
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.VisibleFadeInFadeOut
import com.melledor.core.ui.compose.VisibleFadeOut
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * Hosts the payment panel and the three alerts in one Box. Children declared later in a Box are
 * placed above earlier ones, so the alerts sit over the panel. The view model is resolved through
 * Hilt unless a caller passes one in.
 */
@Composable
fun PayReduceOrExtendReserve(
    vm: ReduceOrExtendReserveVM = hiltViewModel(),
    onDismiss: () -> Unit,
    callbacks: ReduceOrExtendCallbacks
) {
    // The initial values passed to observeAsState apply until each LiveData emits. An empty list
    // and false or "" mean the panel starts with no payment methods and every alert hidden.
    val paymentsMethodsState = vm.paymentsMethods.observeAsState(ArrayList<PaymentMethod>())
    val isVisiblePINState = vm.isVisiblePin.observeAsState(false)
    val isExtendReserveState = vm.isExtendReserve.observeAsState(false)
    val isVisibleSuccessState = vm.isVisibleSuccessPaymentAlert.observeAsState(false)
    // The state is typed as nullable because the LiveData may later hold null even though the
    // initial value is "". The text is read through ?: "" below.
    val successMessageState: State<String?> = vm.successMessagePayment.observeAsState("")
    val isVisibleErrorState = vm.isVisibleErrorPaymentAlert.observeAsState(false)
    val messageErrorState: State<String?> = vm.messageErrorPayment.observeAsState("")
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The value falls back to an empty list if the LiveData ever holds null, so the child
        // always receives a non-null list.
        ReduceOrExtendReservePayment(
            vm,
            paymentsMethodsState.value ?: ArrayList(), callbacks
        )
        // The value is compared with == true because it is a nullable Boolean, so null is treated
        // the same as hidden.
        if (isVisiblePINState.value == true)
            // The lambdas are passed in order: the first hides the alert, the second hides it and
            // then triggers the confirmation, and the third passes each value AlertPIN reports to
            // vm.setPIN.
            AlertPIN(false, {
                vm.setVisiblePIN(false)
            }, {
                vm.setVisiblePIN(false)
                callbacks.onConfirm()
            }, {
                vm.setPIN(it)
            })
        // Both the button and dismissing reset the flag and clear the stored message to "".
        // Reopening the alert therefore needs a new message from the view model.
        if (isVisibleErrorState.value == true)
            ErrorCardAlertPositiveAction(
                content = {
                    Body2UnlimitedLines(
                        text = messageErrorState.value ?: ""
                    )
                },
                onClickButton = {
                    vm.setVisibleErrorPaymentAlert(false, "")
                }, onDismiss = {
                    vm.setVisibleErrorPaymentAlert(false, "")
                })
        // When extending, a fixed localized text replaces the view model's success message. Both
        // close paths hide the alert before calling onDismiss, so the flag is already false when
        // the host reacts.
        if (isVisibleSuccessState.value == true) {
            SuccessCardAlertPositiveAction(
                content = {
                    Body2UnlimitedLines(
                        text = if (isExtendReserveState.value)
                            localized("mobile.booking.reserveExtended")
                        else
                            successMessageState.value ?: ""
                    )
                },
                onClickButton = {
                    vm.setVisibleSuccessPaymentAlert(false, "")
                    onDismiss()
                }, onDismiss = {
                    vm.setVisibleSuccessPaymentAlert(false, "")
                    onDismiss()
                })
        }
    }
}

/**
 * isExtendReserve chooses between two layouts. Extend shows the view model's message, the
 * reservation and total rows, and the payment methods at 560dp. Reduce builds its text around the
 * total at 280dp. The franchise and discount rows can show in both modes.
 */
@Composable
fun ReduceOrExtendReservePayment(
    vm: ReduceOrExtendReserveVM,
    list: ArrayList<PaymentMethod> = ArrayList(),
    callbacks: ReduceOrExtendCallbacks
) {
    // This state has no initial value, so it stays null until the view model emits, and the text
    // falls back to "".
    val messageReduceOrExtendState: State<String?> = vm.messageReduceOrExtend.observeAsState()
    val isExtendReserveState = vm.isExtendReserve.observeAsState(false)
    val isLoadingPricesState = vm.isLoadingPrices.observeAsState(false)
    val isLoadingModifyReserveState = vm.isLoading.observeAsState(false)
    val franchisePriceState: State<Price?> = vm.franchisePrice.observeAsState()
    val reservationPriceState: State<Price?> = vm.reservationPrice.observeAsState()
    val discountPriceState: State<Price?> = vm.discountPrice.observeAsState()
    val totalPriceState: State<Price?> = vm.totalPrice.observeAsState()

    // The height is fixed. The middle column uses weight(1f), so it takes whatever space is left
    // after the top icon, the button box and the bottom spacer, and it scrolls when its content is
    // taller.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(if (isExtendReserveState.value) 560.dp else 280.dp)
    ) {//TODO For Reduce no use Large height
        //region top indicator
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = AppF2GTheme.dimens.size12,
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The icon at the top uses the disabled surface color.
            IconTinted(
                R.drawable.bottom_sheet_top_icon,
                colorResource(R.color.colorOnSurfaceDisabled)
            )
        }
        //endregion
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppF2GTheme.dimens.size16),
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {

                        Column(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            MinSectionSpacer()
                            // In reduce mode, a total formatted as P gives the text text1 + " " +
                            // P + text2. No space is inserted before text2. If the total is null,
                            // P is empty and the single space remains.
                            Body2UnlimitedLines(
                                text = if (isExtendReserveState.value)
                                    messageReduceOrExtendState.value ?: ""
                                else
                                    localized("mobile.booking.modifyBookingReduceText1")
                                            + " " + (totalPriceState.value?.formatPriceWithCurrency() ?: "") +
                                            localized("mobile.booking.modifyBookingReduceText2"),
                                color = colorResource(R.color.colorOnSurfaceMedium),
                                textAlign = TextAlign.Start
                            )
                            MinSectionSpacer()
                            // The row shows only when the price exists and its amount is not
                            // exactly 0.0. The comparison is an exact Double comparison, so a tiny
                            // non-zero amount still shows the row.
                            VisibleFadeInFadeOut(isVisible = franchisePriceState.value != null && franchisePriceState.value?.value != 0.0) {
                                Column(modifier = Modifier.fillMaxWidth()) {
                                    PriceItemMedium(
                                        localized("mobile.quiz.franqPriceTitle"),
                                        franchisePriceState.value?.formatPriceWithCurrency() ?: ""
                                    )
                                    MinSectionSpacer()
                                }
                            }
                            // The reservation price row has the same non-null and non-zero rule as
                            // the franchise row, and is also limited to extend mode.
                            VisibleFadeInFadeOut(isVisible = reservationPriceState.value != null && reservationPriceState.value?.value != 0.0 && isExtendReserveState.value) {
                                Column(modifier = Modifier.fillMaxWidth()) {
                                    PriceItemMedium(
                                        localized("mobile.quiz.franqSelectedTitle"),
                                        reservationPriceState.value?.formatPriceWithCurrency() ?: ""
                                    )
                                    MinSectionSpacer()
                                }
                            }

                            // The discount row is not limited by mode, so it can appear when
                            // reducing as well.
                            VisibleFadeInFadeOut(isVisible = discountPriceState.value != null && discountPriceState.value?.value != 0.0) {
                                Column(modifier = Modifier.fillMaxWidth()) {
                                    PriceItemMedium(
                                        localized("mobile.quiz.franqSelectedTitle"),
                                        discountPriceState.value?.formatPriceWithCurrency() ?: ""
                                    )
                                    MinSectionSpacer()
                                }
                            }

                            // The total row has no zero check, so a total of 0.0 is still shown in
                            // extend mode. In reduce mode the total appears only inside the text
                            // above.
                            VisibleFadeInFadeOut(isVisible = totalPriceState.value != null && isExtendReserveState.value) {
                                Column(modifier = Modifier.fillMaxWidth()) {
                                    PriceItemBold(
                                        localized("common.total"),
                                        totalPriceState.value?.formatPriceWithCurrency() ?: ""
                                    )
                                    SectionSpacer()
                                }
                            }
                        }
                        // Declared after the price column inside the Box, this progress indicator
                        // is drawn over the prices while they load.
                        VisibleFadeOut(
                            isVisible = isLoadingPricesState.value,
                            content = { CircularProgressButton(Modifier) }
                        )
                    }
                }
                // The payment method section exists only when extending. Both of its controls are
                // disabled while the modification request is loading.
                if (isExtendReserveState.value) {
                    MediumDivider()
                    ThinSectionSpacer()
                    //Add payments Methods
                    AddPaymentMethodHeader(
                        isEnabled = !isLoadingModifyReserveState.value,
                        onCreatePaymentMethod = { callbacks.onCreatePaymentMethod() }
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = AppF2GTheme.dimens.size16),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The tapped method is forwarded to callbacks.onSelectedPaymentMethod. The
                        // list shown is exactly the one the parent passed in.
                        PaymentsMethodsHorizontal(
                            !isLoadingModifyReserveState.value,
                            list,
                            onClick = { callbacks.onSelectedPaymentMethod(it) })
                    }
                }
            }
        }
        //button

        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The button is disabled while isLoading is true, so it cannot start a second
            // modification while one is running. Its label changes with the mode.
            ColoredButton(
                enabled = !isLoadingModifyReserveState.value,
                text = if (isExtendReserveState.value)
                    localized("mobile.booking.modifyBooking")
                else
                    localized("mobile.booking.modifyBookingReduce"),
                onClick = {
                    if (AppPreferenceManager().pinIsAvailable) {
                        // When a PIN is available, confirmation waits for PIN entry through
                        // onVisiblePin. Otherwise onConfirm is called directly. The preference is
                        // read from a new AppPreferenceManager on each click.
                        callbacks.onVisiblePin()
                    } else {
                        callbacks.onConfirm()
                    }
                }
            )
            // Shown inside the same centered Box as the button, the indicator overlays the button
            // while the modification loads.
            VisibleFadeOut(
                isVisible = isLoadingModifyReserveState.value,
                content = { CircularProgressButton(modifier = Modifier.align(Alignment.Center)) }
            )
        }

        SectionSpacer()//bottom margin
    }
}

/**
 * The label has weight(1f), so in the Row the price is measured first at its own width and pushed
 * to the end. A long label therefore takes less room rather than squeezing the amount.
 */
@Composable
fun PriceItem(concept: String, price: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Body1(
            modifier = Modifier.weight(1f),
            text = concept,
            textAlign = TextAlign.Start
        )
        Body1(text = price)
    }
}

/**
 * Same layout as PriceItem with bold body text. The extend-mode total row uses it.
 */
@Composable
fun PriceItemBold(concept: String, price: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Body1Bold(
            modifier = Modifier.weight(1f),
            text = concept,
            textAlign = TextAlign.Start
        )
        Body1Bold(text = price)
    }
}

/**
 * Same layout with the smaller Body2 style. Each price breakdown row uses it.
 */
@Composable
fun PriceItemMedium(concept: String, price: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Body2(
            modifier = Modifier.weight(1f),
            text = concept,
            textAlign = TextAlign.Start
        )
        Body2(text = price)
    }
}

/**
 * Same layout in bold Body2. Unlike the other variants, the label is given no TextAlign, so it
 * keeps the default alignment of Body2Bold.
 */
@Composable
fun PriceItemBoldMedium(concept: String, price: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Body2Bold(
            modifier = Modifier.weight(1f),
            text = concept
        )
        Body2Bold(text = price)
    }
}
