/*
 * Holds a palette of 35 named colors as Compose snapshot state, so composables that read a color
 * recompose when that color changes. A caller keeps one long-lived instance and pushes a whole new
 * palette into it with update, which assigns every field in place instead of replacing the object.
 * Copy goes the other way: it captures the current values in a separate instance with its own
 * state holders, so later updates to one do not reach the other. Most setters are private, so
 * outside the class those colors change only through update. A handful are internal and may be set
 * one at a time from inside the module.
 */
package com.melledor.core.ui.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * The constructor parameters are plain Color values that only seed the state properties below.
 * They are not kept as fields, so the properties, not the parameters, hold the current palette.
 */
class AppColors(
    primary: Color,
    onPrimary: Color,
    primaryDark: Color,
    secondary: Color,
    onSecondary: Color,
    surface: Color,
    surfaceMedium: Color,
    onSurface: Color,
    onSurfaceMedium: Color,
    onSurfaceDisabled: Color,
    onBackground: Color,
    onBackgroundMedium: Color,
    onBackgroundDisabled: Color,
    error: Color,
    redCritical: Color,
    divider: Color,
    background: Color,
    backgroundDark: Color,
    icon: Color,
    placeholder: Color,
    accent: Color,
    chipSurface: Color,
    info: Color,
    warning: Color,
    scrim: Color,
    badge: Color,
    success: Color,
    disabled: Color,
    inUse: Color,
    reserved: Color,
    darkYellowF2G: Color,
    lightYellowF2G: Color,
    pendingAcceptance: Color,
    pendingPickUp: Color,
    pendingReturn: Color
) {
    /**
     * Each property delegates to its own mutableStateOf holder, so a read during composition
     * subscribes to that one color only. Under the default structural equality policy, writing an
     * equal Color, as update often does, does not invalidate readers.
     */
    var primary by mutableStateOf(primary)
        private set
    var onPrimary by mutableStateOf(onPrimary)
        private set
    var primaryDark by mutableStateOf(primaryDark)
        private set
    var secondary by mutableStateOf(secondary)
        private set
    var onSecondary by mutableStateOf(onSecondary)
        /**
         * The internal setters here and on onBackground, error, backgroundDark, info, badge, inUse
         * and lightYellowF2G let code in the same module change one color directly, without
         * calling update with a whole palette.
         */
        internal set
    var surface by mutableStateOf(surface)
        private set
    var surfaceMedium by mutableStateOf(surfaceMedium)
        private set
    var onSurface by mutableStateOf(onSurface)
        private set
    var onSurfaceMedium by mutableStateOf(onSurfaceMedium)
        private set
    var onSurfaceDisabled by mutableStateOf(onSurfaceDisabled)
        private set
    var onBackground by mutableStateOf(onBackground)
        internal set
    var onBackgroundMedium by mutableStateOf(onBackgroundMedium)
        private set
    var onBackgroundDisabled by mutableStateOf(onBackgroundDisabled)
        private set
    var error by mutableStateOf(error)
        internal set
    var redCritical by mutableStateOf(redCritical)
        private set
    var divider by mutableStateOf(divider)
        private set
    var background by mutableStateOf(background)
        private set
    var backgroundDark by mutableStateOf(backgroundDark)
        internal set
    var icon by mutableStateOf(icon)
        private set
    var placeholder by mutableStateOf(placeholder)
        private set
    var accent by mutableStateOf(accent)
        private set
    var chipSurface by mutableStateOf(chipSurface)
        private set
    var info by mutableStateOf(info)
        internal set
    var warning by mutableStateOf(warning)
        private set
    var scrim by mutableStateOf(scrim)
        private set
    var badge by mutableStateOf(badge)
        internal set
    var success by mutableStateOf(success)
        private set
    var disabled by mutableStateOf(disabled)
        private set
    var inUse by mutableStateOf(inUse)
        internal set
    var reserved by mutableStateOf(reserved)
        private set
    var darkYellowF2G by mutableStateOf(darkYellowF2G)
        private set
    var lightYellowF2G by mutableStateOf(lightYellowF2G)
        internal set
    var pendingAcceptance by mutableStateOf(pendingAcceptance)
        private set
    var pendingPickUp by mutableStateOf(pendingPickUp)
        private set
    var pendingReturn by mutableStateOf(pendingReturn)
        private set

    /**
     * Updates the color values of this mutable instance to match those of [colors].
     */
    fun update(colors: AppColors) {
        // All 35 properties are assigned, so afterwards every value equals the one in colors.
        // Passing this same instance only sets each field to itself. A property added to the class
        // must also be added here, in the constructor and in copy. Copy passes all its arguments
        // by position, and since every one is a Color, a value in the wrong position still
        // compiles and silently swaps two colors.
        primary = colors.primary
        onPrimary = colors.onPrimary
        primaryDark = colors.primaryDark
        secondary = colors.secondary
        onSecondary = colors.onSecondary
        surface = colors.surface
        surfaceMedium = colors.surfaceMedium
        onSurface = colors.onSurface
        onSurfaceMedium = colors.onSurfaceMedium
        onSurfaceDisabled = colors.onSurfaceDisabled
        onBackground = colors.onBackground
        onBackgroundMedium = colors.onBackgroundMedium
        onBackgroundDisabled = colors.onBackgroundDisabled
        error = colors.error
        redCritical = colors.redCritical
        divider = colors.divider
        background = colors.background
        backgroundDark = colors.backgroundDark
        icon = colors.icon
        placeholder = colors.placeholder
        accent = colors.accent
        chipSurface = colors.chipSurface
        info = colors.info
        warning = colors.warning
        scrim = colors.scrim
        badge = colors.badge
        success = colors.success
        disabled = colors.disabled
        inUse = colors.inUse
        reserved = colors.reserved
        darkYellowF2G = colors.darkYellowF2G
        lightYellowF2G = colors.lightYellowF2G
        pendingAcceptance = colors.pendingAcceptance
        pendingPickUp = colors.pendingPickUp
        pendingReturn = colors.pendingReturn
    }

    /**
     * Returns a new [AppColors] instance with the same values as this one, but as a new, distinct object.
     */
    fun copy(): AppColors = AppColors(
        primary, onPrimary, primaryDark,
        secondary, onSecondary, surface, surfaceMedium,
        onSurface, onSurfaceMedium, onSurfaceDisabled,
        onBackground, onBackgroundMedium, onBackgroundDisabled,
        error, redCritical, divider, background,
        backgroundDark, icon, placeholder, accent,
        chipSurface, info, warning, scrim,
        badge, success, disabled, inUse,
        reserved, darkYellowF2G, lightYellowF2G,
        pendingAcceptance, pendingPickUp, pendingReturn
    )
}
