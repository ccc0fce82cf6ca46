/*
 * Draws the saved card at the given index as a column that drops to half opacity and takes no tap
 * when disabled. The brand string picks one of three icons and the default flag adds the tick. The
 * holder line comes from the stored user name rather than the card, so every card shows the same
 * name.
 */
package com.melledor.core.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.melledor.core.R
import com.melledor.core.models.PaymentMethod
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * One card of PaymentsMethodsHorizontal: brand, last four digits, holder and expiry, with the tick
 * on the default method. Tapping a method that is not the default passes its Stripe card id to
 * onClick (callers make it the default); the default one takes no tap, as in the legacy pager.
 */
@Composable
fun paymentMethodItem(
    index: Int,
    paymentMethods: ArrayList<PaymentMethod>,
    width: Dp,
    isEnabled: Boolean,
    onClick: (method: String) -> Unit,
) {
    // index must lie in 0 until paymentMethods.size, or ArrayList.get throws.
    val payment = paymentMethods[index]
    // A null flag counts as not default, so such a card stays tappable.
    val isDefault = payment.isDefault == true
    // With isEnabled true and isDefault false, a tap passes stripeCardId; with isEnabled false or
    // isDefault true, there is no tap. The alpha fades the whole card.
    Column(
        modifier = Modifier
            .width(width)
            .padding(AppF2GTheme.dimens.size8)
            .alpha(if (isEnabled) 1f else 0.5f)
            .clickable(enabled = isEnabled && !isDefault) { onClick(payment.stripeCardId) },
    ) {
        CardRoundedBorder {
            Column(
                modifier = Modifier.padding(AppF2GTheme.dimens.size16),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Matching is exact and case-sensitive, so "Visa" or "amex" map to null and no
                    // image is drawn; the spacer still keeps the tick at the end.
                    val brandIcon = when (payment.brand) {
                        "visa" -> R.drawable.ic_visa_48dp
                        "American Express" -> R.drawable.ic_american_express_48dp
                        "mastercard" -> R.drawable.ic_mastercard_48dp
                        else -> null
                    }
                    if (brandIcon != null) {
                        Image(
                            painter = painterResource(id = brandIcon),
                            contentDescription = payment.brand,
                            modifier = Modifier.size(AppF2GTheme.dimens.size48)
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    if (isDefault) {
                        IconTinted(R.drawable.ic_check_circle_tint_24dp)
                    }
                }
                // A null last four shows an empty line, so the card keeps its shape.
                Body2(text = payment.last4 ?: "", textAlign = TextAlign.Start)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A new AppPreferenceManager is made on each composition; the weight gives the
                    // name the spare width, pushing the expiry to the end.
                    Body2(
                        modifier = Modifier.weight(1f),
                        text = AppPreferenceManager().getNameUser(),
                        textAlign = TextAlign.Start
                    )
                    // The expiry shows only when expMonth is set, and a null expirationDate then
                    // shows empty.
                    Body2(
                        text = if (payment.expMonth != null) payment.expirationDate ?: "" else "",
                        textAlign = TextAlign.End
                    )
                }
            }
        }
    }
}
