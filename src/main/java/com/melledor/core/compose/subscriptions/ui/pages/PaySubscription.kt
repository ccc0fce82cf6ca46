/*
 * Renders the subscription confirmation screen in Jetpack Compose: a toolbar, a scrollable price
 * summary with a payment-method picker, and a fixed bottom area with the terms checkbox and the
 * confirm button. State comes from PaySubscriptionViewModel LiveData observed as Compose state,
 * and user actions go either back into view model setters or out through PaySubscriptionCallbacks.
 * The confirm button is usable only once the terms are accepted and nothing is loading. Pressing
 * it then opens the PIN dialog, creates the subscription directly, or sends the user to add a
 * payment method first. The price rows are small composables that each format one field of the
 * price response, and several of them appear only when their amount is present and non-zero.
 */
package com.melledor.core.compose.subscriptions.ui.pages

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.components.CircularProgressButton
import com.melledor.core.compose.components.PaymentsMethodsHorizontal
import com.melledor.core.compose.reservation.ui.cancel.AlertPIN
import com.melledor.core.compose.subscriptions.viewmodel.PaySubscriptionViewModel
import com.melledor.core.extensions.isNullOrZero
import com.melledor.core.extensions.localized
import com.melledor.core.models.PaymentMethod
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.ToolbarNavigation
import com.melledor.core.ui.compose.Body1Strong
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Body2Strong
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.compose.CaptionUnderline
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.reservation.ReservationPriceInfo
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.CalendarUtil
import com.melledor.core.webservice.reservation.ResponseReservationPriceAfterCreation

@Composable
fun PaySubscription(
    paySubscriptionViewModel: PaySubscriptionViewModel = hiltViewModel(),
    paySubscriptionCallbacks: PaySubscriptionCallbacks
) {
    // Each LiveData is observed as Compose state, so every emission recomposes the screen. Values
    // observed without an initial value, such as this one, the prices and the PIN, are null until
    // the view model posts something.
    val processSubscriptionInfo by paySubscriptionViewModel.processSubscriptionInfo.observeAsState()
    val subscriptionPrices by paySubscriptionViewModel.subscriptionPrices.observeAsState()
    // Starts as an empty list rather than null, so before the first emission PaymentMethods treats
    // the list as empty, not as unknown.
    val paymentMethods by paySubscriptionViewModel.paymentMethods.observeAsState(arrayListOf())
    val isVisibleLoadingButton by paySubscriptionViewModel.isVisibleLoadingButton.observeAsState(false)
    val isVisiblePIN by paySubscriptionViewModel.isVisiblePIN.observeAsState(false)
    val pin by paySubscriptionViewModel.pin.observeAsState()
    val isTermsAndConditionsChecked by paySubscriptionViewModel.isTermsAndConditionsChecked.observeAsState(false)
    val hasAlmostOnePaymentMethod by paySubscriptionViewModel.hasAlmostOnePaymentMethod.observeAsState(false)
    val isLoadingPaymentMethods by paySubscriptionViewModel.isLoadingPaymentMethods.observeAsState(false)

    // The outer Box lets the PIN dialog below be drawn on top of the whole screen column.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.colorSurface))
        ) {
            ToolbarNavigation(title = localized("confirmationOfSubscription")) {
                paySubscriptionCallbacks.onBack()
            }

            // weight(1f) gives the scrolling section all the height left over by the toolbar and
            // the bottom area, so the confirm button stays pinned below it.
            Column(
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {

                PaymentsResume(processSubscriptionInfo, subscriptionPrices)

                MediumDivider()

                ThinSectionSpacer()

                PaymentMethods(paySubscriptionViewModel, paySubscriptionCallbacks, paymentMethods)

            }

            Column(modifier = Modifier.fillMaxWidth()) {
                SectionSpacer()

                // The checked state lives in the view model. The lambda writes the new value
                // there, and the checkbox only changes once that value comes back through the
                // observed LiveData.
                TermsAndConditions(
                    isTermsAndConditionsChecked,
                    {
                        paySubscriptionViewModel.setTermsAndConditionsChecked(it)
                    },
                    {
                        paySubscriptionCallbacks.onTermsAndConditions()
                    }
                )

                MinSectionSpacer()

                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // For example, with terms checked, the button not loading and payment methods
                    // still loading, this gives false and the button stays disabled until loading
                    // ends.
                    val enableButton = isTermsAndConditionsChecked && !isVisibleLoadingButton && !isLoadingPaymentMethods

                    // The label switches to the solicitude text only when
                    // processSubscriptionInfo.solicitude is exactly true. A null info or false
                    // uses the start-subscription text.
                    ColoredButton(
                        enabled = enableButton,
                        text = if (processSubscriptionInfo?.solicitude == true) localized("solicitudeSubscription") else localized("common.startSubscription")
                    ) {
                        // This is null while prices are not loaded. Since null is not equal to
                        // 0.0, a user with no payment method then goes to the
                        // create-payment-method branch.
                        val price = subscriptionPrices?.totalPriceToPay?.value

                        // Without a payment method there has to be one created first, unless nothing is to be paid
                        if (hasAlmostOnePaymentMethod || price == 0.0) {
                            // A new AppPreferenceManager is created on each click, and
                            // pinIsAvailable is read at that moment. When it is true, creating the
                            // subscription waits for the PIN dialog's next action instead of
                            // running now.
                            val isPINAvailable = AppPreferenceManager().pinIsAvailable

                            if (isPINAvailable) {
                                paySubscriptionViewModel.setVisiblePIN(true)
                            } else {
                                paySubscriptionCallbacks.onCreateSubscription()
                            }
                        } else {
                            // Passes true here, while the add button in PaymentMethods passes
                            // false, so the view model can tell the two routes into
                            // onCreatePaymentMethod apart.
                            paySubscriptionViewModel.setNeedCreateReservation(true)
                            paySubscriptionCallbacks.onCreatePaymentMethod()
                        }
                    }

                    // The spinner is centered over the button inside the same Box. The button is
                    // already disabled during this time through enableButton.
                    if (isVisibleLoadingButton)
                        CircularProgressButton(modifier = Modifier.align(alignment = Alignment.Center))
                }

                SectionSpacer()
            }
        }

        //Launch PIN dialog
        if (isVisiblePIN) {
            // The first argument is true only for a non-null blank PIN; a null PIN gives null,
            // which is not equal to true. Both close and next hide the dialog, but only next
            // creates the subscription. onWritePIN stores each entry in the view model, which
            // sends it back as pin.
            AlertPIN(
                pin?.isBlank() == true,
                onClose = {
                    paySubscriptionViewModel.setVisiblePIN(false)
                },
                onNextAction = {
                    paySubscriptionViewModel.setVisiblePIN(false)
                    paySubscriptionCallbacks.onCreateSubscription()
                },
                onWritePIN = {
                    paySubscriptionViewModel.setPIN(it)
                }
            )
        }
    }
}

/**
 * Builds the price summary: an optional start date, a set of fee rows, and a block with the
 * one-off price and the total. Everything is read from the nullable price response, and a missing
 * amount shows as empty text.
 */
@Composable
private fun PaymentsResume(
    processSubscriptionInfo: ReservationPriceInfo?,
    subscriptionPrices: ResponseReservationPriceAfterCreation?
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(AppF2GTheme.dimens.size16)
    ) {

        // The date is shown only when dateStart is non-null and non-zero. It is formatted in
        // ownerTimeZone, not the device time zone.
        if (processSubscriptionInfo?.dateStart != null && processSubscriptionInfo.dateStart != 0L) {
            Body2(
                text = CalendarUtil.getFullDateDayOfWeekTextZone(
                    processSubscriptionInfo.dateStart ?: 0L,
                    processSubscriptionInfo.ownerTimeZone
                ), color = colorResource(R.color.colorOnSurfaceMedium)
            )
        }

        SectionSpacer()

        // The permanence, km and monthly rows always render. The franchise and periodical rows use
        // ColumnScope receivers, so their AnimatedVisibility resolves to the Column overload.
        PermanencePrice(subscriptionPrices)

        KmPrice(subscriptionPrices)

        FranchisePrice(subscriptionPrices)

        PeriodicalPrice(subscriptionPrices)

        // The entry row is added only when entryPrice.value is non-null and passes the
        // isNullOrZero check.
        subscriptionPrices?.entryPrice?.value?.let { entry ->
            if (!entry.isNullOrZero())
                EntryFeePrice(subscriptionPrices)
        }

        MonthlyFee(subscriptionPrices)

        // The block is shown when uniquePrice exists and its value is not 0.0. An existing
        // uniquePrice with a null value still shows, because null != 0.0. The same check applies
        // to the franchise and periodical rows.
        AnimatedVisibility(
            visible = subscriptionPrices?.uniquePrice != null
                    && subscriptionPrices?.uniquePrice?.value != 0.0
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {

                UniquePrice(subscriptionPrices)

                TotalPrice(subscriptionPrices)

                // The leading asterisk matches the "*TOTAL" label in TotalPrice and marks this
                // line as the footnote for it.
                Caption(
                    text = "*${localized("payOnlyMensualCost")}",
                    color = colorResource(R.color.colorOnSurfaceMedium),
                    textAlign = TextAlign.Start
                )

            }
        }
    }
}

/**
 * Stateless composable: the caller owns the checked value and must feed it back through
 * onCheckedTermsAndConditions for the box to toggle.
 */
@Composable
fun TermsAndConditions(
    isTermsAndConditionsChecked: Boolean,
    onCheckedTermsAndConditions: (Boolean) -> Unit,
    onTermsAndConditions: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppF2GTheme.dimens.size16),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val colors = CheckboxDefaults.colors(
            checkedColor = colorResource(R.color.colorAccent),
            checkmarkColor = colorResource(R.color.colorOnAccent)
        )

        Checkbox(
            checked = isTermsAndConditionsChecked,
            onCheckedChange = { onCheckedTermsAndConditions(it) },
            colors = colors
        )

        Caption(text = localized("mobile.common.iAccept"))

        val termsAndConditionsTranslation =
            localized("mobile.common.termsAndCondition")
        val firstTermAndCondition = termsAndConditionsTranslation
            .substring(0, termsAndConditionsTranslation.length)

        // Only this underlined text opens the terms. Tapping the checkbox only toggles acceptance.
        CaptionUnderline(
            modifier = Modifier.clickable {
                onTermsAndConditions()
            },
            text = firstTermAndCondition,
            color = colorResource(R.color.colorPrimary)
        )
    }
}


/**
 * Shows the payment-method header with an add button, then the method list when there is one.
 * Selecting or adding a method is forwarded to the callbacks.
 */
@Composable
private fun PaymentMethods(
    paySubscriptionViewModel: PaySubscriptionViewModel,
    paySubscriptionCallbacks: PaySubscriptionCallbacks,
    paymentMethods: ArrayList<PaymentMethod>?
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = AppF2GTheme.dimens.size16)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {

            IconTinted(R.drawable.ic_payment_solid_24dp)

            Caption(
                text = localized("mobile.menu.payMethod"),
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = AppF2GTheme.dimens.size16),
                textAlign = TextAlign.Start,
                color = colorResource(R.color.colorOnSurfaceMedium)
            )

            // Passes false to setNeedCreateReservation, unlike the confirm path, before opening
            // payment-method creation.
            FloatingActionButton(
                onClick =
                {
                    paySubscriptionViewModel.setNeedCreateReservation(false)
                    paySubscriptionCallbacks.onCreatePaymentMethod()
                },
                modifier = Modifier.size(AppF2GTheme.dimens.size40),
                containerColor = colorResource(R.color.colorOnPrimary)
            ) {
                Icon(imageVector = Icons.Filled.Add, contentDescription = null)
            }
        }

        MinSectionSpacer()

        Column(Modifier.fillMaxWidth()) {

            // AnimatedVisibility keeps composing its content while the exit animation runs. The
            // elvis fallback below therefore still gives PaymentsMethodsHorizontal a non-null list
            // if paymentMethods turns null during that exit.
            AnimatedVisibility(visible = paymentMethods != null && paymentMethods.isNotEmpty()) {
                // A tapped method goes straight to onSelectedPaymentMethod. Nothing is stored in
                // the view model here.
                PaymentsMethodsHorizontal(
                    paymentMethods = paymentMethods ?: arrayListOf<PaymentMethod>(),
                    onClick = { paymentMethod ->
                        paySubscriptionCallbacks.onSelectedPaymentMethod(paymentMethod)
                    }
                )
            }

            AnimatedVisibility(
                visible = paymentMethods != null && paymentMethods.isEmpty()
            ) {

            }

            AnimatedVisibility(
                visible = paymentMethods == null,
                enter = fadeIn(),
                exit = fadeOut()
            ) {

            }
        }
    }
}

/**
 * Always shown and bold. The label takes weight(1f), which pushes the amount to the right edge, as
 * in the other price rows.
 */
@Composable
private fun MonthlyFee(subscriptionPrices: ResponseReservationPriceAfterCreation?) {
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Body2Strong(
            text = localized("common.monthlyFee"), modifier = Modifier
                .weight(1f),
            textAlign = TextAlign.Start
        )
        Body2Strong(text = subscriptionPrices?.totalMonthly?.toStringWithTaxFormattedAndCurrency() ?: "")
    }

    MinSectionSpacer()
}

/**
 * The label joins two translations with a space, lowercasing the second one. The amount is empty
 * text when uniquePrice is null.
 */
@Composable
fun UniquePrice(subscriptionPrices: ResponseReservationPriceAfterCreation?) {
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val extrasTranslation = localized("extrasAdditionalServicesCost")
        val descriptionTranslation = localized("unicPayment").lowercase()
        val description = "$extrasTranslation $descriptionTranslation"
        Body2(
            text = description,
            modifier = Modifier
                .weight(1f), textAlign = TextAlign.Start
        )
        Body2(text = subscriptionPrices?.uniquePrice?.toStringWithTaxFormattedAndCurrency() ?: "")
    }

    MinSectionSpacer()
}

/**
 * The uppercase label gets a leading asterisk that refers to the footnote caption rendered after
 * this row in PaymentsResume.
 */
@Composable
fun TotalPrice(subscriptionPrices: ResponseReservationPriceAfterCreation?) {
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Body1Strong(
            text = "*${localized("common.total").uppercase()}",
            modifier = Modifier
                .weight(1f), textAlign = TextAlign.Start
        )

        Body1Strong(text = subscriptionPrices?.totalPrice?.toStringWithTaxFormattedAndCurrency() ?: "")
    }
    MinSectionSpacer()
}


/**
 * This row has no visibility check of its own. PaymentsResume calls it only after checking
 * entryPrice.value.
 */
@Composable
private fun EntryFeePrice(subscriptionPrices: ResponseReservationPriceAfterCreation?) {
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Body2(
            text = localized("entry"), modifier = Modifier
                .weight(1f), textAlign = TextAlign.Start
        )
        Body2(text = subscriptionPrices?.entryPrice?.toStringWithTaxFormattedAndCurrency() ?: "")
    }

    MinSectionSpacer()
}

/**
 * Always rendered, with an empty amount when permanencePrice is null.
 */
@Composable
private fun PermanencePrice(subscriptionPrices: ResponseReservationPriceAfterCreation?) {
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Body2(
            text = localized("baseSubscriptionFee"), modifier = Modifier
                .weight(1f), textAlign = TextAlign.Start
        )
        Body2(text = subscriptionPrices?.permanencePrice?.toStringWithTaxFormattedAndCurrency() ?: "")
    }

    MinSectionSpacer()
}

/**
 * Always rendered, with an empty amount when kmPrice is null.
 */
@Composable
private fun KmPrice(subscriptionPrices: ResponseReservationPriceAfterCreation?) {
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Body2(
            text = localized("kmFee"), modifier = Modifier
                .weight(1f), textAlign = TextAlign.Start
        )
        Body2(text = subscriptionPrices?.kmPrice?.toStringWithTaxFormattedAndCurrency() ?: "")
    }

    MinSectionSpacer()
}

/**
 * The spacer sits inside the animated Column, so the row and its spacing appear and disappear
 * together. With a null price, or a value of exactly 0.0, the row is hidden.
 */
@Composable
private fun ColumnScope.PeriodicalPrice(subscriptionPrices: ResponseReservationPriceAfterCreation?) {
    AnimatedVisibility(
        visible = subscriptionPrices?.periodicalPrice != null
                && subscriptionPrices.periodicalPrice?.value != 0.0
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Body2(
                    text = localized("feeExtrasAdditionalServices"),
                    modifier = Modifier
                        .weight(1f), textAlign = TextAlign.Start
                )
                Body2(
                    text = subscriptionPrices?.periodicalPrice?.toStringWithTaxFormattedAndCurrency() ?: ""
                )
            }
            MinSectionSpacer()
        }
    }
}

/**
 * Same pattern as PeriodicalPrice but for franchisePrice. A non-null price whose value is null
 * still shows, with the amount formatted by toStringWithTaxFormattedAndCurrency.
 */
@Composable
private fun ColumnScope.FranchisePrice(subscriptionPrices: ResponseReservationPriceAfterCreation?) {
    AnimatedVisibility(
        visible = subscriptionPrices?.franchisePrice != null
                && subscriptionPrices.franchisePrice?.value != 0.0
    ) {
        Column(modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Body2(
                    text = localized("franchisesFee"),
                    modifier = Modifier
                        .weight(1f), textAlign = TextAlign.Start
                )
                Body2(text = subscriptionPrices?.franchisePrice?.toStringWithTaxFormattedAndCurrency() ?: "")
            }

            MinSectionSpacer()
        }
    }
}
