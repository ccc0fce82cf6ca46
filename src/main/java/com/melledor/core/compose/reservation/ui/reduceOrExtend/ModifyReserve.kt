/*
 * Renders a modal bottom sheet where a booking's pick-up and return dates are shown and can be
 * changed. A title sits above a pick-up row and a return row, with a confirm button at the bottom.
 * The sheet keeps no state of its own: each tap goes back to the caller through onClickDetail,
 * onPay or onDismiss. The caller must redraw it with new dates and flags.
 */
package com.melledor.core.compose.reservation.ui.reduceOrExtend

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign

import com.melledor.core.R
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.Body2Bold
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.main.mapLists.DevolutionVehicle
import com.melledor.core.ui.main.mapLists.PickUpVehicle

/**
 * Both dates are nullable and go straight to the rows. isPickUpAvailable disables only the pick-up
 * row, because the return row takes no disabled flag.
 */
@Composable
fun ModifyReserveBottomSheet(dateStart: Long?, dateFinish: Long?, isPickUpAvailable: Boolean, isEnabledExtendOrReduce: Boolean,
                             onDismiss: () -> Unit, onClickDetail: (String) -> Unit, onPay: () -> Unit) {

    // Dismissing only calls onDismiss, so the sheet stays on screen until the caller stops
    // composing it.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        containerColor = colorResource(id = R.color.colorSurface),
        content = {

            Column(modifier = Modifier.fillMaxWidth()) {

                Body2Bold(
                    modifier = Modifier.fillMaxWidth(),
                    localized("mobile.booking.selectDate"),
                    color = colorResource(id = R.color.colorOnSurfaceMedium),
                    textAlign = TextAlign.Center
                )

                SectionSpacer()

                // "PIC" marks the pick-up detail, "DEV" the return detail
                PickUpVehicle(null, dateStart = dateStart, timeZoneOwner = AppPreferenceManager().getOwnerTimeZone(), disabled = !isPickUpAvailable) { onClickDetail("PIC") }

                ThinSectionSpacer()

                // Each row reads the owner time zone from its own new AppPreferenceManager on
                // every composition.
                DevolutionVehicle(null, dateFinish = dateFinish, timeZoneOwner = AppPreferenceManager().getOwnerTimeZone()) { onClickDetail("DEV") }

                SectionSpacer()
                SectionSpacer()

                // onPay gets no arguments, so the caller must already hold the chosen dates when
                // confirm is tapped.
                ColoredButton(
                    text = localized("common.confirm"),
                    enabled = isEnabledExtendOrReduce,
                    onClick = { onPay() })

                // The two spacers add space below the button, matching the pair above it.
                SectionSpacer()
                SectionSpacer()
            }
        })

}
