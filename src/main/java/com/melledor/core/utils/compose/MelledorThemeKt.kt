/*
 * Builds a Material theme whose text uses a Proxima Nova family, leaving colors and shapes at
 * MaterialTheme defaults.
 */
@file:JvmName("Flit2goThemeKt")

package com.melledor.core.utils.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.melledor.core.R

/**
 * Three weights share one font file and W600 uses the bold file, and Compose maps any other
 * requested weight to one of these.
 */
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

/**
 * Only the font family changes, so text sizes stay at Material defaults.
 */
val mulishTypography = Typography(defaultFontFamily = mulishFamily)

@Composable
fun Fli2goAppTheme(
    content: @Composable() () -> Unit
) {
    MaterialTheme(
        typography = mulishTypography,
        content = { content() }
    )
}
