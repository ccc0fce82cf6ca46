package com.melledor.core.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Only title and screen are required; icon and imageResId default to null, badge and
 * containIconAndTitle to false.
 */
data class TabRowItem(
    val title: String,
    val icon: ImageVector? = null,
    val badge: Boolean = false,
    val screen: @Composable () -> Unit,
    val imageResId: Int? = null,
    val containIconAndTitle: Boolean = false
)
