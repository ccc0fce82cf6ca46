package com.melledor.core.compose.payments

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.melledor.core.compose.components.PaymentsMethodsHorizontal
import com.melledor.core.compose.payments.viewmodel.PayPaymentVM
import com.melledor.core.compose.reservation.ui.AddPaymentMethodHeader
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.Body2Bold
import com.melledor.core.ui.compose.Body2Strong
import com.melledor.core.ui.compose.ProgressLinearSkeleton
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.StyleUtil

import java.text.MessageFormat
import java.util.Locale

private const val ARG_PAYMENT = "payment"

@Composable
fun PayPendingPayment(
    payPaymentVM: PayPaymentVM,
    callbacks: PayPendingPaymentCallbacks
) {
    // payment has no initial value, so it stays null until the LiveData first emits; every read
    // below must tolerate that.
    val payment by payPaymentVM.payment.observeAsState()
    // Loading defaults to false, so the method list rather than the skeleton renders before the
    // first emission.
    val isLoadingPaymentMethods by payPaymentVM.isLoadingPaymentMethods.observeAsState(false)
    val paymentsMethods by payPaymentVM.paymentsMethods.observeAsState(ArrayList())

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(all = AppF2GTheme.dimens.size16)
                    ) {
                        Body1Bold(
                            text = localized("mobile.payments.realizePayment"),
                            color = AppF2GTheme.colors.primary,
                            textAlign = TextAlign.Start
                        )

                        SectionSpacer()

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.Top
                        ) {
                            Body2Bold(
                                modifier = Modifier.weight(1f),
                                text = MessageFormat.format(
                                    localized("importConceptToPay"),
                                    payment?.concept?.lowercase(Locale.ROOT) ?: ""
                                ),
                                textAlign = TextAlign.Start
                            )

                            Body2Strong(
                                text = StyleUtil.formatPriceWithLocalCurrency(payment?.amount)
                            )
                        }
                        SectionSpacer()
                    }

                    // This passes when amount is null or its value is not 0.0; with the inner null
                    // check, the method section appears only for a known, non-zero amount.
                    if (payment?.amount.let { it?.value != 0.0 }) {
                        if (payment?.amount?.value != null) {
                            AddPaymentMethodHeader(
                                onCreatePaymentMethod = { callbacks.onCreatePaymentMethod() }
                            )

                            ThinSectionSpacer()

                            // The skeleton takes the list's place while methods load.
                            if (isLoadingPaymentMethods) {
                                ProgressLinearSkeleton(
                                    width = AppF2GTheme.dimens.size128 + AppF2GTheme.dimens.size48,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(all = AppF2GTheme.dimens.size24)
                                )
                            } else {
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = AppF2GTheme.dimens.size24),
                                    verticalAlignment = Alignment.Top
                                ) {
                                    PaymentsMethodsHorizontal(
                                        paymentMethods = paymentsMethods ?: ArrayList(),
                                        onSelectPaymentMethod =
                                        {
                                            callbacks.onSelectPaymentMethod(it)
                                        }
                                    )
                                }
                            }
                            SectionSpacer()
                            SectionSpacer()
                        }
                    }
                }
            }

            SectionSpacer()

            // The pay button is outside the amount checks, so it shows even when the amount is
            // zero or the payment is null.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                ColoredButton(
                    text = localized("mobile.payments.realizePayment"),
                    onClick = { callbacks.onPayPendingPayment() }
                )
            }

            SectionSpacer()
        }
    }
}
