@file:JvmName("BottomNavigationViewKt")

package com.melledor.core.extensions

import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Gets or creates the badge of the given menu item and sets its background color.
 */
fun BottomNavigationView.getOrCreateBadge(@IdRes menuItemId: Int, @ColorInt color: Int) {
    // This call resolves to the member function, since members win over extensions, so it does not
    // recurse.
    this.getOrCreateBadge(menuItemId).setBackgroundColor(color)
}
