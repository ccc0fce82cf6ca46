package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melledor.core.R
import com.melledor.core.compose.components.RatingBar
import com.melledor.core.ui.ImageComponent
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Body2Bold
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.StyleUtil

// Lays out a vehicle image, its model and registration, and a rating row.
@Composable
fun VehicleModelInfo(model: String, image: String, regNumber: String, rating: Double) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            ImageComponent(
                Modifier.size(AppF2GTheme.dimens.size64),
                image,
                {}
            )
            Spacer(Modifier.size(AppF2GTheme.dimens.size16))
            // Weight 1 gives this column only the width left after the size64 image and size16
            // spacer, so long model or registration text stays inside the row.
            Column(modifier = Modifier.weight(1f)) {
                Body2Bold(text = model)
                Body2(text = regNumber)
            }
        }
        MinSectionSpacer()
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // toInt truncates rather than rounds, so a 4.7 rating draws the same as 4.0, while the
            // caption beside it is formatted from the full Double and can show a different value.
            RatingBar(5, rating.toInt(), {})
            Spacer(Modifier.size(AppF2GTheme.dimens.size8))
            Caption(
                text = StyleUtil.formatDoubleToString(rating),
                color = colorResource(R.color.colorOnSurfaceMedium)
            )
        }
    }
}
