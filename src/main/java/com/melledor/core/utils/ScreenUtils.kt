/*
 * Reports portrait only when the context's current configuration says so; landscape or an
 * undefined orientation gives false.
 */
package com.melledor.core.utils

import android.content.Context
import android.content.res.Configuration

object ScreenUtils {

    fun isPortraitMode(context: Context): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }
}
