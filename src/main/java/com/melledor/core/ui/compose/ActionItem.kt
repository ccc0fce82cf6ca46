/*
 * Holds an action's title, type text, icon drawable id and color resource id.
 */
package com.melledor.core.ui.compose

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class ActionItem(
    val title: String,
    val type: String,
    @DrawableRes val icon: Int,
    @ColorRes val color: Int
)
