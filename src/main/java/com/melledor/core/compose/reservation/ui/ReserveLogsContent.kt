/*
 * Two dialog bodies that show a booking's change log through LogReservationList. The first only
 * shows the log and closes by calling setVisibleReserveModifyValidated(false) on ReserveCreatedVM.
 * The second adds reject and accept buttons, each of which first runs the dismiss action and then
 * the matching reject or accept action built from ReserveDetailViewModel. The list draws each
 * entry as an icon chosen from the entry's code, beside its text, with dividers between entries.
 */
package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.melledor.core.R
import com.melledor.core.compose.reservation.viewmodel.ReserveCreatedVM
import com.melledor.core.compose.reservation.viewmodel.ReserveDetailViewModel
import com.melledor.core.extensions.localized
import com.melledor.core.models.LogReservation
import com.melledor.core.models.LogReservationEnum
import com.melledor.core.models.Reservation
import com.melledor.core.ui.LightDivider
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.compose.buttons.ColoredOutlinedButton
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * Body of the change log dialog of a booking: every change the operator made, newest as sent, and a
 * button that closes the dialog.
 */
@Composable
internal fun logsReserveContent(reservation: Reservation?, reserveCreatedVM: ReserveCreatedVM) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppF2GTheme.dimens.size20),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Body1Bold(text = localized("mobile.booking.bookingModified"), textAlign = TextAlign.Start)
        ThinSectionSpacer()
        // A null booking or a null change log gives an empty list, so only the title and the
        // button show.
        LogReservationList(reservation?.changeLog ?: listOf())
        ThinSectionSpacer()
        // The trailing lambda is the click handler; accepting here only hides the dialog through
        // the view model's flag, and sends no answer.
        ColoredButton(
            modifier = Modifier.fillMaxWidth(),
            text = localized("common.accept")
        ) { reserveCreatedVM.setVisibleReserveModifyValidated(false) }
    }
}

/**
 * The change log with the two answers the user can give to the operator's changes: accept them or
 * reject them. Either answer closes the dialog.
 */
@Composable
internal fun ChangeLogReserveCard(list: ArrayList<LogReservation>, model: ReserveDetailViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppF2GTheme.dimens.size20),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Body1Bold(text = localized("mobile.booking.bookingModified"), textAlign = TextAlign.Start)
        ThinSectionSpacer()
        LogReservationList(list)
        ThinSectionSpacer()
        // Both buttons take weight 1f, so they split the row evenly with a size8 gap between them.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(AppF2GTheme.dimens.size8)) {
            ColoredOutlinedButton(
                modifier = Modifier.weight(1f),
                text = localized("mobile.marketplace.reject")
            ) {
                // Each action is built from the model and invoked at once; the dialog is dismissed
                // before the answer runs, and the accept button keeps the same order.
                ChangeLogReserveDismissAction(model)()
                RejectReservationChangesAction(model)()
            }
            ColoredButton(
                modifier = Modifier.weight(1f),
                text = localized("common.accept")
            ) {
                ChangeLogReserveDismissAction(model)()
                AcceptReservationChangesAction(model)()
            }
        }
    }
}

/**
 * Shared by both dialogs; an empty list draws nothing.
 */
@Composable
private fun LogReservationList(list: List<LogReservation>) {
    // The code is compared with the name VEHICLE as a string, so only an exact, case-sensitive
    // match gets the vehicle icon.
    list.forEachIndexed { index, log ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppF2GTheme.dimens.size8),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The code names the kind of change; anything but a vehicle change shows the arrow.
            IconTinted(
                icon = if (log.code == LogReservationEnum.VEHICLE.name) LogReservationEnum.VEHICLE.resId
                else LogReservationEnum.OTHER.resId,
                tint = colorResource(R.color.colorPrimary),
                modifier = Modifier.size(AppF2GTheme.dimens.size24)
            )
            // maxLines of Int.MAX_VALUE lets a long change description wrap in full instead of
            // being cut.
            Body2(
                modifier = Modifier.padding(start = AppF2GTheme.dimens.size8),
                text = log.body,
                textAlign = TextAlign.Start,
                maxLines = Int.MAX_VALUE
            )
        }
        // Dividers go only between entries: a list of two draws one, after index 0.
        if (index < list.lastIndex) LightDivider()
    }
}
