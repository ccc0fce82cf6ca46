package com.melledor.core.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration

import com.melledor.core.utils.compose.Dimensions
import com.melledor.core.utils.compose.bigDimensions
import com.melledor.core.utils.compose.defaultDimensions
import com.melledor.core.utils.compose.mulishTypography
import com.melledor.core.utils.compose.smallDimensions

private val AppLightColors = AppColors(
    colorPrimary = LightColors.colorPrimary,
    colorOnPrimary = LightColors.colorOnPrimary,
    colorPrimaryDark = LightColors.colorPrimaryDark,
    colorSecondary = LightColors.colorSecondary,
    colorOnSecondary = LightColors.colorOnSecondary,
    colorOnSecondaryLow = LightColors.colorOnSecondary,
    colorOnSecondaryMedium = LightColors.colorOnSecondary,
    colorOnSurface = LightColors.colorOnSurface,
    colorOnSurfaceMedium = LightColors.colorOnSurfaceMedium,
    colorOnSurfaceDisabled = LightColors.colorOnSurfaceDisabled,
    colorOnBackground = LightColors.colorOnBackground,
    colorOnBackgroundMedium = LightColors.colorOnBackgroundMedium,
    colorOnBackgroundDisabled = LightColors.colorOnBackgroundDisabled,
    colorError = LightColors.colorError,
    colorRedCritical = LightColors.colorRedCritical,
    colorDivider = LightColors.colorDivider,
    colorBackground = LightColors.colorBackground,
    colorBackgroundDark = LightColors.colorBackgroundDark,
    colorIcon = LightColors.colorIcon,
    colorPlaceholder = LightColors.colorPlaceholder,
    colorAccent = LightColors.colorAccent,
    colorChipSurface = LightColors.colorChipSurface,
    colorInfo = LightColors.colorInfo,
    colorWarning = LightColors.colorWarning,
    colorScrim = LightColors.colorScrim,
    colorBadge = LightColors.colorBadge,
    colorSuccess = LightColors.colorSuccess,
    colorDisabled = LightColors.colorDisabled,
    colorInUse = LightColors.colorInUse,
    colorReserved = LightColors.colorReserved,
    colorDarkYellowF2G = LightColors.colorDarkYellowF2G,
    colorLightYellowF2G = LightColors.colorLightYellowF2G,
    colorPendingAcceptance = LightColors.colorPendingAcceptance,
    colorPendingPickUp = LightColors.colorPendingPickUp,
    colorPendingReturn = LightColors.colorPendingReturn
)

private val AppDarkColors = AppColors(
    colorPrimary = DarkColors.colorPrimary,
    colorOnPrimary = DarkColors.colorOnPrimary,
    colorPrimaryDark = DarkColors.colorPrimaryDark,
    colorSecondary = DarkColors.colorSecondary,
    colorOnSecondary = DarkColors.colorOnSecondary,
    colorOnSecondaryLow = DarkColors.colorOnSecondary,
    colorOnSecondaryMedium = DarkColors.colorOnSurfaceMedium,
    colorOnSurface = DarkColors.colorOnSurface,
    colorOnSurfaceMedium = DarkColors.colorOnSurfaceMedium,
    colorOnSurfaceDisabled = DarkColors.colorOnSurfaceDisabled,
    colorOnBackground = DarkColors.colorOnBackground,
    colorOnBackgroundMedium = DarkColors.colorOnBackgroundMedium,
    colorOnBackgroundDisabled = DarkColors.colorOnBackgroundDisabled,
    colorError = DarkColors.colorError,
    colorRedCritical = DarkColors.colorRedCritical,
    colorDivider = DarkColors.colorDivider,
    colorBackground = DarkColors.colorBackground,
    colorBackgroundDark = DarkColors.colorBackgroundDark,
    colorIcon = DarkColors.colorIcon,
    colorPlaceholder = DarkColors.colorPlaceholder,
    colorAccent = DarkColors.colorAccent,
    colorChipSurface = DarkColors.colorChipSurface,
    colorInfo = DarkColors.colorInfo,
    colorWarning = DarkColors.colorWarning,
    colorScrim = DarkColors.colorScrim,
    colorBadge = DarkColors.colorBadge,
    colorSuccess = DarkColors.colorSuccess,
    colorDisabled = DarkColors.colorDisabled,
    colorInUse = DarkColors.colorInUse,
    colorReserved = DarkColors.colorReserved,
    colorDarkYellowF2G = DarkColors.colorDarkYellowF2G,
    colorLightYellowF2G = DarkColors.colorLightYellowF2G,
    colorPendingAcceptance = DarkColors.colorPendingAcceptance,
    colorPendingPickUp = DarkColors.colorPendingPickUp,
    colorPendingReturn = DarkColors.colorPendingReturn
)

/**
 * Static local, so a change to the provided value recomposes the whole subtree. Outside F2GTheme
 * readers get the light palette.
 */
internal val LocalColorsProvider = staticCompositionLocalOf { AppLightColors }

/**
 * Readers outside any ProvideDimens get smallDimensions.
 */
internal val LocalAppDimens = staticCompositionLocalOf { smallDimensions }

@Composable
private fun CustomLocalProvider(
    colors: AppColors,
    content: @Composable () -> Unit
) {
    // The palette object is created once for this call site and then refreshed from `colors` by
    // update on every recomposition, so the same instance stays provided while its values follow
    // the theme.
    val colorPalette = remember { colors.copy() }
    colorPalette.update(colors)

    CompositionLocalProvider(
        LocalColorsProvider provides colorPalette,
        content = content
    )
}

/**
 * Material colors are the library defaults, not built from AppColors. Both halves of the pair must
 * come from the same branch so the two palettes agree on light or dark.
 */
private fun getColors(theme: CustomTheme): Pair<Colors, AppColors> {
    // This when is used as a return value, so a new CustomTheme value will not compile until it
    // gets a branch here.
    return when (theme) {
        CustomTheme.DARK -> {
            darkColors() to AppDarkColors
        }
        CustomTheme.LIGHT -> {
            lightColors() to AppLightColors
        }
    }
}

@Composable
fun ProvideDimens(
    dimensions: Dimensions,
    content: @Composable () -> Unit
) {
    // remember with no key keeps the set passed on the first composition of this call site.
    val dimensionSet = remember { dimensions }
    CompositionLocalProvider(LocalAppDimens provides dimensionSet, content = content)
}

@Composable
fun F2GTheme(
    theme: CustomTheme = AppF2GTheme.customTheme,
    content: @Composable () -> Unit,
) {
    // The first value goes to MaterialTheme and the second goes to the app's own colour local.
    val (colorPalette, lcColor) = getColors(theme)

    val screenWidthInDp = LocalConfiguration.current.screenWidthDp

    // Dimension set chosen by screen width breakpoints
    val screen = when {
        // screenWidthDp is an Int, so the ranges leave no gaps: up to 384 is small, 385 to 599 is
        // default, and 600 and up is big. For example, 411 gets default and 600 gets big.
        screenWidthInDp <= 384 -> {
            smallDimensions
        }
        screenWidthInDp >= 385 && screenWidthInDp < 600 -> {
            defaultDimensions
        }
        else -> {
            bigDimensions
        }
    }

    // Nesting order gives content dimensions, app colours and Material theming all at once.
    ProvideDimens(screen) {
        CustomLocalProvider(colors = lcColor) {
            MaterialTheme(
                colors = colorPalette,
                typography = mulishTypography,
                shapes = Shapes(),
                content = content
            )
        }
    }
}
