/*
 * Shows a step-by-step Bluetooth manual as a swipeable pager, drawn only while show is true. Each
 * page takes its title, detail text and vector image from three lists in AppBuildConfiguration,
 * all indexed by the same page number. The pager state decides two things: how faded each card is
 * and which button appears below the pager. On every page but the last, an outline button animates
 * to the next page. On the last page, a primary button calls onDismiss, and the caller then hides
 * the manual.
 */
package com.melledor.core.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.melledor.core.R
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.ui.InfoIcon
import com.melledor.core.ui.compose.buttons.PrimaryButton
import com.melledor.core.ui.compose.buttons.PrimaryOutlineButton
import kotlin.math.abs
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BluetoothManual(show: Boolean, onDismiss: () -> Unit) {
    // Each page reads messages[page], messagesDetailed[page] and images[page], but the page count
    // comes from messagesDetailed alone, so the other two lists need at least that many entries.
    val messages = AppBuildConfiguration.TITLE_BLUETOOTH_MANUAL
    val messagesDetailed = AppBuildConfiguration.MESSAGES_BLUETOOTH_MANUAL
    val images = AppBuildConfiguration.IMAGES_BLUETOOTH_MANUAL

    // The pager state and the scope are remembered before the show check, so the current page is
    // kept when the manual is hidden and shown again, as long as this composable stays in
    // composition.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { messagesDetailed.size })
    val coroutineScope = rememberCoroutineScope()

    if (show) {
        Column(
            modifier = Modifier.background(colorResource(R.color.colorSurface)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.size(8.dp))

            InfoIcon()

            Spacer(modifier = Modifier.size(8.dp))

            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .background(colorResource(R.color.colorError))
                    .padding(vertical = 16.dp)
                    .height(400.dp)
            ) { page ->
                Card(
                    modifier = Modifier
                        .background(colorResource(R.color.colorSurface))
                        .weight(1f)
                        // Pages away from the current one fade down to half opacity
                        .graphicsLayer {
                            // The offset is this page's signed distance from the current page,
                            // including any in-progress swipe. For example, with currentPage 1,
                            // page 2 and a fraction of 0.25, the offset is -0.75 and its absolute
                            // value is 0.75, so lerp(0.5, 1, 0.25) gives an alpha of 0.625.
                            val pageOffset =
                                (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
                            // The clamp to 0..1 means every page one or more positions away gets
                            // exactly 0.5, while the current page at rest gets 1.
                            val scale = lerp(0.5f, 1f, 1f - abs(pageOffset).coerceIn(0f, 1f))
                            alpha = scale
                        },
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .background(colorResource(R.color.colorSurface))
                            .fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Column(
                            modifier = Modifier.align(Alignment.Center),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Body2Bold(
                                text = messages[page],
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                color = colorResource(R.color.colorOnSurface)
                            )
                            Spacer(modifier = Modifier.size(8.dp))
                            Body2(
                                text = messagesDetailed[page],
                                color = colorResource(R.color.colorOnSurface)
                            )
                            Spacer(modifier = Modifier.size(16.dp))
                            Image(
                                imageVector = ImageVector.vectorResource(id = images[page]),
                                contentDescription = "Images from bluetooth",
                                modifier = Modifier.size(260.dp)
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.size(24.dp))
            // The last-page test uses the size of messages, while the pager's page count uses
            // messagesDetailed, so the button switch lines up with the pager only when both lists
            // have the same length.
            if (pagerState.currentPage == messages.size - 1) {
                PrimaryButton(
                    text = localized("mobile.travel.start"),
                    onClick = onDismiss
                )
            } else {
                // Each tap launches a coroutine in the remembered scope, so the page animation
                // runs outside composition and survives recomposition.
                PrimaryOutlineButton(
                    text = localized("common.next"),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        coroutineScope.launch {
                            // Before animating, this re-checks the page bound inside the
                            // coroutine, because currentPage may have changed by a swipe between
                            // the tap and the launch.
                            if (pagerState.currentPage + 1 < messagesDetailed.size)
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                )
            }
        }
    }
}
