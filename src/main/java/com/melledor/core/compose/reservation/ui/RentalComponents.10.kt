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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.melledor.core.R
import com.melledor.core.compose.components.TitleCardSection
import com.melledor.core.extensions.localized
import com.melledor.core.ui.ImageComponent
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.OutlineTextFieldForm
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.theme.AppF2GTheme
import java.util.Locale

/**
 * Card with the owner's picture and name above a text field, plus a button that hands the typed
 * text to onWhatsApp.
 */
@Composable
fun ReserveWhatsAppBusiness(ownerName: String, image: String, onWhatsApp: (message: String) -> Unit) {
    // Text typed by the user, handed to onWhatsApp when the button is pressed
    val message = remember { mutableStateOf("") }
    Column(modifier = Modifier.fillMaxWidth()) {
        TitleCardSection(
            title = localized("sendUsMessage").uppercase(Locale.ROOT),
        )
        MinSectionSpacer()
        MediumDivider()
        Column(
            modifier = Modifier
                .background(colorResource(id = R.color.colorSurface)),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppF2GTheme.dimens.size12)
                    .padding(horizontal = AppF2GTheme.dimens.size12),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The empty lambda means tapping the owner's picture does nothing.
                ImageComponent(
                    modifier = Modifier
                        .size(AppF2GTheme.dimens.size48),
                    imageUrl = image,
                    clickableImage = {},
                )
                Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size16))
                Body2(text = ownerName)
            }
            MinSectionSpacer()
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The typed text is stored only through onValueChange into message; the field's
                // width is the sum of three theme dimensions.
                OutlineTextFieldForm(
                    label = localized("mobile.common.sendPrivateMessage"),
                    onValueChange = {
                        message.value = it
                    },
                    modifier = Modifier.width(
                        AppF2GTheme.dimens.size256 +
                                AppF2GTheme.dimens.size128 +
                                AppF2GTheme.dimens.size32,
                    ),
                )
                // Passes whatever was last typed; nothing blocks the press, so onWhatsApp gets ""
                // when the field was never edited.
                IconButton(
                    onClick = { onWhatsApp(message.value) },
                ) {
                    Icon(
                        painterResource(R.drawable.ic_whatsapp),
                        contentDescription = null,
                    )
                }
            }
        }
        SectionSpacer()
        MediumDivider()
    }
}
