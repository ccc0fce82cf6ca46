/*
 * Compose building blocks for error bars, toast messages, tags and rounded containers used across
 * screens. Sizes and corners come from AppF2GTheme.dimens. The error cards take fixed colors from
 * resources, while tags and toasts take theirs as arguments. The two attribute tags share the
 * private AttributeIconImage, which turns an AttributeIcon's path data into a remembered
 * ImageVector and adds its own trailing gap, so callers place text right after it. ToastCard keeps
 * a visibility flag that a timed effect clears.
 */
package com.melledor.core.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

import com.melledor.core.R
import com.melledor.core.models.AttributeIcon
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Caption
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * Error bar with [text] and a close button that calls [onDismiss]; [padding] around it. Hiding it
 * is up to the caller.
 */
@Composable
fun SnackBarCardError(
    padding: Dp,
    text: String,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) {
    // padding is applied to modifier before Card, so it spaces the bar from its surroundings
    // rather than enlarging the error-colored area.
    Card(
        modifier = modifier.padding(padding),
        shape = RoundedCornerShape(AppF2GTheme.dimens.size8),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.colorError))
    ) {
        // Only the start is padded; the text's own padding and the close button's touch area space
        // the other sides.
        Row(
            modifier = Modifier.padding(start = AppF2GTheme.dimens.size16),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconTinted(
                icon = R.drawable.exclamationmark_circle_fill,
                tint = colorResource(R.color.colorSurface),
                size = AppF2GTheme.dimens.size20
            )
            // weight(1f) gives the text all the width left after the two icons, so a long message
            // wraps instead of pushing the close button off the bar.
            Body2(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = AppF2GTheme.dimens.size12, vertical = AppF2GTheme.dimens.size12),
                text = text,
                color = colorResource(R.color.colorSurface),
                textAlign = TextAlign.Start
            )
            IconButton(onClick = onDismiss) {
                IconTinted(
                    icon = R.drawable.xmark,
                    tint = colorResource(R.color.colorSurface),
                    size = AppF2GTheme.dimens.size16
                )
            }
        }
    }
}

/**
 * Toast-like message card in [containerColor] with [text] in [contentColor]. With a [timeout]
 * (milliseconds) above 0 it hides itself after that time; with 0 it stays until the caller
 * removes it.
 */
@Composable
fun ToastCard(
    containerColor: Color,
    contentColor: Color,
    text: String,
    modifier: Modifier = Modifier,
    timeout: Long = 0
) {
    // Keyed on text and timeout, so a new message or a new timeout shows the card again;
    // recomposing with the same pair keeps a hidden card hidden.
    var visible by remember(text, timeout) { mutableStateOf(true) }
    // With a timeout of 0 or below no effect starts, so visible never turns false here.
    if (timeout > 0) {
        // Restarts, cancelling the pending delay, when text or timeout changes; with timeout 3000
        // the card goes away 3 s after the current text first appeared.
        LaunchedEffect(text, timeout) {
            delay(timeout)
            visible = false
        }
    }
    // A hidden card is not composed at all, so it leaves no empty space in the layout.
    if (visible) {
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(AppF2GTheme.dimens.size24),
            colors = CardDefaults.cardColors(containerColor = containerColor, contentColor = contentColor)
        ) {
            Body2(
                modifier = Modifier.padding(horizontal = AppF2GTheme.dimens.size16, vertical = AppF2GTheme.dimens.size12),
                text = text,
                color = contentColor
            )
        }
    }
}

/**
 * Small tag: [text] in [contentColor] on [backgroundColor] with a [borderColor] line, [radius]
 * corners and [padding] at the sides; [rightIconSrc] (-1 for none) follows the text.
 */
@Composable
fun TagCard(
    borderColor: Color,
    backgroundColor: Color,
    contentColor: Color,
    padding: Dp = AppF2GTheme.dimens.size8,
    radius: Dp = AppF2GTheme.dimens.size8,
    text: String,
    @DrawableRes rightIconSrc: Int = -1
) {
    // One shape drives clip, background and border, so all three share the same corners.
    val shape = RoundedCornerShape(radius)
    Row(
        modifier = Modifier
            .clip(shape)
            .background(backgroundColor, shape)
            .border(1.dp, borderColor, shape)
            .padding(horizontal = padding, vertical = AppF2GTheme.dimens.size8 / 2),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // maxLines = 1 keeps the tag one line high.
        Caption(text = text, color = contentColor, maxLines = 1)
        // -1 means no icon; any other value is taken as a drawable id.
        if (rightIconSrc != -1) {
            // Added only with the icon, so a tag without one has no trailing gap.
            Spacer(Modifier.size(AppF2GTheme.dimens.size8 / 2))
            IconTinted(icon = rightIconSrc, tint = contentColor, size = AppF2GTheme.dimens.size16)
        }
    }
}

/**
 * Attribute tag: [leftIcon] (path data of a 24 by 24 vector; none when blank), [text], and
 * [rightIconSrc] (-1 for none), on [backgroundColorId] with [radius] corners.
 */
@Composable
fun TagAttributeCard(
    textColorId: Color,
    iconColorId: Color,
    backgroundColorId: Color,
    radius: Dp,
    text: String,
    leftIcon: AttributeIcon,
    @DrawableRes rightIconSrc: Int
) {
    // Unlike TagCard there is no border; the background alone marks the tag.
    val shape = RoundedCornerShape(radius)
    Row(
        modifier = Modifier
            .clip(shape)
            .background(backgroundColorId, shape)
            .padding(horizontal = AppF2GTheme.dimens.size8, vertical = AppF2GTheme.dimens.size8 / 2),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a blank path this draws nothing, not even its gap, so the text starts right at the
        // padding.
        AttributeIconImage(leftIcon, iconColorId)
        Caption(text = text, color = textColorId, maxLines = 1)
        // The right icon takes iconColorId, the same tint as the left one.
        if (rightIconSrc != -1) {
            Spacer(Modifier.size(AppF2GTheme.dimens.size8 / 2))
            IconTinted(icon = rightIconSrc, tint = iconColorId, size = AppF2GTheme.dimens.size16)
        }
    }
}

/**
 * Smaller attribute tag with a [borderColor] line: [icon] (path data; when blank,
 * [defaultResDrawable], -1 for none) and [text] in [contentColor] on [containerColor].
 */
@Composable
fun TagAttributeCardMini(
    borderColor: Color,
    containerColor: Color,
    contentColor: Color,
    radius: Dp,
    text: String,
    icon: AttributeIcon,
    @DrawableRes defaultResDrawable: Int
) {
    // Same layering as TagCard, with the vertical padding cut to a quarter of size8 for a lower
    // tag.
    val shape = RoundedCornerShape(radius)
    Row(
        modifier = Modifier
            .clip(shape)
            .background(containerColor, shape)
            .border(1.dp, borderColor, shape)
            .padding(horizontal = AppF2GTheme.dimens.size8, vertical = AppF2GTheme.dimens.size8 / 4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Path data wins over defaultResDrawable; a blank path with -1 leaves only the text.
        if (icon.path.isNotBlank()) {
            AttributeIconImage(icon, contentColor)
        } else if (defaultResDrawable != -1) {
            // The fallback drawable is drawn at size12, smaller than the size16 path icon, and
            // needs its own spacer since AttributeIconImage is not used here.
            IconTinted(icon = defaultResDrawable, tint = contentColor, size = AppF2GTheme.dimens.size12)
            Spacer(Modifier.size(AppF2GTheme.dimens.size8 / 2))
        }
        Caption(text = text, color = contentColor, maxLines = 1)
    }
}

/** Draws the path data of [icon] as a 24 by 24 vector in [color]; nothing when it is blank. */
@Composable
private fun AttributeIconImage(icon: AttributeIcon, color: Color) {
    // Returning early skips both the image and its spacer.
    if (icon.path.isBlank()) return
    // Parsing the path and building the vector happen only when the path or the color changes, not
    // on every recomposition; the fill color is built into the vector.
    val vector = remember(icon.path, color) {
        ImageVector.Builder(
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).addPath(pathData = addPathNodes(icon.path), fill = SolidColor(color)).build()
    }
    // A null contentDescription leaves the icon out of accessibility; the caption beside it
    // carries the text.
    Image(
        painter = rememberVectorPainter(vector),
        contentDescription = null,
        modifier = Modifier.size(AppF2GTheme.dimens.size16)
    )
    // The gap is part of the icon, so callers need not add one and get none when the path is
    // blank.
    Spacer(Modifier.size(AppF2GTheme.dimens.size8 / 2))
}

/** [content] on a [backgroundColorRes] box with [cornerRadius] corners. */
@Composable
fun RoundedBox(
    @ColorRes backgroundColorRes: Int,
    cornerRadius: Dp,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Clipping before the background cuts off any content that reaches into the corners.
    val shape = RoundedCornerShape(cornerRadius)
    // Content is centered when the box is larger than it.
    Box(
        modifier = modifier
            .clip(shape)
            .background(colorResource(backgroundColorRes), shape),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/** [content] inside a [borderColorRes] line with [cornerRadius] corners. */
@Composable
fun OutlinedRoundedBox(
    @ColorRes borderColorRes: Int,
    cornerRadius: Dp,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val shape = RoundedCornerShape(cornerRadius)
    // No background is drawn, so whatever lies behind shows through; the border sits inside the
    // clipped shape.
    Box(
        modifier = modifier
            .clip(shape)
            .border(1.dp, colorResource(borderColorRes), shape)
    ) {
        content()
    }
}

/** Card of a list; [modifier] carries its size and its click. */
@Composable
fun RoundedCardClickable(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Surface color with a 2 dp elevation sets list cards apart from the screen behind them; size
    // and click come only through modifier.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(AppF2GTheme.dimens.size16),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.colorSurface)),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        content()
    }
}

/** Error message card shown over a screen when loading fails. */
@Composable
fun ErrorPopUp(text: String) {
    // Fills the width with size16 padding on every side, unlike SnackBarCardError, which takes its
    // padding from the caller and has a close button.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppF2GTheme.dimens.size16),
        shape = RoundedCornerShape(AppF2GTheme.dimens.size8),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.colorError))
    ) {
        Row(
            modifier = Modifier.padding(AppF2GTheme.dimens.size16),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconTinted(
                icon = R.drawable.exclamationmark_circle_fill,
                tint = colorResource(R.color.colorSurface),
                size = AppF2GTheme.dimens.size20
            )
            // Only start padding, since the row's own padding already spaces the other sides.
            Body2(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = AppF2GTheme.dimens.size12),
                text = text,
                color = colorResource(R.color.colorSurface),
                textAlign = TextAlign.Start
            )
        }
    }
}
