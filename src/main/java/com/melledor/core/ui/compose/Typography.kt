/*
 * Provides the app's Compose text styles and text buttons. Each text composable wraps Material3
 * Text with the font family from AppComponents.appFontStyle, and most also set a line height. Font
 * size is either fixed or picked from the screen width in dp that LocalConfiguration reports. All
 * width-based helpers share the same three bands: up to 384dp, 385 to 599dp, and 600dp or more.
 * The button composables build TextButton colors from color resources and draw their label through
 * Body2, so any change to Body2 also changes every button label.
 */
package com.melledor.core.ui.compose

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melledor.core.R
import com.melledor.core.di.AppComponents
import com.melledor.core.ui.theme.AppF2GTheme

/** TextButton [onClick] Click Action. [title] String Title of TextButton. [enabled] */
@Composable
fun TextButtonPrimary(
    onClick: () -> Unit,
    title: String,
    enabled: Boolean = true,
    isTransparent: Boolean = false
) {
    // Body2 below is given its own explicit color, so this contentColor is not what the title text
    // uses.
    val textColor = colorResource(R.color.colorPrimary)
    // With isTransparent the container becomes Color.Transparent, so only the label shows over
    // whatever lies behind the button.
    val backgroundColorOfContent =
        if (isTransparent) Color.Transparent else colorResource(R.color.colorOnPrimary)
    val colorsOfContent =
        ButtonDefaults.textButtonColors(
            containerColor = backgroundColorOfContent,
            contentColor = textColor,
        )
    // The enabled flag reaches both the button, which then ignores clicks, and the label color,
    // which switches to colorOnSurfaceDisabled when enabled is false.
    androidx.compose.material3.TextButton(
        onClick = onClick,
        enabled = enabled,
        colors = colorsOfContent
    ) {
        // Body2 limits text to two lines by default, so a long title is cut after the second line;
        // its size follows the screen-width bands.
        Body2(
            Modifier,
            title,
            color = if (enabled) colorResource(R.color.colorPrimary) else colorResource(R.color.colorOnSurfaceDisabled)
        )
    }
}

/** TextButton [onClick] Click Action. [title] String Title of TextButton. [enabled] */
@Composable
fun TextButtonPrimaryWithIcon(
    onClick: () -> Unit,
    title: String,
    enabled: Boolean = true,
    isTransparent: Boolean = false,
    icon: Int = -1
) {
    val textColor = colorResource(R.color.colorPrimary)
    val backgroundColorOfContent =
        if (isTransparent) Color.Transparent else colorResource(R.color.colorOnPrimary)
    val colorsOfContent =
        ButtonDefaults.textButtonColors(
            containerColor = backgroundColorOfContent,
            contentColor = textColor,
        )
    androidx.compose.material3.TextButton(
        onClick = onClick,
        enabled = enabled,
        colors = colorsOfContent
    ) {
        // The Row centers the icon and label vertically and adds no spacer of its own between
        // them.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // -1 means no icon
            if (icon != -1) IconTinted(
                icon = icon,
                size = AppF2GTheme.dimens.size24
            )
            // The label color repeats the enabled check from TextButtonPrimary, so a disabled
            // button with an icon greys out only the text here, not the tinted icon.
            Body2(
                text = title,
                color = if (enabled) colorResource(R.color.colorPrimary) else colorResource(R.color.colorOnSurfaceDisabled)
            )
        }
    }
}

/** TextButton [onClick] Click Action. [title] String Title of TextButton. */
@Composable
fun TextButtonOnSurface(
    onClick: () -> Unit,
    title: String,
) {
    // There is no enabled parameter, so the Material3 default applies and this button is always
    // clickable with a colorOnSurface label.
    val backgroundColorOfContent = colorResource(R.color.colorSurface)
    val textColor = colorResource(R.color.colorOnSurface)
    val colorsOfContent =
        ButtonDefaults.textButtonColors(
            containerColor = backgroundColorOfContent,
            contentColor = textColor,
        )
    androidx.compose.material3.TextButton(
        onClick = onClick,
        colors = colorsOfContent
    ) {
        Body2(
            Modifier,
            title,
            color = colorResource(R.color.colorOnSurface)
        )
    }
}

/**
 * The chained padding calls add up to 24dp top, 16dp start and 16dp bottom, with no end padding.
 * The text takes Body1Bold's fixed 16sp and centered alignment.
 */
@Composable
fun TitleSection(
    title: String
) {
    Body1Bold(
        text = title,
        modifier = Modifier
            .padding(bottom = 16.dp)
            .padding(start = 16.dp)
            .padding(top = 24.dp),
        color = colorResource(R.color.colorOnSurface)
    )
}

// 26sp, bold
@Composable
fun Headline1(text: String, @ColorRes color: Int, modifier: Modifier? = Modifier) {
    // A null modifier takes the branch that omits the argument, so Text falls back to its default
    // Modifier. Apart from that, the two branches are identical, including the 20sp line height.
    if (modifier != null) {
        Text(
            text = text,
            modifier = modifier,
            color = colorResource(color),
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppComponents.appFontStyle,
            lineHeight = 20.sp
        )
    } else {
        Text(
            text = text,
            color = colorResource(color),
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppComponents.appFontStyle,
            lineHeight = 20.sp
        )
    }
}

// 14.sp / 16.sp / 20.sp, normal
@Composable
fun Body1(
    modifier: Modifier = Modifier, text: String,
    color: Color = colorResource(R.color.colorOnSurface),
    textAlign: TextAlign = TextAlign.Center,
    isLetterSpacing: Boolean = false
) {
    // Reading LocalConfiguration makes this recompose when the configuration changes, for example
    // on rotation. As a worked case, a 411dp-wide screen lands in 385..599 and gets 16sp; exactly
    // 384 gets 14sp, and 600 or more gets 20sp.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val fontSize = when {
        screenWidth <= 384 -> 14.sp
        screenWidth in 385..599 -> 16.sp
        else -> 20.sp
    }
    // Letter spacing is 4sp when isLetterSpacing is set and 1sp otherwise, so it is never left at
    // the style default.
    Text(
        text, modifier = modifier, color = color,
        fontSize = fontSize,
        fontFamily = AppComponents.appFontStyle,
        letterSpacing = if(isLetterSpacing) 4.sp else  1.sp,
        textAlign = textAlign,
        lineHeight = 20.sp
    )
}

// 14.sp / 16.sp / 20.sp, semi bold
@Composable
fun Body1Strong(
    modifier: Modifier = Modifier, text: String,
    color: Color = colorResource(R.color.colorOnSurface),
    textAlign: TextAlign = TextAlign.Center,
    isLetterSpacing: Boolean = false
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val fontSize = when {
        screenWidth <= 384 -> 14.sp
        screenWidth in 385..599 -> 16.sp
        else -> 20.sp
    }
    // FontWeight(550) sits between Medium (500) and SemiBold (600). How it renders depends on
    // which weights the font family in appFontStyle provides.
    Text(
        text, modifier = modifier, color = color,
        fontSize = fontSize,
        fontWeight = FontWeight(550),
        fontFamily = AppComponents.appFontStyle,
        letterSpacing = if(isLetterSpacing) 4.sp else  1.sp,
        textAlign = textAlign,
        lineHeight = 20.sp
    )
}

// 16.sp, bold
@Composable
fun Body1Bold(
    modifier: Modifier = Modifier, text: String,
    color: Color = colorResource(R.color.colorOnSurface),
    textAlign: TextAlign = TextAlign.Center
) {
    // Unlike Body1 and Body1Strong, this size ignores screen width and stays at 16sp on every
    // device.
    Text(
        text,
        modifier = modifier,
        color = color,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppComponents.appFontStyle,
        textAlign = textAlign,
        lineHeight = 20.sp
    )
}

// 12.sp / 14.sp / 18.sp, normal
@Composable
fun Body2(
    modifier: Modifier = Modifier, text: String,
    color: Color = colorResource(R.color.colorOnSurface),
    textAlign: TextAlign = TextAlign.Center,
    maxLines:Int = 2,
    isLetterSpacing: Boolean = false
) {
    // The bands here are two sizes smaller than Body1's; for example, a 360dp screen gives 12sp
    // and a 700dp tablet gives 18sp.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val fontSize = when {
        screenWidth <= 384 -> 12.sp
        screenWidth in 385..599 -> 14.sp
        else -> 18.sp
    }
    // The letter spacing option is 3sp here, compared with 4sp in Body1. The maxLines cap defaults
    // to 2.
    Text(
        text = text, modifier = modifier, color = color, fontSize = fontSize,
        fontFamily = AppComponents.appFontStyle, letterSpacing = if(isLetterSpacing) 3.sp else  1.sp,
        textAlign = textAlign,
        lineHeight = 20.sp,
        maxLines = maxLines
    )
}

// 12.sp / 14.sp / 18.sp, semi bold
@Composable
fun Body2Strong(
    modifier: Modifier = Modifier, text: String,
    color: Color = colorResource(R.color.colorOnSurface),
    textAlign: TextAlign = TextAlign.Center,
    maxLines:Int = 2,
    isLetterSpacing: Boolean = false
) {
    // Body2Strong uses the same width bands as Body2 and only adds the 550 weight.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val fontSize = when {
        screenWidth <= 384 -> 12.sp
        screenWidth in 385..599 -> 14.sp
        else -> 18.sp
    }
    Text(
        text = text, modifier = modifier, color = color, fontSize = fontSize,
        fontWeight = FontWeight(550),
        fontFamily = AppComponents.appFontStyle, letterSpacing = if(isLetterSpacing) 3.sp else  1.sp,
        textAlign = textAlign,
        lineHeight = 20.sp,
        maxLines = maxLines
    )
}
// 14sp, normal, unlimited lines
@Composable
fun Body2UnlimitedLines(
    modifier: Modifier = Modifier, text: String,
    color: Color = colorResource(R.color.colorOnSurface),
    textAlign: TextAlign = TextAlign.Center
) {
    // No maxLines or letterSpacing is passed, so Text's defaults apply and the text wraps without
    // a line limit; the size is fixed at 14sp rather than banded.
    Text(
        text = text, modifier = modifier, color = color, fontSize = 14.sp,
        fontFamily = AppComponents.appFontStyle,
        textAlign = textAlign,
        lineHeight = 20.sp,
    )
}
// 14sp, bold
@Composable
fun Body2Bold(
    modifier: Modifier = Modifier, text: String,
    color: Color = colorResource(R.color.colorOnSurface),
    textAlign: TextAlign = TextAlign.Center,
    maxLines:Int = 2
) {
    // Body2Bold has a fixed 14sp size with bold weight and keeps the two-line cap of Body2.
    Text(
        text = text, modifier = modifier, color = color, fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppComponents.appFontStyle,
        textAlign = textAlign,
        lineHeight = 20.sp,
        maxLines = maxLines
    )
}

// 12sp, normal
@Composable
fun Caption(
    modifier: Modifier = Modifier, text: String,
    color: Color = colorResource(R.color.colorOnSurface),
    textAlign: TextAlign = TextAlign.Center,
    maxLines:Int = 2,
    isLetterSpacing: Boolean = false
) {
    // Caption has a fixed 12sp size; only letter spacing and the line cap are configurable.
    Text(
        text = text, modifier = modifier, color = color, fontSize = 12.sp,
        fontFamily = AppComponents.appFontStyle, letterSpacing = if(isLetterSpacing) 3.sp else  1.sp,
        textAlign = textAlign,
        lineHeight = 20.sp,
        maxLines = maxLines
    )
}

// 10.sp / 12.sp / 16.sp, normal, underlined
@Composable
fun CaptionUnderline(
    modifier: Modifier = Modifier, text: String,
    color: Color = colorResource(R.color.colorOnSurface),
    textAlign: TextAlign = TextAlign.Center,
    maxLines:Int = 2,
    isLetterSpacing: Boolean = false
) {
    // The bands give 10sp, 12sp or 16sp, and the underline comes from TextDecoration.Underline
    // rather than from the font.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val fontSize = when {
        screenWidth <= 384 -> 10.sp
        screenWidth in 385..599 -> 12.sp
        else -> 16.sp
    }
    Text(
        text = text, modifier = modifier, color = color, fontSize = fontSize,
        textDecoration = TextDecoration.Underline,
        fontFamily = AppComponents.appFontStyle, letterSpacing = if(isLetterSpacing) 3.sp else  1.sp,
        textAlign = textAlign,
        lineHeight = 20.sp,
        maxLines = maxLines
    )
}


// 7.sp / 10.sp / 12.sp, normal
@Composable
fun Small(
    modifier: Modifier = Modifier, text: String,
    color: Color ,
    textAlign: TextAlign = TextAlign.Center,
    maxLines:Int = 2,
    isLetterSpacing: Boolean = false
) {
    // Small has no default color, so every caller must pass one. Its line height is 16sp rather
    // than 20sp, and on screens up to 384dp the size drops to 7sp.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val fontSize = when {
        screenWidth <= 384 -> 7.sp
        screenWidth in 385..599 -> 10.sp
        else -> 12.sp
    }
    Text(
        text = text, modifier = modifier, color = color, fontSize = fontSize,
        fontFamily = AppComponents.appFontStyle, letterSpacing = if(isLetterSpacing) 3.sp else  1.sp,
        textAlign = textAlign,
        lineHeight = 16.sp,
        maxLines = maxLines
    )
}

// 12sp with line height, normal
@Composable
fun CaptionLineHeight(
    modifier: Modifier = Modifier, text: String,
    color: Color,
    textAlign: TextAlign = TextAlign.Start
) {
    // Font family and line height go through a TextStyle here, while the font size is passed
    // directly; Text's explicit parameters take precedence over the matching style fields.
    // Alignment defaults to Start, not Center.
    val titleStyle = TextStyle(
        fontFamily = AppComponents.appFontStyle,
        lineHeight = 20.sp,
    )
    Text(
        text = text, modifier = modifier, color = color, fontSize = 12.sp,
        textAlign = textAlign,
        style = titleStyle
    )
}

// 10.sp / 12.sp / 14.sp, bold
@Composable
fun CaptionBold(
    modifier: Modifier = Modifier, text: String,
    color: Color = colorResource(R.color.colorOnSurface),
    textAlign: TextAlign = TextAlign.Center
) {
    // The bands are 10, 12 or 14sp with bold weight and a 16sp line height, so the largest size is
    // smaller than CaptionUnderline's 16sp.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val fontSize = when {
        screenWidth <= 384 -> 10.sp
        screenWidth in 385..599 -> 12.sp
        else -> 14.sp
    }
    Text(
        text = text, modifier = modifier, color = color, fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = AppComponents.appFontStyle,
        textAlign = textAlign,
        lineHeight = 16.sp,
    )
}

// 14sp / 16sp / 18sp, bold
@Composable
fun Header(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // Header's bands are 14, 16 or 18sp. It sets no line height, and its alignment is always
    // Center rather than taken as a parameter.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val fontSize = when {
        screenWidth <= 384 -> 14.sp
        screenWidth in 385..599 -> 16.sp
        else -> 18.sp
    }
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        fontFamily = AppComponents.appFontStyle,
        textAlign = TextAlign.Center
    )
}

// 16sp, bold
@Composable
fun SectionTitle(text: String, @ColorRes color: Int, modifier: Modifier) {
    // The color is a resource id resolved here and the modifier has no default, so callers must
    // always supply both; no alignment or line height is set.
    Text(
        text,
        modifier = modifier,
        color = colorResource(color),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppComponents.appFontStyle
    )
}
