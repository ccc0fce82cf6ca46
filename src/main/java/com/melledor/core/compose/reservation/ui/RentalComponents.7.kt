package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melledor.core.R
import com.melledor.core.compose.components.TitleCardSection
import com.melledor.core.extensions.localized
import com.melledor.core.models.TipReservation
import com.melledor.core.models.VehicleFuelEnum
import com.melledor.core.ui.LightDivider
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.theme.AppF2GTheme
import java.util.ArrayList
import java.util.Locale

@Composable
fun ReserveTips(tipsReservation: ArrayList<TipReservation>, petrolTypeVehicle: String, onClick: (TipReservation) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Locale.ROOT keeps the uppercasing the same whatever the device locale.
        TitleCardSection(localized("mobile.common.tips").uppercase(Locale.ROOT))
        MinSectionSpacer()
        MediumDivider()
        Column(modifier = Modifier.fillMaxWidth().background(colorResource(id = R.color.colorSurface))) {
            tipsReservation.forEachIndexed { index, it ->
                if (index == tipsReservation.size-1){
                    ReserveTipItem(tipReservation = it, onClick = onClick)
                } else{
                    Column(modifier = Modifier.fillMaxWidth()) {
                        ReserveTipItem(tipReservation = it, onClick = onClick)
                        LightDivider()
                    }
                }

            }

        }
        MediumDivider()
    }
}

@Composable
fun ReserveTipItem(tipReservation: TipReservation, onClick: (TipReservation) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(colorResource(id = R.color.colorSurface))
            .clickable {
                onClick(tipReservation)
            }
            .padding(horizontal = AppF2GTheme.dimens.size16, vertical = AppF2GTheme.dimens.size12)
    ) {
        // A null icon renders as empty text, so the spacer still lines the labels up.
        Body2(text =  "${tipReservation.icon ?: ""}")
        Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size16))
        // Electric tips show a localized title in place of the tip's own text.
        if (tipReservation.code == VehicleFuelEnum.ELE.name || tipReservation.code == "ELE"){
            Body2(text = if (tipReservation.code == VehicleFuelEnum.ELE.name) localized("mobile.booking.eFuelTitle") else localized("travel.price.fuel"))
        } else {
            Body2(text = tipReservation.text ?: "")
        }
    }
}
