/*
 * Draw callback that paints a brush over content that is already drawn.
 */
package com.melledor.core.ui.compose.buttons

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class TextBrushDrawLambda(private val brush: Brush) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawContent()
        // SrcAtop keeps the brush only where content pixels exist, so content must be drawn first.
        drawScope.drawRect(brush, blendMode = BlendMode.SrcAtop)
    }
}
