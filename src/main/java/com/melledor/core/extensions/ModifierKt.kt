@file:JvmName("ModifierKt")

package com.melledor.core.extensions

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a vertical scrollbar of the given width at the end edge of a lazy grid. The thumb's
 * length is the share of items on screen and its offset the share of items scrolled past. Nothing
 * is drawn while every item fits on screen.
 */
fun Modifier.simpleVerticalGridScrollbar(
    state: LazyGridState,
    width: Dp = 4.dp
): Modifier = drawWithContent {
    drawContent()

    val layoutInfo = state.layoutInfo
    val totalItems = layoutInfo.totalItemsCount
    val visibleItems = layoutInfo.visibleItemsInfo
    if (totalItems > 0 && visibleItems.isNotEmpty() && visibleItems.size < totalItems) {
        val firstIndex = visibleItems.first().index
        val thumbHeight = size.height * visibleItems.size / totalItems
        val thumbTop = size.height * firstIndex / totalItems
        val thumbWidth = width.toPx()
        drawRect(
            color = Color.Gray.copy(alpha = 0.5f),
            topLeft = Offset(size.width - thumbWidth, thumbTop),
            size = Size(thumbWidth, thumbHeight)
        )
    }
}
