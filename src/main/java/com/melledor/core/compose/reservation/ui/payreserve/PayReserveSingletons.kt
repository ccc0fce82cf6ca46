/*
 * Shows a loading placeholder for the pay-reserve screen: a full-width, surface-coloured column
 * holding three full-width linear skeleton bars of theme size32 height, each followed by a thin
 * spacer.
 */
package com.melledor.core.compose.reservation.ui.payreserve

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melledor.core.R
import com.melledor.core.ui.compose.ProgressLinearSkeleton
import com.melledor.core.ui.compose.ThinSectionSpacer
import com.melledor.core.ui.theme.AppF2GTheme

@Suppress("TestFunctionName")
object PayReserveSingletons {

    /**
     * Skeleton state.
     */

    internal val skeleton = @Composable {
        // The column paints its own surface background, so the placeholder shows that colour
        // rather than the parent's.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.colorSurface))
        ) {
            // The three bars are identical, so change them together to keep them uniform.
            ProgressLinearSkeleton(
                height = AppF2GTheme.dimens.size32,
                modifier = Modifier
                    .fillMaxWidth()
            )
            ThinSectionSpacer()
            ProgressLinearSkeleton(
                height = AppF2GTheme.dimens.size32,
                modifier = Modifier
                    .fillMaxWidth()
            )
            ThinSectionSpacer()
            ProgressLinearSkeleton(
                height = AppF2GTheme.dimens.size32,
                modifier = Modifier
                    .fillMaxWidth()
            )
            // This trailing spacer leaves the same gap below the last bar as between bars.
            ThinSectionSpacer()
        }
    }

}
