/*
 * Reusable Compose building blocks sized by theme dimensions and coloured from colour resources:
 * tinted icons, image and QR pictures, clickable rows and cards, an action menu, vehicle lock
 * buttons and a selectable option. Apart from what they remember (the image bitmap, the QR bitmap
 * and the scrim's interaction source), none holds state of its own. Every selection, visibility or
 * enabled flag comes in as a parameter, and every tap goes out through a callback, so callers must
 * recompose with new values for anything to change. Several of the others build on IconTinted for
 * their icons.
 */
package com.melledor.core.ui.compose

import android.graphics.Bitmap
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.models.NoElectronicVehicleQR
import com.melledor.core.ui.rememberImageBitmap
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * Drawable [icon] (vector or bitmap) tinted with [tint], [size] square. A size in [modifier] set
 * before this one wins.
 */
@Composable
fun IconTinted(
    @DrawableRes icon: Int,
    tint: Color = colorResource(R.color.colorIcon),
    size: Dp = AppF2GTheme.dimens.size24,
    modifier: Modifier = Modifier
) {
    Icon(
        painter = painterResource(id = icon),
        contentDescription = null,
        modifier = modifier.size(size),
        tint = tint
    )
}

/**
 * Square picture of [urlImage] (an address or a Base64 image), [size] wide with [padding] around
 * it. [placeholder] shows while it loads, and stays when the image is blank or can't be loaded.
 */
@Composable
fun ImageComponent(
    @DrawableRes placeholder: Int = R.drawable.image_placeholder,
    urlImage: String,
    size: Dp = AppF2GTheme.dimens.size64,
    padding: Dp = 0.dp
) {
    val bitmap = rememberImageBitmap(urlImage)
    // Padding sits outside the size, so the picture stays size square and the whole takes size
    // plus twice the padding: 64 with padding 8 lays out at 80. Clipping after size rounds the
    // picture's own corners, not the padding.
    val modifier = Modifier
        .padding(padding)
        .size(size)
        .clip(RoundedCornerShape(AppF2GTheme.dimens.size8))
    // Both branches share the modifier and Crop scaling, so swapping the placeholder for the
    // loaded picture keeps the same footprint.
    if (bitmap != null) {
        Image(bitmap = bitmap, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
    } else {
        Image(painter = painterResource(id = placeholder), contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
    }
}

/** Row that opens the instructions of a branch or station; [onClick] shows them. */
@Composable
fun DescriptionBranch(onClick: () -> Unit) {
    // clickable comes before padding, so the padded margin around the icons and text is part of
    // the tap area too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = AppF2GTheme.dimens.size16, vertical = AppF2GTheme.dimens.size12),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconTinted(
            icon = R.drawable.info_circle,
            tint = colorResource(R.color.colorPrimary),
            size = AppF2GTheme.dimens.size20
        )
        // weight(1f) takes the width left over after both icons, which pushes the chevron to the
        // end edge.
        Body2(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = AppF2GTheme.dimens.size8),
            text = localized("instructions"),
            color = colorResource(R.color.colorPrimary),
            textAlign = TextAlign.Start
        )
        IconTinted(icon = R.drawable.chevron_right, size = AppF2GTheme.dimens.size16)
    }
}

/**
 * Menu of [actions] opened from a floating button at the bottom end of the screen: a scrim over
 * the screen and one labelled round button per action above the floating button. A tap on the
 * scrim calls [onDismiss]; a tap on an action calls [onActionSelected] with it.
 */
@Composable
fun MoreActionsComponents(
    actions: List<ActionItem>,
    onDismiss: () -> Unit,
    onActionSelected: (ActionItem) -> Unit
) {
    // The scrim's own interaction source and null indication make a tap on it dismiss with no
    // ripple. A tap on an action row is taken by that row's clickable instead, while a tap on the
    // gaps between rows reaches the scrim.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.colorScrim))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss
            )
    ) {
        // Rows lay out top to bottom in list order, so the last action sits lowest, just above a
        // bottom offset made of two theme sizes added together.
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = AppF2GTheme.dimens.size16, bottom = AppF2GTheme.dimens.size96 + AppF2GTheme.dimens.size72),
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.spacedBy(AppF2GTheme.dimens.size12)
        ) {
            // Each row is one tap target covering both the label card and the round icon, and it
            // hands the whole ActionItem back.
            actions.forEach { action ->
                Row(
                    modifier = Modifier.clickable(role = Role.Button) { onActionSelected(action) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Card(
                        shape = RoundedCornerShape(AppF2GTheme.dimens.size8),
                        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.colorSurface))
                    ) {
                        Body2Strong(
                            modifier = Modifier.padding(horizontal = AppF2GTheme.dimens.size12, vertical = AppF2GTheme.dimens.size8),
                            text = action.title
                        )
                    }
                    Spacer(Modifier.size(AppF2GTheme.dimens.size12))
                    // action.color is a colour resource id, resolved here as the circle's fill;
                    // the icon on it always uses the surface colour.
                    Box(
                        modifier = Modifier
                            .size(AppF2GTheme.dimens.size48)
                            .background(colorResource(action.color), CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        IconTinted(icon = action.icon, tint = colorResource(R.color.colorSurface))
                    }
                }
            }
        }
    }
}

/**
 * The open and close buttons of a vehicle over [connectionLabel] (the link used, e.g. BLE).
 * [isButtonShown] false leaves only the label; [isEnabled] false greys the buttons out.
 */
@Composable
fun OpenCloseButtons(
    openTitle: String,
    closeTitle: String,
    connectionLabel: String,
    isButtonShown: Boolean,
    isEnabled: Boolean,
    onOpenButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit
) {
    // The caption and the thin spacer stay when isButtonShown is false, so hiding the buttons
    // keeps the label in place.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Caption(text = connectionLabel, color = colorResource(R.color.colorOnSurfaceMedium))
        ThinSectionSpacer()
        if (isButtonShown) {
            Row(horizontalArrangement = Arrangement.spacedBy(AppF2GTheme.dimens.size32)) {
                // Both buttons share isEnabled, so they are enabled or greyed together.
                OpenCloseButton(openTitle, R.drawable.lock_open, isEnabled, onOpenButtonClick)
                OpenCloseButton(closeTitle, R.drawable.lock, isEnabled, onCloseButtonClick)
            }
        }
    }
}

@Composable
private fun OpenCloseButton(title: String, @DrawableRes icon: Int, enabled: Boolean, onClick: () -> Unit) {
    // With enabled false the clickable ignores taps, but the button still draws, in the disabled
    // colour for both circle and title.
    Column(
        modifier = Modifier.clickable(enabled = enabled, role = Role.Button, onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(AppF2GTheme.dimens.size72)
                .background(
                    colorResource(if (enabled) R.color.colorPrimary else R.color.colorOnSurfaceDisabled),
                    CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            IconTinted(icon = icon, tint = colorResource(R.color.colorOnPrimary), size = AppF2GTheme.dimens.size32)
        }
        MinSectionSpacer()
        Body2(
            text = title,
            color = colorResource(if (enabled) R.color.colorOnSurface else R.color.colorOnSurfaceDisabled)
        )
    }
}

/**
 * QR code of [qr] (its JSON, as the vehicle reads it) with [text] under it when not null.
 */
@Composable
fun QRComponent(qr: NoElectronicVehicleQR, text: String?) {
    // Keyed on qr, so encoding runs only when a qr not equal to the previous one arrives, not on
    // every recomposition. Gson's JSON of qr is encoded with a requested size of 800 pixels
    // square, and the bitmap is then shown scaled to size256.
    val bitmap = remember(qr) {
        val size = 800
        val matrix = QRCodeWriter().encode(Gson().toJson(qr), BarcodeFormat.QR_CODE, size, size)
        // The walk is row-major: index maps to column index % width and row index / width, so with
        // width 800, index 801 is the pixel at (1, 1). Set modules become black and the rest
        // white.
        val pixels = IntArray(matrix.width * matrix.height) { index ->
            if (matrix[index % matrix.width, index / matrix.width]) android.graphics.Color.BLACK else android.graphics.Color.WHITE
        }
        // RGB_565 is enough since only opaque black and white are stored.
        Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.RGB_565).asImageBitmap()
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppF2GTheme.dimens.size16),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // text doubles as the accessibility description, so a null text leaves the code
        // unlabelled.
        Image(
            bitmap = bitmap,
            contentDescription = text,
            modifier = Modifier.size(AppF2GTheme.dimens.size256)
        )
        if (text != null) {
            ThinSectionSpacer()
            Body1Strong(text = text, color = colorResource(R.color.colorPrimary))
        }
    }
}

/** Clickable card with a [strokeColor] border and [radius] corners around [content]. */
@Composable
fun RoundedRectangleCardWithStroke(
    onClick: () -> Unit,
    @ColorRes strokeColor: Int,
    radius: Dp,
    content: @Composable () -> Unit
) {
    // The outer margin is half of size8. Clipping to the same rounded shape before clickable keeps
    // the press ripple inside the corners the Card draws its border on.
    Card(
        modifier = Modifier
            .padding(AppF2GTheme.dimens.size8 / 2)
            .clip(RoundedCornerShape(radius))
            .clickable(role = Role.Button, onClick = onClick),
        shape = RoundedCornerShape(radius),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.colorSurface)),
        border = BorderStroke(1.dp, colorResource(strokeColor))
    ) {
        Box(modifier = Modifier.padding(AppF2GTheme.dimens.size8)) {
            content()
        }
    }
}

/**
 * Option with an icon, a title and a description that the user turns on or off; [onChange] gets
 * the new state.
 */
@Composable
fun SelectableOption(
    title: String,
    description: String,
    @DrawableRes iconRes: Int,
    selected: Boolean,
    onChange: (Boolean) -> Unit
) {
    // One shape serves both clip and border, so the outline and the ripple share the same corners.
    val shape = RoundedCornerShape(AppF2GTheme.dimens.size12)
    // Modifier order matters: the outer vertical padding stays outside the border, while the
    // size12 inner padding sits inside it, so the whole bordered area is tappable. A tap sends
    // !selected, so a row drawn selected reports false. Nothing changes on screen until the caller
    // passes the new selected back.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppF2GTheme.dimens.size8 / 2)
            .clip(shape)
            .border(
                1.dp,
                colorResource(if (selected) R.color.colorPrimary else R.color.colorDivider),
                shape
            )
            .clickable(role = Role.Checkbox) { onChange(!selected) }
            .padding(AppF2GTheme.dimens.size12),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconTinted(icon = iconRes, tint = colorResource(R.color.colorPrimary), size = AppF2GTheme.dimens.size32)
        // weight(1f) lets the text take the width between the icon and the checkbox.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = AppF2GTheme.dimens.size12)
        ) {
            Body1Bold(text = title, textAlign = TextAlign.Start)
            Caption(
                text = description,
                color = colorResource(R.color.colorOnSurfaceMedium),
                textAlign = TextAlign.Start
            )
        }
        // The checkbox reports through the same onChange, so tapping it or the row gives the same
        // new value.
        Checkbox(
            checked = selected,
            onCheckedChange = onChange,
            colors = CheckboxDefaults.colors(checkedColor = colorResource(R.color.colorPrimary))
        )
    }
}
