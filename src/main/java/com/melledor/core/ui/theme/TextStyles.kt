package com.melledor.core.ui.theme

import androidx.compose.ui.unit.TextUnit

/**
 * Font sizes read through AppF2GTheme.styles: large is the size of Body1 text and small the size
 * of Body2 text for the current screen width.
 */
class TextStyles(
    val large: TextUnit,
    val small: TextUnit
)
