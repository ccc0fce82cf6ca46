/*
 * Lays out the date-selection part of a reservation-change bottom sheet: a centered localized
 * title, a pick-up date row, a return date row and a modify button, stacked top to bottom. The
 * date rows report taps to onClickDetail through wrappers that replace whatever string the row
 * sends with "PIC" or "DEV", so the caller can tell the two sides apart. The button is enabled
 * only when isEnabledExtendOrReduce is true and asks the activity's modifyReserveVM to make
 * payment visible. The content is drawn through the ColumnScope invoke operator.
 */
package com.melledor.core.ui.reservation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.Body2Bold
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.main.mapLists.DevolutionVehicle
import com.melledor.core.ui.main.mapLists.PickUpVehicle

class ExtendReservationBottomSheetContent (
    private val dateStart: Long?,
    private val  onClickDetail: (String) -> Unit,
    private val dateFinish: Long?,
    private val isEnabledExtendOrReduce: Boolean,
    private val activity: ReserveDetailActivity,
) {

    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Body2Bold(
                Modifier.fillMaxWidth(),
                "mobile.booking.selectDate".localized(),
                colorResource(id = R.color.colorOnSurfaceMedium),
                textAlign = TextAlign.Center
            )

            SectionSpacer()

            PickUpVehicle(
                null,
                dateStart = dateStart,
                timeZoneOwner = AppPreferenceManager().ownerTimeZone,
                onClickDetail = remember(onClickDetail) { ExtendReservationPicLambda(onClickDetail) }
            )

            ThinSectionSpacer()

            DevolutionVehicle(
                null,
                dateFinish = dateFinish,
                timeZoneOwner = AppPreferenceManager().ownerTimeZone,
                onClickDetail = remember(onClickDetail) { ExtendReservationDevLambda(onClickDetail) }
            )

            SectionSpacer()
            SectionSpacer()

            ColoredButton(
                enabled = isEnabledExtendOrReduce,
                text = "mobile.booking.modifyFor".localized(),
                onClick = ExtendReservationModifyLambda(activity)
            )

            SectionSpacer()
            SectionSpacer()

        }
    }
}
