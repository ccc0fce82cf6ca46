/*
 * Builds the bottom-sheet body for shortening a reservation: a centred heading, the pickup and
 * return date rows using the owner's time zone, and an action button. Both date rows share one
 * detail-tap handler, each wrapping it in its own adapter. The button is tied to the activity and
 * is enabled only when isEnabledExtendOrReduce is true.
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

/**
 * The nullable start and finish dates are handed unchanged to the date rows, and both branch
 * arguments are always null here.
 */
class ReduceReserveBottomSheetContent(private val dateStart: Long?,
                                      private val onClickDetail: (String) -> Unit,
                                      private val dateFinish: Long?,
                                      private val isEnabledExtendOrReduce: Boolean,
                                      private val activity: ReserveDetailActivity) {

    /**
     * Declared as a ColumnScope extension so callers invoke it from inside an existing column.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(Modifier.fillMaxWidth(), Arrangement.Top, Alignment.Start) {
            Body2Bold(Modifier.fillMaxWidth(), localized("mobile.booking.selectDate"), colorResource( R.color.colorOnSurfaceMedium), TextAlign.Center)
            SectionSpacer()

            // remember keyed on onClickDetail keeps the same wrapper across recompositions and
            // rebuilds it only when the handler changes.
            PickUpVehicle(
                branchStart = null,
                dateStart = dateStart,
                timeZoneOwner = AppPreferenceManager().ownerTimeZone,
                onClickDetail = remember(onClickDetail) { ReduceReserveDetailLambda(onClickDetail) }
            )

            ThinSectionSpacer()

            DevolutionVehicle(
                branchFinish = null,
                dateFinish = dateFinish,
                timeZoneOwner = AppPreferenceManager().ownerTimeZone,
                onClickDetail = remember(onClickDetail) { ReduceReserveOtherDetailLambda(onClickDetail) }
            )

            // Two spacers in a row give a larger gap before the button, and the same pair follows
            // it.
            SectionSpacer()
            SectionSpacer()

            ColoredButton(enabled = isEnabledExtendOrReduce, text = localized("mobile.booking.reduceFor"), onClick = ReduceReserveModifyLambda(activity))

            SectionSpacer()
            SectionSpacer()
        }
    }

}
