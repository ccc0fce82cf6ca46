/*
 * Builds content for an animated-visibility block that shows a reservation's vehicle registration
 * number in Body2 using the surface color. A missing vehicle or number shows an empty string.
 */
package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.melledor.core.R
import com.melledor.core.models.Reservation
import com.melledor.core.ui.compose.Body2

fun reserveItemVehicleRegNumber(
    reservation: Reservation
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Body2(
        text = reservation.vehicle?.regNumber ?: "",
        color = colorResource(id = R.color.colorSurface)
    )
}
