/*
 * Draws a screen header: a column with the header color holding a flat app bar that contains a
 * back button, a centered title and a small clickable image card at the end, followed by an
 * optional divider and loading bar. Taps on the button and on the card go to the HeadersCallbacks
 * the caller passes in. The image arrives as a string, which toBitmap turns into a bitmap on each
 * composition that shows it.
 */
package com.melledor.core.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.melledor.core.R
import com.melledor.core.compose.components.HeadersCallbacks
import com.melledor.core.extensions.toBitmap
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * Holds no state of its own: title, image, divider and isLoading are read again on every
 * recomposition, so the caller decides what is shown.
 */
@Composable
fun HeaderWithSecondaryItemImage(
    title: String = "",
    image: String,
    divider: Boolean = true,
    isLoading: Boolean,
    callbacks:HeadersCallbacks,
) {
    Column(
        modifier = Modifier.background(colorResource(id = R.color.colorHeader)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {

        TopAppBar(
            backgroundColor = colorResource(id = R.color.colorHeader),
            contentColor = colorResource(id = R.color.colorPrimary),
            elevation = 0.dp,
        ) {

            // A Box stacks its children, so the back button at top start, the title row and the
            // card at center end all share the same area and may overlap.
            Box(
                modifier = Modifier
                    .padding(vertical = AppF2GTheme.dimens.verticalPad16)
                    .padding(start = AppF2GTheme.dimens.size8)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {

                IconButton(
                    onClick = { callbacks.onBack() },
                    content
                            =  { },
                )
                // The row fills the whole box, so the title is centered across the full header
                // width, not only the space left between the button and the card.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(), horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Header(
                        title,
                        color = colorResource(id = R.color.colorOnHeader),
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }
                // The card is fixed at size40 square with size8 rounded corners. The whole card
                // takes clicks and calls onSecondaryAction, even when it shows no image.
                Card(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = AppF2GTheme.dimens.size12)
                        .height(AppF2GTheme.dimens.size40)
                        .width(AppF2GTheme.dimens.size40)
                        .clip(RoundedCornerShape(AppF2GTheme.dimens.size8))
                        .shadow(
                            elevation = 2.dp,
                            shape = RoundedCornerShape(AppF2GTheme.dimens.size8),
                            ambientColor = colorResource(id = R.color.colorGrey)
                        )

                        .clickable(onClick ={ callbacks.onSecondaryAction() })
                ){
                    // A blank string, whether empty or only spaces, leaves the card empty instead
                    // of passing it to toBitmap.
                    if (image.isNotBlank()) {
                        // Crop fills the square card, trimming the picture's edges when its aspect
                        // ratio is not square.
                        androidx.compose.foundation.Image(
                            bitmap = image.toBitmap().asImageBitmap(),
                            contentDescription = "",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )

                    }
                }

            }

        }
        // The divider and progress bar share one TopStart box, so when both flags are true the bar
        // is drawn over the divider rather than below it.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            if (divider)
                MediumDivider()
            // No progress value is given, so the bar runs as an indeterminate animation for as
            // long as isLoading stays true.
            if (isLoading)
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.colorPrimary),
                    backgroundColor = colorResource(id = R.color.colorAccent)
                )
        }

    }
}
