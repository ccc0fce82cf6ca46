package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.Body1
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.IconTinted
import com.melledor.core.ui.theme.AppF2GTheme

// Damage section of a rental: an icon, a line of text and a button for one damage type.
@Composable
fun DamageSection(
    type: String,
    numDamages: Int,
    onVisibleDamage: (type: String) -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconTinted(
            icon = R.drawable.wrench,
            color = colorResource(id = R.color.colorIcon),
            modifier = Modifier.fillMaxHeight()
        )
        // Weight 1 gives the text column all width left over, so the icon and button keep their
        // own size.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = AppF2GTheme.dimens.size16),
        ) {
            // Only the exact string "EXT" picks the external label; any other value, including
            // "ext" or an empty string, shows the interior label.
            Body1(text = localized(if (type == "EXT") "mobile.travel.damageExternalFf" else "mobile.travel.damageInteriorFf"))
            // The plural key is used only when numDamages is above 1, so 0 reads as "0 damage" and
            // 3 as "3 damages", both lowercased.
            Body2(
                text = "$numDamages ${(if (numDamages > 1) localized("common.damages") else localized("common.damage")).lowercase()}",
                color = colorResource(id = R.color.colorOnSurfaceMedium)
        )
        }
        IconButton(onClick = {
            onVisibleDamage(type)
        }) {
            // Keeps the arrow at least 48dp.
            IconTinted(icon = R.drawable.ic_double_arrow_right, color = colorResource(id = R.color.colorSurfacePrimary), modifier = Modifier.defaultMinSize(Dp(48f)))
        }
    }
}
