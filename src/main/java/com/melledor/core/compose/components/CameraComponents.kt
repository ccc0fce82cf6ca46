/*
 * Draws a flat, rounded card of the given size, and tapping the card calls onClick. When a file is
 * present, ImageUtils decodes and resizes it on every recomposition, the result is cropped to fill
 * the card, and a close button on top calls onRemove. When the file is null, a centered camera
 * icon appears instead.
 */
package com.melledor.core.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melledor.core.R
import com.melledor.core.ui.compose.IconTinted
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.ImageUtils
import java.io.File

@Composable
fun CameraPhoto(
    image: File?,
    height: Dp,
    width: Dp,
    onClick: () -> Unit,
    onRemove: () -> Unit
) {
    // Applying clip before clickable keeps the touch ripple inside the rounded corners.
    Card(
        shape = RoundedCornerShape(AppF2GTheme.dimens.size16),
        modifier = Modifier
            .width(width)
            .height(height)
            .clip(RoundedCornerShape(AppF2GTheme.dimens.size16))
            .clickable { onClick() },
        colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.colorSurfaceMedium)),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // A null file selects the camera-icon placeholder, and a non-null file is decoded
            // again each time this runs because nothing caches it.
            if (image != null) {
                Image(
                    bitmap = ImageUtils.resizeImage(ImageUtils.bitmapFromFile(image)).asImageBitmap(),
                    contentDescription = "",
                    modifier = Modifier
                        .width(width)
                        .height(height)
                        .align(Alignment.Center),
                    contentScale = ContentScale.Crop
                )
                // It is declared after the image, so it draws on top, and its tap goes to onRemove
                // rather than to the card's onClick.
                IconButton(onClick = onRemove, modifier = Modifier.align(Alignment.TopEnd)) {
                    IconTinted(icon = R.drawable.ic_close_bg)
                }
            } else {
                IconTinted(
                    icon = R.drawable.ic_camera_alt_24dp,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }

}
