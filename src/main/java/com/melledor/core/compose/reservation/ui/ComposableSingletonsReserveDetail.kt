/*
 * Holds four composable lambdas as values of an object, so each is created once and the same
 * instance is returned on every access. Two need an AnimatedVisibilityScope receiver and two need
 * a ColumnScope receiver, so each can only be invoked from a matching scope. They show a pick-up
 * title, a default small image, a conditional configuration chip, and a full-width divider.
 */
package com.melledor.core.compose.reservation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melledor.core.extensions.localized
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.MinSectionSpacer
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * Shared composable lambda instances used by the reserve detail screen.
 */
internal object ComposableSingletonsReserveDetail {

    /**
     * The title is limited to one line, with 8.dp of fixed horizontal padding instead of a theme
     * dimension.
     */
    val `lambda_1`:
            @Composable AnimatedVisibilityScope.() -> Unit = {

        Body2(
            text = localized("reservePickUpTitle"),
            maxLines = 1,
            modifier = Modifier.padding(horizontal = 8.dp)
        )

    }

    val `lambda_2`:
            @Composable ColumnScope.() -> Unit = {

        DefaultSmallImage(
            modifier = Modifier
        )

    }

    /**
     * When isDevOptionOn is false this lambda emits nothing at all, not even the spacer.
     */
    val `lambda_3`:
            @Composable ColumnScope.() -> Unit = {

        if (
            isDevOptionOn
        ) {
            val devThemeImpl = LocalDevThemeConfig.current
            // Modifier.align is only available through the ColumnScope receiver, and here it
            // centres the chip horizontally within its parent column.
            ConfigChip(
                devTheme = devThemeImpl,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            // The spacer sits inside the condition, so the gap appears only together with the
            // chip.
            MinSectionSpacer()
        }

    }

    /**
     * The divider's thickness and top padding come from theme dimensions, so they change with the
     * theme.
     */
    val `lambda_4`:
            @Composable AnimatedVisibilityScope.() -> Unit = {

        SubjectDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = AppF2GTheme.dimens.dividerThickness,
            paddingTop = AppF2GTheme.dimens.size16
        )

    }
}
