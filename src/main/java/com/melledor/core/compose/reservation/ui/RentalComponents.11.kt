package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.melledor.core.R
import com.melledor.core.compose.components.RatingBar
import com.melledor.core.compose.components.TitleCardSection
import com.melledor.core.extensions.localized
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.ImageComponent
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.OutlineTextFieldForm
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.StyleUtil

// Owner card: the owner's name and avatar, the rating line, and a private message
// field whose text is handed to onWhatsApp by the send button.
@Composable
fun ReserveWhatsAppBusinessWithRating(ownerName: String, image: String, rating: Double, onWhatsApp: (String) -> Unit) {
    // remember keeps the draft across recompositions only. A configuration change or leaving
    // composition resets it to empty.
    var text by remember { mutableStateOf("") }
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Kotlin's uppercase() is locale-invariant, so the localized title is upper-cased by
        // invariant rules regardless of the device locale.
        TitleCardSection(localized("mobile.common.ownerVehicle").uppercase())

        MinSectionSpacer()

        MediumDivider()
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.colorSurface)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = AppF2GTheme.dimens.size12)
                    .padding(horizontal = AppF2GTheme.dimens.size12),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Avatar
                ImageComponent(
                    modifier = Modifier.size(AppF2GTheme.dimens.size48),
                    url = image,
                    onClick = {}
                )

                // A size modifier on a Spacer inside a Row gives a horizontal gap between the
                // avatar and the name.
                Spacer(Modifier.size(AppF2GTheme.dimens.size16))

                Body2(text = ownerName)
            }

            MinSectionSpacer()

            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppF2GTheme.dimens.size12),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Rating row
                val maxRating = 5
                // toInt truncates toward zero rather than rounding, so 4.7 fills 4 stars and 0.9
                // fills none. NaN also becomes 0.
                val ratingValue = rating.toInt()
                RatingBar(maxRating, ratingValue, {})

                Spacer(Modifier.size(AppF2GTheme.dimens.size8))

                // The caption gets the unconverted Double, so it can read above the filled stars
                // (4.7 next to 4 stars).
                Caption(
                    text = StyleUtil.formatDoubleToString(rating),
                    color = colorResource(id = R.color.colorOnSurfaceMedium)
                )
            }

            MinSectionSpacer()

            // Message bar
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fixed width is the sum of two theme dimensions and does not depend on the
                // row. It leaves whatever row width remains for the send icon.
                OutlineTextFieldForm(
                    label = localized("mobile.common.sendPrivateMessage"),
                    value = text,
                    onValueChange = {
                        text = it
                    }, modifier = Modifier.width(AppF2GTheme.dimens.size256 + AppF2GTheme.dimens.size64)
                )

                // The send button passes whatever is typed, including an empty string. The field
                // is never cleared afterwards, so a second tap sends the same text again.
                IconButton(
                    onClick = {
                        onWhatsApp(text)
                    },
                    content = {
                        Icon(
                            painterResource(id = R.drawable.ic_message_send),
                            contentDescription = stringResource(id = R.string.content_desc_share),
                            modifier = Modifier
                                .size(AppF2GTheme.dimens.size32)
                        )
                    }
                )
            }
            SectionSpacer()
        }
        MediumDivider()
    }
}
