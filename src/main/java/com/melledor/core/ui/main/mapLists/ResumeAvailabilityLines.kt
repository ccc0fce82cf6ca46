/*
 * Five composables draw the lines, each as left-aligned text, and a null branch or date gives an
 * empty string, so a card keeps its layout while nothing is chosen yet. Only the pick-up lines
 * take a disabled flag, which swaps their color for colorOnSurfaceDisabled. The return lines pass
 * no color, so they keep Body2's own. Both dates are formatted by CalendarUtil in the operator's
 * time zone, passed through as the timeZoneOwner string.
 */
package com.melledor.core.ui.main.mapLists

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.models.BranchOffice
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.theme.AppF2GTheme
import androidx.compose.foundation.layout.padding
import com.melledor.core.utils.CalendarUtil

/*
 * The lines of the pick-up and return cards of the availability summary: what is still to be
 * chosen, the branch and the date chosen.
 */

@Composable
internal fun pickUpStatus(disabled: Boolean) {
    // Enabled, this label uses the medium color, so it reads lighter than pickUpOffice and
    // pickUpDate, which use colorOnSurface. It is also the only line here with its own 12
    // horizontal padding.
    Caption(
        modifier = Modifier.padding(horizontal = AppF2GTheme.dimens.size12),
        text = localized("common.pickUpDate"),
        color = colorResource(if (disabled) R.color.colorOnSurfaceDisabled else R.color.colorOnSurfaceMedium),
        textAlign = TextAlign.Start
    )
}

@Composable
internal fun pickUpOffice(branchStart: BranchOffice?, disabled: Boolean) {
    Body2(
        text = branchStart?.name ?: "",
        color = colorResource(if (disabled) R.color.colorOnSurfaceDisabled else R.color.colorOnSurface),
        textAlign = TextAlign.Start
    )
}

@Composable
internal fun pickUpDate(dateStart: Long?, timeZoneOwner: String?, disabled: Boolean) {
    // A null dateStart skips the formatter entirely and shows an empty line rather than a
    // formatted zero date.
    Body2(
        text = dateStart?.let { CalendarUtil.getFullDateDayOfWeekTextZone(it, timeZoneOwner) } ?: "",
        color = colorResource(if (disabled) R.color.colorOnSurfaceDisabled else R.color.colorOnSurface),
        textAlign = TextAlign.Start
    )
}

@Composable
internal fun devolutionOffice(branchFinish: BranchOffice?) {
    Body2(text = branchFinish?.name ?: "", textAlign = TextAlign.Start)
}

@Composable
internal fun devolutionDate(dateFinish: Long?, timeZoneOwner: String?) {
    Body2(
        text = dateFinish?.let { CalendarUtil.getFullDateDayOfWeekTextZone(it, timeZoneOwner) } ?: "",
        textAlign = TextAlign.Start
    )
}
