/*
 * Renders a deferred-payment choice screen with a toolbar, a body holding a "pay all" radio option
 * beside a price card, and a continue button. The selected payment type is a string held in the
 * view model's LiveData. DeferredPaymentsDetail observes it and passes it down, and PayAll writes
 * it back through setDeferredPaymentTypeSelected, so each change reaches the UI through
 * recomposition. Back and continue actions are handed to DeferredPaymentsDetailCallbacks rather
 * than handled here.
 */
package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melledor.core.R
import com.melledor.core.compose.reservation.viewmodel.DeferredPaymentsViewModel
import com.melledor.core.extensions.localized
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.ToolbarNavigation
import com.melledor.core.ui.compose.Body2Bold
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.StyleUtil
import java.text.MessageFormat

/**
 * The view model defaults to a Hilt-provided instance, so callers usually pass only the callbacks.
 * That same instance goes to the body, so a selection written there is observed here.
 */
@Composable
fun DeferredPaymentsDetail(
    model: DeferredPaymentsViewModel = hiltViewModel(),
    deferredPaymentsDetailCallbacks: DeferredPaymentsDetailCallbacks
) {
    val typeDeferredPaymentSelected = model.typeDeferredPaymentSelected.observeAsState()
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(Modifier.fillMaxSize()) {
            ToolbarNavigation(
                title = "",
                onClick = { deferredPaymentsDetailCallbacks.onBack() }
            )
            // weight(1f) gives this column all leftover height, which keeps the continue button
            // and spacer pinned to the bottom.
            Column(
                modifier = Modifier
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DeferredPaymentsBody(model, typeDeferredPaymentSelected.value ?: "")
            }

            // The continue callback takes no arguments, so the chosen type is not passed along
            // with it.
            ColoredButton(text = localized("common.continue"), onClick = { deferredPaymentsDetailCallbacks.onContinue() },)
            ThinSectionSpacer()
        }
    }
}

/**
 * The divider separates the toolbar from the option rows below it.
 */
@Composable
fun DeferredPaymentsBody(deferredPaymentsViewModel: DeferredPaymentsViewModel, type: String) =
    Column(Modifier.fillMaxWidth()) {
        MediumDivider()
        PayAll(deferredPaymentsViewModel, type)
    }

@Composable
fun PayAll(deferredPaymentsViewModel: DeferredPaymentsViewModel, type: String) {
    // Each of these three states is null until its LiveData emits.
    val deferredDiscount = deferredPaymentsViewModel.deferredDiscount.observeAsState()
    val deferredPaymentsPrice =
        deferredPaymentsViewModel.deferredPaymentPrice.observeAsState()
    val reservationPrice = deferredPaymentsViewModel.reservationPrice.observeAsState()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppF2GTheme.dimens.size24),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Clicking only ever sets "ALL". The checked state comes from the type string passed in,
        // so it changes only after the view model emits and this composable recomposes.
        RadioButton(
            selected = type == "ALL",
            onClick = {
                deferredPaymentsViewModel.setDeferredPaymentTypeSelected("ALL")
            },
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(R.color.colorAccent),
                unselectedColor = colorResource(
                    R.color.colorOnSurfaceDisabled
                )
            )
        )
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Caption(
                text = localized("mobile.payments.payAllNow"),
                color = colorResource(id = R.color.colorOnSurface)
            )
            // MessageFormat fills argument 0 of the localized pattern with the formatted discount.
            // The percent sign is appended here rather than taken from the pattern.
            Caption(
                text = MessageFormat.format(
                    localized("mobile.payments.discountOfAllPayment"),
                    "" +
                            StyleUtil.formatDoubleToString(deferredDiscount.value) +
                            "%"
                ),
                color = colorResource(id = R.color.colorOnSurfaceMedium)
            )
        }
        val shape = RoundedCornerShape(AppF2GTheme.dimens.size8)
        // Selection inverts the card's look: "ALL" gives a colorPrimary fill with a zero-width
        // transparent border, while any other type gives a colorOnPrimary fill with a 2dp
        // colorPrimary outline.
        val color = if (type == "ALL") colorResource(id = R.color.colorPrimary)
        else colorResource(id = R.color.colorOnPrimary)
        val cardColors =
            CardDefaults.cardColors(containerColor = color)

        val border = if (type == "ALL")
            BorderStroke(0.dp, Color.Transparent)
        else
            BorderStroke(
                2.dp,
                colorResource(R.color.colorPrimary)
            )
        Card(shape = shape, colors = cardColors, border = border) {
            Column {
                // Both prices use the same tax-and-currency formatting. Each falls back to an
                // empty string while its value is null, so the card keeps its layout before the
                // data arrives.
                Body2Bold(text = deferredPaymentsPrice.value?.toStringWithTaxFormattedAndCurrency() ?: "")
                Caption(text = reservationPrice.value?.toStringWithTaxFormattedAndCurrency() ?: "", color = colorResource(id = R.color.colorPrimary))
            }
        }
    }
}
