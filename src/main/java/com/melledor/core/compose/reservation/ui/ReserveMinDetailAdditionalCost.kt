/*
 * Shows one full-width caption line giving the reservation's additional cost with tax, under a
 * localized label and in the medium on-surface color.
 */
package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.Caption

class ReserveMinDetailAdditionalCost(val reserveMinData: ReserveMinData) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        Column(Modifier.fillMaxWidth()) {
            Caption(text = "*${localized("mobile.booking.additionalCost")} ${reserveMinData.additionalCost?.toStringWithTax()}",
                color = colorResource(R.color.colorOnSurfaceMedium))
        }
    }
}
