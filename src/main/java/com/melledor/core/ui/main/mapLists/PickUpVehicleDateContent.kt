/*
 * Builds a lambda that the caller runs inside an AnimatedVisibility scope, so the caller decides
 * when the row animates in or out. The lambda lays out one full-width row with vertically centred
 * text. The text is the start timestamp, formatted by CalendarUtil in the given zone and then
 * capitalised.
 */
package com.melledor.core.ui.main.mapLists

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.melledor.core.R
import com.melledor.core.extensions.capitalization
import com.melledor.core.ui.compose.Body2
import com.melledor.core.utils.CalendarUtil

// Animated content showing the pick-up date in the owner's time zone, greyed out when disabled.
internal fun pickUpVehicleDateContent(
    dateStart: Long?,
    timeZoneOwner: String?,
    disabled: Boolean
): @Composable AnimatedVisibilityScope.() -> Unit = {

    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(0.dp, 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null timestamp becomes 0L and a null zone becomes "", so CalendarUtil is always called
        // with non-null values. The disabled flag only changes which colour resource the text
        // uses.
        Body2(
            text = CalendarUtil.getDayWeekAndMonthAndHourTimeZone(
                dateStart ?: 0L,
                timeZoneOwner ?: ""
            ).capitalization(),
            color = colorResource(id = if (disabled) R.color.colorOnSurfaceDisabled else R.color.colorOnSurface)
        )
    }
}
