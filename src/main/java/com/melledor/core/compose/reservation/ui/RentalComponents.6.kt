package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.background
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
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.StyleUtil

// Lays out the owner's image and name, followed by a star rating and its value.
@Composable
fun VehicleOwner(
    image: String, name: String, rating: Double
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.colorSurface))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A blank image skips the picture entirely, but the spacer below is still added, so
            // the name stays indented by 16.
            if (image.isNotBlank()) {
                ImageComponent(
                    modifier = Modifier.size(AppF2GTheme.dimens.size48 + AppF2GTheme.dimens.size8),
                    image = image
                ) {}

            }
            Spacer(Modifier.size(AppF2GTheme.dimens.size16))
            // Weight 1f gives the name column whatever width remains after the image and spacer.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Body2(
                    text = name,
                )
            }
        }
        MinSectionSpacer()
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // toInt() drops the fraction, so a rating of 4.7 fills 4 stars while the caption
            // beside it still shows the full value.
            RatingBar(5, rating.toInt(), {})
            Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
            Caption(
                text = StyleUtil.formatDoubleToString(rating),
                color = colorResource(id = R.color.colorOnSurfaceMedium),
            )
        }
    }
}
