/*
 * Holds a fixed set of Compose color constants, created once when the object is first accessed.
 * Nothing here reads customTheme or changes at runtime.
 */
package com.melledor.core.ui.theme

import androidx.compose.ui.graphics.Color

object DarkColors {

    val colorPrimary = Color(0xFF0E4825)

    val colorOnPrimary = Color(0xFFFFFFFF)
    val colorPrimaryDark = Color(0xFF09331A)
    val colorSecondary = Color(0xFF666666)
    val colorOnSecondary = Color(0xFFFFFFFF)
    val colorSurface = Color(0xFFFFFFFF)
    val colorSurfaceMedium = Color(0xFFFFFFFF)
    val colorOnSurface = Color(0xFFDE000000)
    val colorOnSurfaceMedium = Color(0xFF99000000)
    val colorOnSurfaceDisabled = Color(0xFF61000000)
    /**
     * Mirrors the three colorOnSurface values one for one.
     */
    val colorOnBackground = Color(0xFFDE000000)
    val colorOnBackgroundMedium = Color(0xFF99000000)
    val colorOnBackgroundDisabled = Color(0xFF61000000)
    val colorError = Color(0xFFC62828)
    val colorRedCritical = Color(0xFFD32F2F)
    val colorDivider = Color(0xFF1F000000)

    val colorBackground = Color(0xFFFAFAFA)
    val colorBackgroundDark = Color(0xFF121212)
    val colorIcon = Color(0xFF3C3C3C)
    val colorPlaceholder = Color(0xFFE7E7E7)

    val colorAccent = Color(0xFF1C8523)
    val colorChipSurface = Color(0x99000000)


    val colorInfo = Color(0xFF1976D2)
    val colorWarning = Color(0xFF8AFF7000)

    val colorScrim = Color(0x99FFFFFF)

    /**
     * Same value as colorRedCritical and colorReserved, but each is a separate constant, so
     * editing one leaves the others unchanged.
     */
    val colorBadge = Color(0xFFD32F2F)

    /**
     * Repeats colorAccent's value as a separate constant.
     */
    val colorSuccess = Color(0xFF1C8523)
    val colorDisabled = Color(0xFF808080)

    // STATUS COLORS
    val colorInUse = Color(0xFF2896F3)
    val colorReserved = Color(0xFFD32F2F)
    val colorDarkYellowF2G = Color(0xFFF59217)
    val colorLightYellowF2G = Color(0xFFFCCC2A)
    /**
     * Same value as colorDarkYellowF2G; changing one does not change the other.
     */
    val colorPendingAcceptance = Color(0xFFF59217)
    val colorPendingPickUp = Color(0xFF12CAD2)
    val colorPendingReturn = Color(0xFF3B088F)
}
