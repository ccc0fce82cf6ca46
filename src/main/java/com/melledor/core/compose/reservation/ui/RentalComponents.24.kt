package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.melledor.core.extensions.localized
import com.melledor.core.models.Damage
import com.melledor.core.ui.IconTinted
import com.melledor.core.ui.ImageFromURL
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.theme.AppF2GTheme

// Lists the damages reported for a rental, with each damage's details and an
// expandable section of photos.
@Composable
fun ListDamagesReported(type: String, damages: ArrayList<Damage>) {
    // One flag is shared by every damage, so tapping any chevron shows or hides the photos of all
    // damages together.
    val isVisible = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppF2GTheme.dimens.size24)
            .padding(bottom = AppF2GTheme.dimens.size64)
            .padding(horizontal = AppF2GTheme.dimens.size16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty list draws only the padded, empty column.
        damages.forEach {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconTinted(resId = com.melledor.core.R.drawable.wrench)
                Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size12))
                // Exterior damages read position > element > type, while inside damages read
                // element > position > type. Any other type value shows the localized "no
                // information" text instead of the damage's details.
                if (type == "EXT") {
                    // A null part is interpolated by Kotlin as the text "null" rather than being
                    // dropped.
                    Body2(
                        text = "${it.exterior?.position?.text} > ${it.exterior?.element?.text} > ${it.exterior?.type?.text}",
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Start
                    )
                } else if (type == "INS") {
                    Body2(
                        text = "${it.inside?.element?.text} > ${it.inside?.position?.text} > ${it.inside?.type?.text}",
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Start
                    )
                } else {
                    Body2(
                        text = "mobile.common.noInformation".localized(),
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.Start
                    )
                }

                Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
                // The chevron points down while the photos are hidden and up while they are shown.
                IconButton(
                    onClick = {
                        isVisible.value = !isVisible.value
                    },
                    content = {
                        IconTinted(
                            resId = if (!isVisible.value) com.melledor.core.R.drawable.chevron_down else com.melledor.core.R.drawable.chevron_up,
                        )
                    },
                )
            }
            AnimatedVisibility(
                visible = isVisible.value,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppF2GTheme.dimens.size8),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // This `it` is an image URL and shadows the damage. A null image list leaves
                    // the row empty.
                    it.damagesImages?.forEach {
                        ImageFromURL(
                            urlImage = it,
                            modifier = Modifier.size(AppF2GTheme.dimens.size72)
                        )
                    }
                }
            }
        }
    }
}
