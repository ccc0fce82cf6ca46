/*
 * Builds the app's Compose theme by pairing a Material color set with an app-specific palette for
 * the dark or light choice, picking a dimension set from the screen width, and exposing both
 * through composition locals around MaterialTheme. F2GTheme drives it: getColors returns the color
 * pair, ProvideDimens installs the dimensions, CustomLocalProvider installs the palette, then
 * MaterialTheme receives the Material colors. Code that reads LocalColorsProvider or
 * LocalAppDimens outside this tree gets their defaults: the light palette and smallDimensions.
 */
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

/**
 * Maps each LightColors entry to its AppColors slot; surface and surfaceMedium take the same value
 * as onSecondary.
 */
private val AppLightColors = AppColors(
    primary = LightColors.colorPrimary,
    onPrimary = LightColors.colorOnPrimary,
    primaryDark = LightColors.colorPrimaryDark,
    secondary = LightColors.colorSecondary,
    onSecondary = LightColors.colorOnSecondary,
    surface = LightColors.colorOnSecondary,
    surfaceMedium = LightColors.colorOnSecondary,
    onSurface = LightColors.colorOnSurface,
    onSurfaceMedium = LightColors.colorOnSurfaceMedium,
    onSurfaceDisabled = LightColors.colorOnSurfaceDisabled,
    onBackground = LightColors.colorOnBackground,
    onBackgroundMedium = LightColors.colorOnBackgroundMedium,
    onBackgroundDisabled = LightColors.colorOnBackgroundDisabled,
    error = LightColors.colorError,
    redCritical = LightColors.colorRedCritical,
    divider = LightColors.colorDivider,
    background = LightColors.colorBackground,
    backgroundDark = LightColors.colorBackgroundDark,
    icon = LightColors.colorIcon,
    placeholder = LightColors.colorPlaceholder,
    accent = LightColors.colorAccent,
    chipSurface = LightColors.colorChipSurface,
    info = LightColors.colorInfo,
    warning = LightColors.colorWarning,
    scrim = LightColors.colorScrim,
    badge = LightColors.colorBadge,
    success = LightColors.colorSuccess,
    disabled = LightColors.colorDisabled,
    inUse = LightColors.colorInUse,
    reserved = LightColors.colorReserved,
    darkYellowF2G = LightColors.colorDarkYellowF2G,
    lightYellowF2G = LightColors.colorLightYellowF2G,
    pendingAcceptance = LightColors.colorPendingAcceptance,
    pendingPickUp = LightColors.colorPendingPickUp,
    pendingReturn = LightColors.colorPendingReturn
)

/**
 * Mirrors the light mapping field for field, drawing from DarkColors instead.
 */
private val AppDarkColors = AppColors(
    primary = DarkColors.colorPrimary,
    onPrimary = DarkColors.colorOnPrimary,
    primaryDark = DarkColors.colorPrimaryDark,
    secondary = DarkColors.colorSecondary,
    onSecondary = DarkColors.colorOnSecondary,
    surface = DarkColors.colorOnSecondary,
    surfaceMedium = DarkColors.colorOnSecondary,
    onSurface = DarkColors.colorOnSurface,
    onSurfaceMedium = DarkColors.colorOnSurfaceMedium,
    onSurfaceDisabled = DarkColors.colorOnSurfaceDisabled,
    onBackground = DarkColors.colorOnBackground,
    onBackgroundMedium = DarkColors.colorOnBackgroundMedium,
    onBackgroundDisabled = DarkColors.colorOnBackgroundDisabled,
    error = DarkColors.colorError,
    redCritical = DarkColors.colorRedCritical,
    divider = DarkColors.colorDivider,
    background = DarkColors.colorBackground,
    backgroundDark = DarkColors.colorBackgroundDark,
    icon = DarkColors.colorIcon,
    placeholder = DarkColors.colorPlaceholder,
    accent = DarkColors.colorAccent,
    chipSurface = DarkColors.colorChipSurface,
    info = DarkColors.colorInfo,
    warning = DarkColors.colorWarning,
    scrim = DarkColors.colorScrim,
    badge = DarkColors.colorBadge,
    success = DarkColors.colorSuccess,
    disabled = DarkColors.colorDisabled,
    inUse = DarkColors.colorInUse,
    reserved = DarkColors.colorReserved,
    darkYellowF2G = DarkColors.colorDarkYellowF2G,
    lightYellowF2G = DarkColors.colorLightYellowF2G,
    pendingAcceptance = DarkColors.colorPendingAcceptance,
    pendingPickUp = DarkColors.colorPendingPickUp,
    pendingReturn = DarkColors.colorPendingReturn
)

/**
 * A static local recomposes the whole provided subtree when its value changes instead of tracking
 * individual readers; outside any provider it yields the light palette.
 */
internal val LocalColorsProvider = staticCompositionLocalOf { AppLightColors }

/**
 * Falls back to smallDimensions when read outside ProvideDimens.
 */
internal val LocalAppDimens = staticCompositionLocalOf { smallDimensions }

@Composable
private fun CustomLocalProvider(
    colors: AppColors,
    content: @Composable () -> Unit
) {
    // The copy is created once and kept across recompositions, then refreshed through update on
    // every composition, so the same AppColors instance is always the one provided.
    val colorPalette = remember { colors.copy() }
    colorPalette.update(colors)

    CompositionLocalProvider(
        LocalColorsProvider provides colorPalette,
        content = content
    )
}

/**
 * The when covers both CustomTheme values, so adding a value forces a new branch; the Material
 * half is the library default darkColors or lightColors, not built from AppColors.
 */
private fun getColors(theme: CustomTheme): Pair<Colors, AppColors> {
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
    // remember has no key, so the first dimensions passed are kept; a later call with a different
    // set, such as after the width crosses a breakpoint, still provides the original one.
    val dimensionSet = remember { dimensions }
    CompositionLocalProvider(LocalAppDimens provides dimensionSet, content = content)
}

@Composable
fun F2GTheme(
    theme: CustomTheme = AppF2GTheme.customTheme,
    content: @Composable () -> Unit,
) {
    // colorPalette is the Material Colors for MaterialTheme, lcColor the AppColors for the custom
    // local.
    val (colorPalette, lcColor) = getColors(theme)

    val screenWidthInDp = LocalConfiguration.current.screenWidthDp

    // Dimension set chosen by screen width breakpoints
    val screen = when {
        // Width breakpoints: 360 or 384 dp gives small, 385 to 599 such as 411 gives default, and
        // 600 or more gives big.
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

    // Nesting puts dimensions outermost, then the app palette, then MaterialTheme with Mulish
    // typography and default Shapes, so content can read all three.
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
