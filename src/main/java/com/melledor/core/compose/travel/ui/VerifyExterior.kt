/*
 * Shows a screen of exterior photos in a grid between a toolbar and a continue button. Each photo
 * is decoded from its file, rewritten compressed to disk once per file, and shown cropped in a
 * rounded card. Tapping a card sends that file's absolute path to the zoom callback. The back
 * action and the button only forward to the callbacks, so navigation is left to the caller.
 */
package com.melledor.core.compose.travel.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.melledor.core.extensions.localized
import com.melledor.core.ui.ToolbarNavigation
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.theme.AppF2GTheme
import com.melledor.core.utils.BitmapUtil
import com.melledor.core.utils.ImageUtils

import java.io.File

/**
 * The layout depends on the photo count. Exactly one photo gets a single 320dp tile. Any other
 * count, including null or empty, uses two columns of 164dp tiles; for example, three photos give
 * two rows, the second holding one tile.
 */
@Composable
fun VerifyExterior(photos: ArrayList<File>?, callbacks: VerifyExteriorCallbacks) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ToolbarNavigation(title = "mobile.quiz.seeExteriorPhotos".localized(), onClick = {
            callbacks.onBack()
        })
        // weight(1f) makes the Column measure the toolbar and button first and give the grid only
        // the height left over, so the button stays visible below the grid.
        LazyVerticalGrid(
            columns = GridCells.Fixed(if (photos?.size == 1) 1 else 2),
            modifier = Modifier
                .padding(top = 24.dp)
                .padding(horizontal = 24.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalArrangement = Arrangement.Center
        ) {
            // This block runs each time an item is composed, including when it scrolls back into
            // view, so the file is decoded again each time; it is rewritten only once. A null
            // list shows an empty grid.
            items(photos ?: listOf()) { file: File ->
                val bitmap = ImageUtils.bitmapFromFile(file)
                // The size is taken from the decoded bitmap, not from the file on disk, and it
                // picks the compression quality used below.
                val imageFileSize = ImageUtils.getFileSize(bitmap)
                val imageQuality = ImageUtils.getQualityFromImage(imageFileSize)
                // Rewrites the photo file compressed to a quality chosen from its size
                rememberSaveable(file) {
                    // The card shows the bitmap decoded before this write. The saved value true
                    // marks this file key as handled, so the block is skipped on later
                    // compositions.
                    BitmapUtil.compressWithSizeAndWriteBitmap(
                        file,
                        bitmap,
                        imageQuality
                    )
                    true
                }
                Card(
                    modifier = Modifier
                        .clip(RoundedCornerShape(32.dp))
                        .padding(4.dp)
                        .width(if (photos?.size == 1) 320.dp else 164.dp)
                        .height(if (photos?.size == 1) 320.dp else 164.dp)
                        .clickable {
                            // The zoom target is passed as the file's absolute path rather than as
                            // its grid index.
                            callbacks.onZoom(file.absolutePath)
                        },
                    shape = RoundedCornerShape(20.dp),
                    backgroundColor = AppF2GTheme.colors.surfaceMedium,
                    elevation = 0.dp
                ) {
                    // Crop fills the square tile and trims whichever side of the photo overflows
                    // it.
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = "",
                        modifier = Modifier
                            .width(if (photos?.size == 1) 320.dp else 164.dp)
                            .height(if (photos?.size == 1) 320.dp else 164.dp),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        }
        // The button sits outside the grid, so it is shown even when there are no photos.
        ColoredButton(text = "common.continue".localized(), onClick = {
            callbacks.onContinue()
        })
    }
}
