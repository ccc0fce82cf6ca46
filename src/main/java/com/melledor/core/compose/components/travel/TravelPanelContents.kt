package com.melledor.core.compose.components.travel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.melledor.core.R
import com.melledor.core.compose.main.ui.CaptionMini
import com.melledor.core.extensions.localized
import com.melledor.core.models.Vehicle
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.Small
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * Vehicle details laid over its image in the travel panel: brand and model, then the plate.
 */
@Composable
internal fun PanelVehicleInfoVehicle(vehicle: Vehicle?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.colorSurface).copy(alpha = 0.8f))
            .padding(AppF2GTheme.dimens.size8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CaptionMini(
            text = listOfNotNull(vehicle?.model?.brand?.name, vehicle?.model?.name).joinToString(" "),
            textAlign = TextAlign.Start
        )
        CaptionMini(text = vehicle?.regNumber ?: "", textAlign = TextAlign.Start)
    }
}

/**
 * Icon and label of the issues (damages) button of the travel actions.
 */
@Composable
internal fun IssuesInTravelContent() {
    ActionInTravelItem(R.drawable.wrench, localized("common.damages"))
}

/**
 * Icon and label of the Bluetooth actions button of the travel actions.
 */
@Composable
internal fun ActionsInTravelContent() {
    ActionInTravelItem(R.drawable.ic_bluetooth_24dp, "Bluetooth")
}

/**
 * Icon and label of the support button of the travel actions.
 */
@Composable
internal fun SupportInTravelContent() {
    ActionInTravelItem(R.drawable.ic_support_outlined_24dp, localized("mobile.menu.support"))
}

/**
 * Same layout as the open and close buttons: the icon over an upper-cased one-line label.
 */
@Composable
private fun ActionInTravelItem(icon: Int, text: String) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            MinSectionSpacer()
            IconTinted(icon, colorResource(id = R.color.colorIcon))
            MinSectionSpacer()
            Small(
                text = text.uppercase(),
                color = colorResource(id = R.color.colorOnSurfaceMedium),
                maxLines = 1
            )
        })
}
