package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melledor.core.R
import com.melledor.core.compose.components.CardSectionStyle
import com.melledor.core.compose.components.TitleCardSection
import com.melledor.core.extensions.localized
import com.melledor.core.models.Extra
import com.melledor.core.ui.ImageFromURL
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.theme.AppF2GTheme
import java.util.ArrayList

// Contracted extras section: a title, then each extra's image and name,
// or a message when no extras were contracted.
@Composable
fun ExtrasContracted(extras: ArrayList<Extra>) {

    Column(modifier = Modifier.fillMaxWidth()) {
        // Kotlin's uppercase() uses the invariant locale, not the device locale, when capitalising
        // the localized title.
        TitleCardSection(title = "extrasContracted".localized().uppercase())
        MinSectionSpacer()
        CardSectionStyle {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.colorSurface)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An empty list shows a message so the card is never left blank.
                if (extras.isEmpty()) {
                    Body2(
                        Modifier.padding(vertical = AppF2GTheme.dimens.size8),
                        "common.noExtrasContracted".localized()
                    )
                } else {
                    // Rows follow list order with no de-duplication, so a repeated extra appears
                    // twice.
                    extras.forEach { item ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            ImageFromURL(
                                imageURL = item.img.orEmpty(),
                                modifier = Modifier.size(AppF2GTheme.dimens.size64)
                            )
                            Body2(
                                Modifier.padding(start = AppF2GTheme.dimens.size12),
                                item.name.orEmpty()
                            )
                        }
                    }
                }
            }
        }
    }
}
