package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.melledor.core.R
import com.melledor.core.compose.components.CardSectionStyle
import com.melledor.core.compose.components.TitleCardSection
import com.melledor.core.extensions.localized
import com.melledor.core.models.VehicleEquipment
import com.melledor.core.models.VehicleEquipmentEnum
import com.melledor.core.models.VehicleTypeUtil
import com.melledor.core.ui.IconTinted
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.theme.AppF2GTheme

private fun reserveWhatsAppBusinessWithRatingValue(state: MutableState<String>): String {
    return state.value
}

/**
 * Wraps the equipment list in an uppercased title and card section; vehicleTypeCode is passed down
 * only so "other" items can show the vehicle type's icon.
 */
@Composable
fun VehicleEquipmentCard(vehicleEquipment: ArrayList<VehicleEquipment>, vehicleTypeCode: String) {
    Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        TitleCardSection(localized("mobile.quiz.ceqTitle").uppercase())
        MinSectionSpacer()
        CardSectionStyle { VehicleEquipment(vehicleEquipment, vehicleTypeCode) }
    }
}

@Composable
fun VehicleEquipment(vehicleEquipment: ArrayList<VehicleEquipment>, vehicleTypeCode: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.colorSurface)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An empty list renders a single padded "no info" text instead of rows, and the trailing
        // spacer is skipped.
        if (vehicleEquipment.isEmpty()) {
            Body2(
                modifier = Modifier.padding(AppF2GTheme.dimens.size8),
                text = localized("mobile.common.noInfo")
            )
        } else {
            // Each item supplies its own top padding, so rows need no separators; the spacer below
            // only adds bottom space after the last row.
            vehicleEquipment.forEach { VehicleEquipmentItem(it, vehicleTypeCode) }
            MinSectionSpacer()
        }
    }
}

@Composable
private fun VehicleEquipmentItem(equipment: VehicleEquipment, vehicleTypeCode: String) {
    // Top padding on every row also separates the first row from the card's top edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppF2GTheme.dimens.size8),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Generic "other" equipment falls back to the vehicle type's own icon
        IconTinted(resId =
        if (equipment.imageResource == VehicleEquipmentEnum.OTH.drawableRes)
            VehicleTypeUtil.getImageResource(vehicleTypeCode)
        else
            equipment.imageResource)
        // Fixed gap so texts line up whatever the icon drawable.
        Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size16))
        Body2(text = equipment.text, textAlign = TextAlign.Start)
    }
}
