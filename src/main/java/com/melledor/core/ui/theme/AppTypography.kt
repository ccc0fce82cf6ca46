/*
 * Builds a Material Typography whose default family holds four weights: W300, W400 and W500 share
 * one font resource, while W600 loads the bold resource. Each instance builds its own fonts.
 */
package com.melledor.core.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.melledor.core.R

class AppTypography {

    private val light = Font(R.font.proxima_nova, FontWeight.W300)
    private val regular = Font(R.font.proxima_nova, FontWeight.W400)
    private val medium = Font(R.font.proxima_nova, FontWeight.W500)
    private val semiBold = Font(R.font.proxima_nova_bold, FontWeight.W600)

    private val mulishFamily = FontFamily(
        light,
        regular,
        medium,
        semiBold,
    )

    val mulishTypography = Typography(defaultFontFamily = mulishFamily)
}
