/*
 * Renders a rental's payments as a four-column table fed by the LiveData in TablePaymentsVM. The
 * table has a header, then skeleton bars while loading, then either one TablePaymentsItem per
 * payment or a no-info message, then an optional discount row and a footer with the paid total.
 * TablePaymentsRental recomputes that total in an effect keyed on the payment list. Each row sends
 * a tap on the row to onPayPayment and a receipt tap to onDownloadPayment, and shows a spinner for
 * five seconds after a download request.
 */
package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melledor.core.R
import com.melledor.core.compose.reservation.viewmodel.TablePaymentsVM
import com.melledor.core.extensions.localized
import com.melledor.core.models.Payment
import com.melledor.core.ui.LightDivider
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.compose.ProgressLinearSkeleton
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.CalendarUtil
import com.melledor.core.utils.StyleUtil
import kotlinx.coroutines.delay

/**
 * Draws the whole table from the view model's four observed values; the only local state is the
 * running total shown in the footer.
 */
@Composable
fun TablePaymentsRental(
    tablePaymentsVM: TablePaymentsVM,
    tablePaymentsCallbacks: TablePaymentsCallbacks
) {
    val payments: List<Payment>? by tablePaymentsVM.payments.observeAsState()
    val discount: Double? by tablePaymentsVM.discount.observeAsState()
    val currency: String? by tablePaymentsVM.currency.observeAsState()
    // isLoading starts as false, so the list or the empty message shows until the view model
    // emits; the other three values start as null.
    val isLoading by tablePaymentsVM.isLoading.observeAsState(false)
    // Kept across recompositions and written only by the effect at the end, so the footer never
    // sums the list inline.
    var sumPayments by remember { mutableStateOf(0.0) }

    Column(
        modifier = Modifier.background(color = AppF2GTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        Row(
            modifier = Modifier.padding(AppF2GTheme.dimens.size12),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The header weights 2, 1.5, 1 and 1 match the concept, date, amount and action cells
            // of TablePaymentsItem; change both together or the columns stop lining up.
            Body2(
                modifier = Modifier.weight(2f),
                text = "common.concept".localized(),
                color = AppF2GTheme.colors.onSurface,
                textAlign = TextAlign.Start
            )
            Body2(
                modifier = Modifier.weight(1.5f),
                text = "common.date".localized(),
                color = AppF2GTheme.colors.onSurface,
                textAlign = TextAlign.End
            )
            Body2(
                modifier = Modifier.weight(1f),
                text = "common.amount".localized(),
                color = AppF2GTheme.colors.onSurface,
                textAlign = TextAlign.End
            )
            Body2(
                modifier = Modifier.weight(1f),
                text = "common.receipt".localized(),
                color = AppF2GTheme.colors.onSurface,
                textAlign = TextAlign.End
            )
        }

        // Items
        if (isLoading) {
            // Two fixed skeleton bars stand in for rows while loading, whatever the number of
            // payments.
            Column(
                modifier = Modifier
                    .padding(bottom = AppF2GTheme.dimens.size8),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ProgressLinearSkeleton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppF2GTheme.dimens.horizontalPad16),
                    height = AppF2GTheme.dimens.size40,
                    rounded = AppF2GTheme.dimens.size8
                )
                ProgressLinearSkeleton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppF2GTheme.dimens.horizontalPad16),
                    height = AppF2GTheme.dimens.size40,
                    rounded = AppF2GTheme.dimens.size8
                )
            }
        } else {
            // Both a null list and an empty list fall through to the no-info message below.
            if (!payments.isNullOrEmpty()) {
                payments?.forEach {
                    // Rows are emitted without keys, so each row's remembered spinner flag is tied
                    // to its position in the list rather than to the payment.
                    TablePaymentsItem(
                        offline = false,
                        it,
                        tablePaymentsCallbacks.onPayPayment,
                        tablePaymentsCallbacks.onDownloadPayment
                    )
                }
            } else {
                MediumDivider()
                Body2(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(AppF2GTheme.dimens.horizontalPad16),
                    text = "mobile.common.noInfo".localized(),
                    color = AppF2GTheme.colors.onSurfaceMedium
                )
            }
        }
        LightDivider()

        // Dto
        if(discount != null && discount != 0.0) {
            // The row shows only when the discount is neither null nor exactly 0.0; for example,
            // 0.0 hides it while -2.5 shows it.
            Row(
                modifier = Modifier
                    .padding(horizontal = AppF2GTheme.dimens.size12)
                    .padding(top = AppF2GTheme.dimens.horizontalPad16),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Body2(
                    text = "${"common.discountApplied".localized()}: ",
                    color = AppF2GTheme.colors.onSurface
                )
                // The elvis fallback is there because a delegated property cannot be smart-cast
                // after the null check; the currency text is appended directly after the number.
                Body2(
                    text = "${StyleUtil.formatDoubleToString(discount ?: 0.0)}$currency",
                    color = AppF2GTheme.colors.onSurface
                )
            }
        }

        // Footer
        Row(
            modifier = Modifier.padding(AppF2GTheme.dimens.size12),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Body2(
                text = "mobile.rentals.totalPaid".localized(),
                color = AppF2GTheme.colors.onSurface
            )
            Spacer(
                modifier = Modifier.weight(1f)
            )
            // Shows the total computed by the effect below, which sums only some states, not every
            // amount shown in the rows.
            Body2(
                text = "${StyleUtil.formatDoubleToString(sumPayments)}$currency",
                color = AppF2GTheme.colors.onSurface
            )
        }

        // Runs on first composition and again for each new list, summing it from zero. Only payments
        // in state "PAI" count, each with its tax as the rows show it, and a null amount adds 0.0.
        LaunchedEffect(payments) {
            // Resetting first stops a new list from adding onto the old total; for example, a list
            // with two PAI payments followed by a list with one PAI payment shows only the second
            // list's amount.
            sumPayments = 0.0
            payments?.forEach {
                if (it.state == "PAI") {
                    sumPayments += it.amount.applyTax()
                }
            }
        }
    }
}

/**
 * Draws one payment row: tapping anywhere on it calls onClick with the payment, and the action
 * cell asks for the receipt by payment id.
 */
@Composable
fun TablePaymentsItem(
    offline: Boolean = false,
    payment: Payment,
    onClick: (Payment) -> Unit,
    onDownload: (Int) -> Unit = { },
) {
    // This per-row spinner flag is set by a receipt tap and cleared by the timed effect at the
    // end.
    var loading by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier.clickable { onClick(payment) },
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Concept
        Row(
            modifier = Modifier
                .weight(2f)
                .padding(horizontal = AppF2GTheme.dimens.size12),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // If the payment is pending, show a pending icon
            if(payment.state == "PND" || payment.state == "UNP") {
                // Rows in state PND or UNP get a warning icon before the concept.
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_warning_22dp),
                    contentDescription = "Pending data",
                    modifier = Modifier
                        .height(AppF2GTheme.dimens.size20)
                        .padding(end = AppF2GTheme.dimens.horizontalPad8)
                )
            }
            // A null concept shows as empty text.
            Body2(
                text = payment.concept ?: "",
                color = AppF2GTheme.colors.onSurface,
                textAlign = TextAlign.Start
            )
        }
        // Date
        Body2(
            modifier = Modifier.weight(1.5f),
            text = CalendarUtil.getDateTextTimeZone(payment.date, payment.timeZoneResolved ?: ""),
            color = AppF2GTheme.colors.onSurfaceMedium,
            textAlign = TextAlign.End
        )

        // Amount
        val plusAmount = if (payment.concept == "payment.backdetail.shortened".localized())
            "+" else ""
        // When the concept equals the localized shortened back-detail text, the amount gets a
        // leading plus and the success color; any other concept has no sign and the medium color.
        val amountColorTint = if (payment.concept == "payment.backdetail.shortened".localized())
            AppF2GTheme.colors.success else AppF2GTheme.colors.onSurfaceMedium
        Body2(
            modifier = Modifier.weight(1f),
            text = "$plusAmount${StyleUtil.formatPriceWithLocalCurrency(payment.amount)}",
            color = amountColorTint,
            textAlign = TextAlign.End
        )
        // Action
        if(loading) {
            // The spinner takes the same weight as the button, so the columns keep their widths
            // while it shows.
            Box (
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center){
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(AppF2GTheme.dimens.size32)
                        .padding(4.dp),
                    color = AppF2GTheme.colors.primary,
                    strokeWidth = 2.dp,
                    backgroundColor = AppF2GTheme.colors.accent.copy(alpha = 0.5f)
                )
            }
        } else {
            // The button is disabled only for PND rows when not offline; offline rows are always
            // enabled.
            val hasntReceipt = payment.state == "PND" && !offline
            // The click check is stricter than enabled: an online UNP row can be tapped but does
            // nothing, while PND and UNP rows still download when offline.
            IconButton(
                modifier = Modifier.weight(1f),
                enabled = !hasntReceipt,
                onClick = {
                    if((payment.state != "PND" && payment.state != "UNP") || offline) {
                        // The spinner is set before the callback, and nothing here clears it when
                        // the download finishes; only the timed effect does.
                        loading = true
                        onDownload(payment.id)
                    }
                }
            ) {
                // Online PND rows get the divider color to look disabled; every other case uses
                // the normal icon color.
                IconTinted(
                    R.drawable.arrow_down_doc,
                    if (payment.state == "PND" && !offline) AppF2GTheme.colors.divider
                    else AppF2GTheme.colors.icon,
                    modifier = Modifier
                        .size(AppF2GTheme.dimens.size20)
                )
            }
        }

        // Launch effect to stop the loading status
        LaunchedEffect(loading) {
            // The effect restarts each time loading changes, so a true value returns to false
            // after 5000 ms; on first composition it just waits and writes false again.
            delay(5000)
            loading = false
        }
    }
}
