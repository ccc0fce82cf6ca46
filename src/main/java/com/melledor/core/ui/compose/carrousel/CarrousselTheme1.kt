package com.melledor.core.ui.compose.carrousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.melledor.core.R
import com.melledor.core.di.AppCardStyle
import com.melledor.core.di.AppComponents
import com.melledor.core.ui.ImageFromURL
import com.melledor.core.ui.theme.AppF2GTheme

import java.util.ArrayList

/**
 * Composable function to represent a carousel with type 1 styling.
 *
 * @param elementsSize The number of elements in the carousel.
 * @param elements The list of elements to be displayed in the carousel.
 * @param pagerState The state of the horizontal pager.
 * @param autoScrollDuration The auto-scroll duration.
 */
@Composable
fun CarrouselType1(
    elementsSize: Int = 10,
    elements: ArrayList<String> = arrayListOf(),
    pagerState: PagerState = rememberPagerState(pageCount = { elementsSize }),
    autoScrollDuration: Long = 10000L,
) {
    // Each pager page indexes elements directly, so elements must hold at least as many entries as
    // the pager's page count. Box stacks its children, so the dots declared after the pager are
    // drawn over it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppF2GTheme.dimens.size196),
        contentAlignment = Alignment.TopStart
    ) {
        // Horizontal pager for displaying carousel items
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .height(AppF2GTheme.dimens.size196),
        ) { page ->
            CarouselItem(
                elements[page]
            )
        }

        // Dot indicators showing the current page
        DotIndicators(
            Modifier.align(Alignment.BottomCenter),
            elementsSize, pagerState
        )
    }
}

/**
 * Composable function to represent a carousel item with type 1 styling.
 *
 * @param currentItem The item to be displayed in the carousel.
 */
@Composable
fun CarouselItem(
    currentItem: String
) {
    // Any card style not matched below renders an empty page.
    when (AppComponents.appCardSectionStyle) {
        AppCardStyle.PLAIN -> {
            ImageFromURL(
                url = currentItem,
                0.dp,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppF2GTheme.dimens.size196)
            )
        }

        // Both rounded styles render the same way in this carousel.
        AppCardStyle.ROUNDED_BACKGROUND, AppCardStyle.ROUNDED_BORDER -> {
            // Padding comes before clip, so the rounded corners apply to the inset area rather
            // than to the full card width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppF2GTheme.dimens.size16,
                        vertical = AppF2GTheme.dimens.size8
                    )
                    .clip(RoundedCornerShape(AppF2GTheme.dimens.size24))
            ) {
                ImageFromURL(
                    url = currentItem,
                    0.dp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(AppF2GTheme.dimens.size196)
                )

            }
        }

        else -> {}
    }
}

/**
 * Composable function to represent dot indicators for the carousel.
 *
 * @param modifier The modifier for styling and layout.
 * @param pageCount The total number of pages in the carousel.
 * @param pagerState The state of the horizontal pager.
 */
@Composable
fun DotIndicators(modifier: Modifier, pageCount: Int, pagerState: PagerState) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Draws one dot per page. currentPage is read here, so the dots recompose and recolour
        // whenever the pager settles on another page.
        repeat(pageCount) { iteration ->
            val color =
                if (pagerState.currentPage != iteration) R.color.colorDivider else R.color.colorPrimary

            // The current page's dot uses colorPrimary, and every other dot uses colorDivider.
            Box(
                modifier = Modifier
                    .size(AppF2GTheme.dimens.size8)
                    .clip(CircleShape)
                    .background(color = colorResource(color))
            )
        }
    }
}
