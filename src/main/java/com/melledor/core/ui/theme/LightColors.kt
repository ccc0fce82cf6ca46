/*
 * A singleton of fixed Compose colors for a light theme, each built from a hex ARGB literal whose
 * top byte is alpha.
 */
package com.melledor.core.ui.theme

import androidx.compose.ui.graphics.Color

object LightColors {

    /**
     * A leading FF alpha byte means fully opaque, so only the last six digits set the RGB value.
     */
    val colorPrimary: Color = Color(0xFF0E4825)
    val colorOnPrimary: Color = Color(0xFFFFFFFF)
    val colorPrimaryDark: Color = Color(0xFF09331A)
    val colorSecondary: Color = Color(0xFF666666)
    val colorOnSecondary: Color = Color(0xFFFFFFFF)
    val colorSurface: Color = Color(0xFFFFFFFF)
    val colorSurfaceMedium: Color = Color(0xFFFF5F5F5)
    val colorOnSurface: Color = Color(0xFFDE000000)
    val colorOnSurfaceMedium: Color = Color(0xFF99000000)
    val colorOnSurfaceDisabled: Color = Color(0xFF61000000)
    val colorOnBackground: Color = Color(0xFFDE000000)
    val colorOnBackgroundMedium: Color = Color(0xFF99000000)
    val colorOnBackgroundDisabled: Color = Color(0xFF61000000)
    val colorError: Color = Color(0xFFC62828)
    val colorRedCritical: Color = Color(0xFFD32F2F)
    val colorDivider: Color = Color(0xFF1F000000)
    val colorBackground: Color = Color(0xFFFAFAFA)
    val colorBackgroundDark: Color = Color(0xFF121212)
    val colorIcon: Color = Color(0xFF3C3C3C)
    val colorPlaceholder: Color = Color(0xFFE7E7E7)
    val colorAccent: Color = Color(0xFF1C8523)
    /**
     * An alpha byte of 0x99 is 153 of 255, so this is black at about 60% opacity.
     */
    val colorChipSurface: Color = Color(0x99000000)
    val colorInfo: Color = Color(0xFF1976D2)
    val colorWarning: Color = Color(0xFF8AFF7000)
    /**
     * The same 60% alpha as colorChipSurface, but applied to white.
     */
    val colorScrim: Color = Color(0x99FFFFFF)
    val colorBadge: Color = Color(0xFFD32F2F)
    val colorSuccess: Color = Color(0xFF40B843)
    val colorDisabled: Color = Color(0xFF808080)

    /**
     * Values repeat as separate constants: colorReserved matches colorRedCritical and colorBadge,
     * and colorPendingAcceptance matches colorDarkYellowF2G, so editing one leaves the others
     * unchanged.
     */
    val colorInUse: Color = Color(0xFF2896F3)
    val colorReserved: Color = Color(0xFFD32F2F)
    val colorDarkYellowF2G: Color = Color(0xFFF59217)
    val colorLightYellowF2G: Color = Color(0xFFFCCC2A)
    val colorPendingAcceptance: Color = Color(0xFFF59217)
    val colorPendingPickUp: Color = Color(0xFF12CAD2)
    val colorPendingReturn: Color = Color(0xFF3B088F)
}
