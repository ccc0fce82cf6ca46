package com.melledor.core.ui.compose.buttons

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.melledor.core.R
import com.melledor.core.di.AppComponents
import com.melledor.core.di.AppShapeStyle
import com.melledor.core.di.AppThemeStyle
import com.melledor.core.ui.compose.Body1Bold
import com.melledor.core.ui.compose.Body2Bold
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.theme.AppF2GTheme

/*
 * The app's buttons. "Colored" buttons follow the client's style in AppComponents: appThemeStyle
 * picks a plain colour or a gradient of it (GRADIENT for every coloured button, GRADIENT_PRIMARY
 * only for the primary ones), appShapeStyle picks the corners. The other buttons are always drawn
 * plain in their colour. Every button takes the shape from appShapeStyle.
 */

/** Where the icon of a button with an icon sits. */
private enum class IconSide { NONE, LEFT, RIGHT }

@Composable
private fun buttonShape(): Shape = when (AppComponents.appShapeStyle) {
    AppShapeStyle.CIRCULAR -> CircleShape
    AppShapeStyle.ROUNDED -> RoundedCornerShape(AppF2GTheme.dimens.size8)
    AppShapeStyle.RECTANGLE -> RectangleShape
}

/** Plain colour, or a gradient from the colour to a lighter shade of it when the style asks. */
@Composable
private fun buttonBrush(@ColorRes colorRes: Int, colored: Boolean): Brush {
    val color = colorResource(colorRes)
    val gradient = colored && when (AppComponents.appThemeStyle) {
        AppThemeStyle.SOLID -> false
        AppThemeStyle.GRADIENT -> true
        AppThemeStyle.GRADIENT_PRIMARY -> colorRes == R.color.colorPrimary
    }
    return if (gradient) {
        Brush.horizontalGradient(listOf(color, lerp(color, Color.White, 0.35f)))
    } else {
        SolidColor(color)
    }
}

@Composable
private fun FilledButton(
    modifier: Modifier,
    text: String,
    enabled: Boolean,
    brush: Brush,
    thin: Boolean,
    onClick: () -> Unit
) {
    val shape = buttonShape()
    // A disabled button loses its colour and ignores taps.
    val background = if (enabled) brush else SolidColor(colorResource(R.color.colorOnSurfaceDisabled))
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = if (thin) AppF2GTheme.dimens.size32 else AppF2GTheme.dimens.size48)
            .clip(shape)
            .background(background, shape)
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
            .padding(horizontal = AppF2GTheme.dimens.size16, vertical = AppF2GTheme.dimens.size8),
        contentAlignment = Alignment.Center
    ) {
        ButtonText(text, thin, colorResource(R.color.colorOnPrimary))
    }
}

@Composable
private fun OutlinedButton(
    modifier: Modifier,
    text: String,
    enabled: Boolean,
    brush: Brush,
    thin: Boolean,
    @DrawableRes icon: Int,
    iconSide: IconSide,
    onClick: () -> Unit
) {
    val shape = buttonShape()
    val disabledColor = colorResource(R.color.colorOnSurfaceDisabled)
    val stroke = if (enabled) brush else SolidColor(disabledColor)
    Box(
        modifier = modifier
            .defaultMinSize(minHeight = if (thin) AppF2GTheme.dimens.size32 else AppF2GTheme.dimens.size48)
            .clip(shape)
            .background(colorResource(R.color.colorSurface), shape)
            .border(1.dp, stroke, shape)
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
            .padding(horizontal = AppF2GTheme.dimens.size16, vertical = AppF2GTheme.dimens.size8),
        contentAlignment = Alignment.Center
    ) {
        // The content is painted with the same brush as the border, so a gradient border gets
        // gradient text and icons: TextBrushDrawLambda paints the brush over the drawn pixels
        // only, which needs the offscreen layer that alpha 0.99 gives.
        Row(
            modifier = if (enabled && brush !is SolidColor) {
                Modifier
                    .graphicsLayer(alpha = 0.99f)
                    .drawWithContent(TextBrushDrawLambda(brush))
            } else {
                Modifier
            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val contentColor = if (!enabled) disabledColor else if (brush is SolidColor) brush.value else Color.Black
            if (iconSide == IconSide.LEFT) {
                IconTinted(icon = icon, tint = contentColor, size = AppF2GTheme.dimens.size20)
                Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
            }
            ButtonText(text, thin, contentColor)
            if (iconSide == IconSide.RIGHT) {
                Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size8))
                IconTinted(icon = icon, tint = contentColor, size = AppF2GTheme.dimens.size20)
            }
        }
    }
}

@Composable
private fun ButtonText(text: String, thin: Boolean, color: Color) {
    if (thin) {
        Body2Bold(text = text, color = color, maxLines = 1)
    } else {
        Body1Bold(text = text, color = color)
    }
}

/** Main action of a screen, in the primary colour and the client's style. */
@Composable
fun ColoredButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    FilledButton(modifier, text, enabled, buttonBrush(R.color.colorPrimary, true), false, onClick)
}

/** Lower row height variant of ColoredButton, for tabs and chips. */
@Composable
fun ColoredButtonThin(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    FilledButton(modifier, text, true, buttonBrush(R.color.colorPrimary, true), true, onClick)
}

/** Secondary action: primary outline and text in the client's style. */
@Composable
fun ColoredOutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    OutlinedButton(modifier, text, enabled, buttonBrush(R.color.colorPrimary, true), false, -1, IconSide.NONE, onClick)
}

/** ColoredOutlinedButton with [icon] before the text. */
@Composable
fun ColoredOutlinedButtonWithIcons(
    text: String,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    OutlinedButton(modifier, text, true, buttonBrush(R.color.colorPrimary, true), false, icon, IconSide.LEFT, onClick)
}

/** ColoredOutlinedButton with [icon] after the text. */
@Composable
fun ColoredOutlinedButtonWithIconsRight(
    text: String,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    OutlinedButton(modifier, text, true, buttonBrush(R.color.colorPrimary, true), false, icon, IconSide.RIGHT, onClick)
}

/** Destructive main action, in the error colour. */
@Composable
fun ColoredErrorButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    FilledButton(modifier, text, true, buttonBrush(R.color.colorError, true), false, onClick)
}

/** Destructive secondary action: error outline and text. */
@Composable
fun ColoredErrorOutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    OutlinedButton(modifier, text, enabled, buttonBrush(R.color.colorError, true), false, -1, IconSide.NONE, onClick)
}

/** Neutral secondary action: outline and text in the on-surface colour. */
@Composable
fun ColoredOnSurfaceOutlinedButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    OutlinedButton(modifier, text, true, buttonBrush(R.color.colorOnSurface, true), false, -1, IconSide.NONE, onClick)
}

/** Action that needs attention, such as a pending payment, in the warning colour. */
@Composable
fun ColoredWarningButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    FilledButton(modifier, text, true, buttonBrush(R.color.colorWarning, true), false, onClick)
}

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = PrimaryButtonClick
) {
    FilledButton(modifier, text, true, buttonBrush(R.color.colorPrimary, false), false, onClick)
}

@Composable
fun PrimaryOutlineButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = PrimaryOutlineButtonClick
) {
    OutlinedButton(modifier, text, true, buttonBrush(R.color.colorPrimary, false), false, -1, IconSide.NONE, onClick)
}

@Composable
fun PrimaryOutlineButtonThin(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = PrimaryOutlineButtonThinClick
) {
    OutlinedButton(modifier, text, true, buttonBrush(R.color.colorPrimary, false), true, -1, IconSide.NONE, onClick)
}

/** PrimaryOutlineButton with [icon] before the text. */
@Composable
fun PrimaryOutlineButtonWithIcon(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit = PrimaryOutlineButtonWithIconClick
) {
    OutlinedButton(modifier, text, true, buttonBrush(R.color.colorPrimary, false), false, icon, IconSide.LEFT, onClick)
}

@Composable
fun ErrorButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit = ErrorButtonClick
) {
    FilledButton(modifier, text, enabled, buttonBrush(R.color.colorError, false), false, onClick)
}

@Composable
fun ErrorOutlineButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = ErrorOutlineButtonClick
) {
    OutlinedButton(modifier, text, true, buttonBrush(R.color.colorError, false), false, -1, IconSide.NONE, onClick)
}

@Composable
fun InfoButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = InfoButtonClick
) {
    FilledButton(modifier, text, true, buttonBrush(R.color.colorInfo, false), false, onClick)
}

@Composable
fun WarningButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = WarningButtonClick
) {
    FilledButton(modifier, text, true, buttonBrush(R.color.colorWarning, false), false, onClick)
}

/** Low-emphasis outline button with [icon] before the text, in the medium on-surface colour. */
@Composable
fun OnSurfaceMediumOutlineButtonWithLeftIcon(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit = OnSurfaceMediumOutlineButtonWithLeftIconClick
) {
    OutlinedButton(modifier, text, true, buttonBrush(R.color.colorOnSurfaceMedium, false), false, icon, IconSide.LEFT, onClick)
}
