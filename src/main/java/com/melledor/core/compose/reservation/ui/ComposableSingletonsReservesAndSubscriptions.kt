/*
 * Provides two composable lambdas as values of an object, each created once and returned as the
 * same instance on every access. offlineRentalError needs no receiver and shows a single localized
 * message. loadingSkeleton needs an AnimatedVisibilityScope receiver and stacks placeholder bars
 * inside a full-width Column. Horizontal padding comes from AppF2GTheme.dimens, while the bar
 * width is fixed at 228.dp.
 */
package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.compose.ProgressLinearSkeleton
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * Shared composable lambda instances used by the reserves and subscriptions screen.
 */
internal object ComposableSingletonsReservesAndSubscriptions {

    /**
     * Setting maxLines to Int.MAX_VALUE sets no practical line limit, so a long message wraps over
     * as many lines as it needs.
     */
    val offlineRentalError:
            @Composable () -> Unit = {

        Body2(
            text = localized("offlineRentalCantBeManagedError"),
            maxLines = Int.MAX_VALUE,
            modifier = Modifier.Companion.padding(
                horizontal = AppF2GTheme.dimens.horizontalPad16
            )
        )

    }

    // Loading placeholder: three skeleton lines separated by spacers
    val loadingSkeleton:
            @Composable AnimatedVisibilityScope.() -> Unit = {

        Column(
            modifier = Modifier.Companion.fillMaxWidth()
        ) {
            // All three bars use the same width, modifier chain and padding, so they look
            // identical and a change to one should be copied to the others.
            ProgressLinearSkeleton(
                width = 228.dp,
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppF2GTheme.dimens.size16
                    ),
            )
            // Spacers come only between bars, so the column starts and ends on a bar with no outer
            // gap.
            MinSectionSpacer()
            ProgressLinearSkeleton(
                width = 228.dp,
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppF2GTheme.dimens.size16
                    ),
            )
            MinSectionSpacer()
            // This is the last bar. When adding or removing a bar, keep one MinSectionSpacer
            // between each pair of bars.
            ProgressLinearSkeleton(
                width = 228.dp,
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppF2GTheme.dimens.size16
                    ),
            )
        }

    }
}
