/*
 * Renders one payment as a clickable row with four parts: a fixed-width amount, a thin vertical
 * divider, a column holding the date and rental number, and a trailing status control. Every value
 * comes from the Payment that `with` puts in scope. Two private helpers derive the date text and
 * its color from that same payment. Tapping the row and tapping the trailing button both invoke
 * the same onClickPayment callback. While loading is true, a spinner takes the button's place, so
 * only the row itself stays tappable.
 */
package com.melledor.core.compose.payments

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.models.Payment
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.CalendarUtil

import java.util.TimeZone

/**
 * Because of with(payment), fields such as amount, state, loading and rentalId are read directly
 * in the body.
 */
@Composable
fun MyPaymentsItem(
    payment: Payment,
    onClickPayment: () -> Unit
) = with(payment) {

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // This is the whole-row click; the trailing IconButton below calls the same
                // callback.
                onClickPayment.invoke()
            }
            .padding(AppF2GTheme.dimens.size8)
    ) {

        //col:1
        Body2(
            text = amount.toStringWithTaxFormattedAndCurrency(),
            color = colorResource(
                id = if (state.equals("REF")) R.color.colorPrimary else R.color.colorOnSurfaceMedium
            ),
            modifier = Modifier
                .width(76.dp)
                .padding(horizontal = AppF2GTheme.dimens.size8)
        )

        //line divider
        Spacer(
            modifier = Modifier
                .height(AppF2GTheme.dimens.size48 + AppF2GTheme.dimens.size8)
                .width(1.dp)
                .background(colorResource(id = R.color.colorDivider))
                .padding(start = AppF2GTheme.dimens.size8)
        )

        // col:2
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(1f)
                .padding(start = AppF2GTheme.dimens.size16),
        ) {
            // this@with passes the Payment itself, because inside Column `this` is the
            // ColumnScope.
            Body2(
                text = setTimeZonePayment(this@with),
                color = colorResource(id = setColorPayment(this@with))
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // The label is the localized text followed by " #" and the rentalId.
                Caption(
                    text = "${localized("mobile.rentals.numberRental")} #${rentalId}"
                )
                IconTinted(
                    icon = R.drawable.ic_payment_solid_24dp,
                    size = AppF2GTheme.dimens.size20,
                    modifier = Modifier.padding(start = AppF2GTheme.dimens.size8)
                )
            }
        }

        // The comparison to true sends a null loading value to the else branch, which shows the
        // button.
        if (loading == true) {
            CircularProgressIndicator(
                strokeWidth = 4.dp,
                color = colorResource(id = R.color.colorPrimary),
                modifier = Modifier.size(22.dp)
            )
        } else {
            IconButton(onClick = { onClickPayment.invoke() }) {
                // A state of "PND" shows a warning icon and "UNP" shows an error icon; any other
                // state, including "REF", shows the arrow icon.
                when (state) {
                    "PND" -> {
                        IconTinted(
                            icon = R.drawable.ic_warning_22dp,
                            tint = colorResource(id = R.color.colorWarning)
                        )
                    }
                    "UNP" -> {
                        IconTinted(
                            icon = R.drawable.ic_error_tint_24dp,
                            tint = colorResource(id = R.color.colorError)
                        )
                    }
                    else -> {
                        IconTinted(icon = R.drawable.arrow_down_doc)
                    }
                }
            }
        }

    }
}

/**
 * A non-null timeZoneResolved is turned into a TimeZone ID, and Java maps an unrecognized ID to
 * GMT; a null value falls back to the device default zone.
 */
private fun setTimeZonePayment(payment: Payment): String =
    if (payment.timeZoneResolved != null) {
        CalendarUtil.getFullDateDayOfWeekTextZone(
            payment.date, TimeZone.getTimeZone(payment.timeZoneResolved).id
        )
    } else {
        CalendarUtil.getFullDateDayOfWeekTextZone(payment.date, TimeZone.getDefault().id)
    }

/**
 * The date color matches the trailing icon tint for "PND" and "UNP". Other states, including
 * "REF", get the medium on-surface color, even though the amount column uses the primary color for
 * "REF".
 */
private fun setColorPayment(payment: Payment): Int {
    return when (payment.state) {
        "PND" -> R.color.colorWarning  // pending
        "UNP" -> R.color.colorError
        else -> R.color.colorOnSurfaceMedium
    }
}
