/*
 * Keeps global, mutable UI configuration in one companion object: the bottom menu items, the menu
 * tag strings, the style enum choices and the app font family. MENU_ITEMS starts empty and is
 * filled only when setMenuItems runs. Each item captures the tag values and localized titles
 * current at that call, so later changes to either take effect only after calling it again.
 */
package com.melledor.core.di

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.main.MenuItem

import java.util.ArrayList

class AppComponents {
    companion object {

        var MENU_ITEMS: ArrayList<MenuItem> = arrayListOf()

        // Rebuilds the bottom menu; the travel entry is hidden and acts as the reserve activation slot
        fun setMenuItems() {
            // List order differs from the ids: the floating TRAVEL item (id 4) sits third, between
            // EXPLORE and RESERVES, and EXPLORE is the only item that starts active.
            MENU_ITEMS = arrayListOf(
                MenuItem(0, R.drawable.ic_menu_24dp, title = localized("mobile.menu.menu"), isVisible = true, isActive = false, isFloating = false, tag = TAG_MENU, isViewShowed = false),
                MenuItem(1, R.drawable.ic_outline_room_24dp, title = localized("mobile.menu.explore"), isVisible = true, isActive = true, isFloating = false, tag = TAG_EXPLORE, isViewShowed = false),
                MenuItem(4, R.drawable.square_text_square, title = "", isVisible = false, isActive = false, isFloating = true, tag = TAG_TRAVEL, isViewShowed = false),
                MenuItem(2, R.drawable.ic_calendar_clock_24dp, title = localized("mobile.menu.myReservations"), isVisible = true, isActive = false, isFloating = false, tag = TAG_RESERVES, isViewShowed = false),
                MenuItem(3, R.drawable.ic_myapps_24dp, title = localized("mobile.marketplace.myApps"), isVisible = true, isActive = false, isFloating = false, tag = TAG_MY_APPS, isViewShowed = false)
            )
        }

        var TAG_MENU = "MENU"
        var TAG_EXPLORE = "EXPLORE"
        var TAG_SEARCH = "SEARCH"
        var TAG_TRAVEL = "TRAVEL"
        var TAG_RESERVES = "RESERVES"
        var TAG_MY_APPS = "APPS"

        var IS_VISIBLE_RESERVES = true

        var appThemeStyle = AppThemeStyle.SOLID
        var appShapeStyle = AppShapeStyle.CIRCULAR
        var appCardStyle = AppCardStyle.ROUNDED_BORDER
        var appCardSectionStyle = AppCardStyle.PLAIN

        /**
         * Only Normal and ExtraBold weights are mapped, so Compose resolves any other requested
         * weight from these two fonts.
         */
        var appFontStyle = FontFamily(
            Font(R.font.proxima_nova_regular, FontWeight.Normal),
            Font(R.font.proxima_nova_bold, FontWeight.ExtraBold)
        )
    }
}
