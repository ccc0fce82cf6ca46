package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import com.melledor.core.R
import com.melledor.core.compose.components.CardSectionStyle
import com.melledor.core.compose.components.TitleCardSection
import com.melledor.core.extensions.localized
import com.melledor.core.models.CategoryAttribute
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.ImageUtils
import com.melledor.core.utils.StyleUtil
import com.melledor.core.utils.VectorDrawableCreator
import java.util.ArrayList
import kotlin.collections.listOf

// This part of the file holds the rental vehicle equipment composables:
// the equipment category section and its single equipment item.

@Composable
fun CategoryVehicleEquipment(
    vehicleEquipment: ArrayList<CategoryAttribute>
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        TitleCardSection("mobile.quiz.ceqTitle".localized().uppercase())
        MinSectionSpacer()

        CardSectionStyle {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An empty list shows a placeholder message instead of leaving the card blank.
                if (vehicleEquipment.isEmpty()) {
                    Body2(
                        modifier = Modifier.padding(all = AppF2GTheme.dimens.size8),
                        "mobile.common.noInfo".localized(),
                    )
                } else {
                    vehicleEquipment.forEach { item ->
                        CategoryVehicleEquipmentItem(equipment = item)
                    }
                    // The bottom spacer is added only after real items; the placeholder has its
                    // own padding.
                    MinSectionSpacer()
                }
            }
        }

    }
}

@Composable
fun CategoryVehicleEquipmentItem(equipment: CategoryAttribute) {
    val context = LocalContext.current

    // The icon is built at runtime from the equipment's path string as a 24x24 vector with a 24x24
    // viewport, so path coordinates map one to one onto the drawable.
    val drawable = VectorDrawableCreator.getVectorDrawable(
        context,
        24,
        24,
        24f,
        24f,
        listOf(
            VectorDrawableCreator.PathData(
                equipment.icon.path.toByteArray(),
                R.color.colorPrimary
            )
        )
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppF2GTheme.dimens.size8),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // If the drawable cannot be turned into a bitmap, the icon is left out, but the spacer and
        // text below still render, so the text shifts left.
        ImageUtils.drawableToBitmap(drawable)?.asImageBitmap()?.let {
            // The tint is applied over the whole bitmap, so it replaces the colorPrimary given to
            // the path.
            Icon(
                bitmap = it,
                modifier = Modifier,
                contentDescription = "",
                tint = colorResource(R.color.colorIcon),
            )
        }
        Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size16))

        Body2(
            text = StyleUtil.selectLocalizedText(equipment.supportedLangs),
        )
    }
}
