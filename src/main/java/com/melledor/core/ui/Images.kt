package com.melledor.core.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import com.melledor.core.R
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * Loads [image] with Glide, as the app's image bindings do: an address ("https://...") as it is,
 * anything else as a Base64 image (with or without its "data:...," prefix). Null until loaded,
 * and for a blank or unloadable image.
 */
@Composable
internal fun rememberImageBitmap(image: String): ImageBitmap? {
    val context = LocalContext.current.applicationContext
    var bitmap by remember(image) { mutableStateOf<ImageBitmap?>(null) }
    DisposableEffect(image) {
        val model: Any? = when {
            image.isBlank() -> null
            image.contains("://") -> image
            else -> runCatching { Base64.decode(image.substringAfter(","), Base64.DEFAULT) }.getOrNull()
        }
        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                bitmap = resource.asImageBitmap()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                bitmap = null
            }
        }
        if (model != null) {
            Glide.with(context).asBitmap().load(model).into(target)
        }
        onDispose { Glide.with(context).clear(target) }
    }
    return bitmap
}

/**
 * Picture at [url] with [radius] corners; the placeholder image shows until it has loaded, and
 * stays when it can't be loaded.
 */
@Composable
fun ImageFromURL(
    url: String,
    radius: Dp = 0.dp,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop
) {
    val bitmap = rememberImageBitmap(url)
    val imageModifier = modifier.clip(RoundedCornerShape(radius))
    if (bitmap != null) {
        Image(bitmap = bitmap, contentDescription = null, modifier = imageModifier, contentScale = contentScale)
    } else {
        Image(
            painter = painterResource(id = R.drawable.image_placeholder),
            contentDescription = null,
            modifier = imageModifier,
            contentScale = contentScale
        )
    }
}

/**
 * Picture of [image] (Base64 or an address) that calls [onClick] when tapped; the fallback image
 * shows while there is none.
 */
@Composable
fun ImageComponent(
    modifier: Modifier = Modifier,
    image: String,
    onClick: () -> Unit = {}
) {
    val bitmap = rememberImageBitmap(image)
    val imageModifier = modifier.clickable(onClick = onClick)
    if (bitmap != null) {
        Image(bitmap = bitmap, contentDescription = null, modifier = imageModifier, contentScale = ContentScale.Crop)
    } else {
        Image(
            painter = painterResource(id = R.drawable.image_fallback),
            contentDescription = null,
            modifier = imageModifier,
            contentScale = ContentScale.Crop
        )
    }
}

/** Large warning sign at the head of a message. */
@Composable
fun WarningIcon() {
    IconTinted(
        icon = R.drawable.exclamationmark_triangle_fill,
        tint = colorResource(R.color.colorWarning),
        size = AppF2GTheme.dimens.size48
    )
}

/** Information sign beside a text. */
@Composable
fun InfoIcon() {
    IconTinted(
        icon = R.drawable.info_circle_fill,
        tint = colorResource(R.color.colorInfo),
        size = AppF2GTheme.dimens.size24
    )
}

/** Large success sign at the head of a message. */
@Composable
fun SuccessIcon() {
    IconTinted(
        icon = R.drawable.checkmark_circle_fill,
        tint = colorResource(R.color.colorSuccess),
        size = AppF2GTheme.dimens.size48
    )
}
