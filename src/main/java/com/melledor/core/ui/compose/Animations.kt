/*
 * Fade wrappers and shimmer loading placeholders for Compose screens. shimmerBackground paints an
 * animated diagonal gradient. ProgressLinearSkeleton applies it to a top-padded, rounded box. The
 * screen skeletons for FAQs, promotions, the search field and surveys arrange those boxes in rows
 * and columns using theme dimensions. Only FaqsSkeleton uses a visibility wrapper, so its
 * placeholder fades with a flag, and each shimmer remembers its own infinite transition rather
 * than sharing one.
 */
package com.melledor.core.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import com.melledor.core.R
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * Content fades in over 250 ms when isVisible turns true and fades out over 500 ms when it turns
 * false; AnimatedVisibility drops the content from composition once the exit finishes.
 */
@Composable
fun VisibleFadeInFadeOut(
    isVisible: Boolean,
    content: @Composable () -> Unit
) {
    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(tween(250)),
        exit = fadeOut(tween(500)),
    ) {
        content()
    }
}

/**
 * The zero-length enter tween makes the content appear at once, so only disappearance is animated
 * (500 ms).
 */
@Composable
fun VisibleFadeOut(
    isVisible: Boolean,
    content: @Composable () -> Unit
) {
    AnimatedVisibility(
        visible = isVisible,
        enter = fadeIn(tween(0)),
        exit = fadeOut(tween(500)),
    ) {
        content()
    }
}

/**
 * Both sizes default to size48. The caller's modifier comes before height and width, and those
 * modifiers stay within incoming constraints, so a caller's fillMaxWidth or Row weight overrides
 * the default width.
 */
@Composable
fun ProgressLinearSkeleton(
    height: Dp = AppF2GTheme.dimens.size48,
    width: Dp = AppF2GTheme.dimens.size48,
    rounded: Dp = AppF2GTheme.dimens.size16,
    modifier: Modifier = Modifier
) {
    // Padding sits before the shimmer, so the top gap stays unpainted and the visible shape is
    // shorter than height by horizontalPad8.
    Box(
        modifier
            .height(height)
            .width(width)
            .padding(
                top = AppF2GTheme.dimens.horizontalPad8,
            )
            .shimmerBackground(
                shape = RoundedCornerShape(rounded)
            )
    )
}

/**
 * composed gives every element that uses this modifier its own remembered transition, so separate
 * placeholders animate independently.
 */
fun Modifier.shimmerBackground(shape: Shape = RectangleShape): Modifier = composed {
    val transition = rememberInfiniteTransition()
    // Runs from 0 to 400 px every 1500 ms and then jumps back to 0 (Restart); the ease-out curve
    // slows the sweep near 400.
    val translateAnimation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 400f,
        animationSpec = infiniteRepeatable(
            tween(durationMillis = 1500, easing = LinearOutSlowInEasing),
            RepeatMode.Restart
        ),
        label = ""
    )
    val shimmerColors = listOf(
        Color.LightGray.copy(alpha = 0.5f),
        Color.LightGray.copy(alpha = 0.3f),
    )
    // The gradient spans a 100 px diagonal from (t, t) to (t+100, t+100), and Mirror reflects it
    // beyond that span to cover the whole shape. For example, at t = 200 the 0.5-alpha stop is at
    // (200, 200) and the 0.3-alpha stop at (300, 300). Reading the animated value here recomposes
    // this modifier on each frame.
    val brush = Brush.linearGradient(
        colors = shimmerColors,
        start = Offset(translateAnimation, translateAnimation),
        end = Offset(
            x = translateAnimation + 100f,
            y = translateAnimation + 100f
        ),
        tileMode = TileMode.Mirror
    )
    // The background is clipped to the given shape, which defaults to a plain rectangle.
    then(background(brush = brush, shape = shape))
}

/**
 * Stacks four FaqSkeleton rows and fades them in and out with isVisible.
 */
@Composable
fun FaqsSkeleton(isVisible: Boolean) {
    VisibleFadeInFadeOut(
        isVisible = isVisible,
        content = {
            Column {
                repeat(4) { FaqSkeleton() }
            }
        }
    )
}

/**
 * Each row has a wide bar and a square, with spacing above and below.
 */
@Composable
fun FaqSkeleton() {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = AppF2GTheme.dimens.size16)) {
        Spacer(Modifier.size(AppF2GTheme.dimens.size16))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives this bar whatever width remains after the spacer and the size40
            // square.
            ProgressLinearSkeleton(height = AppF2GTheme.dimens.size40, modifier = Modifier.weight(1f))
            Spacer(Modifier.size(AppF2GTheme.dimens.size24))
            ProgressLinearSkeleton(height = AppF2GTheme.dimens.size40, width = AppF2GTheme.dimens.size40)
        }
        Spacer(Modifier.size(AppF2GTheme.dimens.size20))
    }
}

/**
 * Seven full-width bars, each followed by MinSectionSpacer, drawn over colorBackground.
 */
@Composable
fun PromotionsSkeleton() {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(id = R.color.colorBackground))
        .padding(horizontal = AppF2GTheme.dimens.size16)) {
        repeat(7) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                ProgressLinearSkeleton(height = AppF2GTheme.dimens.size72, modifier = Modifier.fillMaxWidth())
            }
            MinSectionSpacer()
        }
    }
}

@Composable
fun SearchFieldSkeleton() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // size32 rounding gives the search-field bar more rounded corners than the default
            // size16.
            ProgressLinearSkeleton(height = AppF2GTheme.dimens.size48, rounded = AppF2GTheme.dimens.size32, modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * A header bar, a media row, stacked content bars and a footer bar, all drawn on colorSurface.
 */
@Composable
fun SurveysSkeleton() {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(R.color.colorSurface))) {
        ProgressLinearSkeleton(height = AppF2GTheme.dimens.size48, rounded = AppF2GTheme.dimens.size8, modifier = Modifier.fillMaxWidth().padding(horizontal = AppF2GTheme.dimens.size16))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppF2GTheme.dimens.size16)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppF2GTheme.dimens.size16),
                verticalAlignment = Alignment.Top
            ) {
                // This fixed-size block sits at the start of the row, and the column beside it
                // takes the remaining width through weight(1f).
                ProgressLinearSkeleton(height = AppF2GTheme.dimens.size72, width = AppF2GTheme.dimens.size96, rounded = AppF2GTheme.dimens.size12)
                Column(modifier = Modifier.weight(1f).padding(start = AppF2GTheme.dimens.size12)) {
                    ProgressLinearSkeleton(height = AppF2GTheme.dimens.size24, rounded = AppF2GTheme.dimens.size8, modifier = Modifier.fillMaxWidth())
                    MinSectionSpacer()
                    ProgressLinearSkeleton(height = AppF2GTheme.dimens.size32, rounded = AppF2GTheme.dimens.size8, modifier = Modifier.fillMaxWidth())
                    MinSectionSpacer()
                    ProgressLinearSkeleton(height = AppF2GTheme.dimens.size24, rounded = AppF2GTheme.dimens.size8, modifier = Modifier.fillMaxWidth())
                }
            }
            ThinSectionSpacer()
            ProgressLinearSkeleton(height = AppF2GTheme.dimens.size24, rounded = AppF2GTheme.dimens.size12, modifier = Modifier.fillMaxWidth())
            ThinSectionSpacer()
            ProgressLinearSkeleton(height = AppF2GTheme.dimens.size72, rounded = AppF2GTheme.dimens.size12, modifier = Modifier.fillMaxWidth())
            MinSectionSpacer()
            ProgressLinearSkeleton(height = AppF2GTheme.dimens.size72, rounded = AppF2GTheme.dimens.size12, modifier = Modifier.fillMaxWidth())
            MinSectionSpacer()
            ProgressLinearSkeleton(height = AppF2GTheme.dimens.size72, rounded = AppF2GTheme.dimens.size12, modifier = Modifier.fillMaxWidth())
            MinSectionSpacer()
            ProgressLinearSkeleton(height = AppF2GTheme.dimens.size72, rounded = AppF2GTheme.dimens.size12, modifier = Modifier.fillMaxWidth())
        }
        // Within the fillMaxSize column, this weighted spacer takes all leftover height, which
        // pushes the last bar and spacer to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        ProgressLinearSkeleton(height = AppF2GTheme.dimens.size32, rounded = AppF2GTheme.dimens.size12, modifier = Modifier.fillMaxWidth())
        MinSectionSpacer()
    }
}
