/*
 * Shared Compose building blocks: card wrappers whose look is picked from the global AppComponents
 * style settings, payment detail rows, tinted progress indicators, a bottom-sheet handle, a
 * centred horizontal list of payment methods, a star rating bar and a collapsing-toolbar screen.
 * In the collapsing screen, CollapsingToolbar creates one ScrollState and hands it to Header,
 * Body, Toolbar and Title, which are stacked in one Box. Body is the only one that scrolls that
 * state; the other three read state.value to fade, appear or move, so they follow the text as it
 * scrolls. The headerHeight constant ties their geometry together.
 */
package com.melledor.core.compose.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarOutline
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import com.melledor.core.R
import com.melledor.core.di.AppCardStyle
import com.melledor.core.di.AppComponents
import com.melledor.core.models.PaymentMethod
import com.melledor.core.ui.MediumDivider
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.Body2Bold
import com.melledor.core.ui.compose.Small
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * Used by Header for its height and gradient start, by Body as the top spacer, and by
 * CollapsingToolbar and Title for the collapse range, so changing it moves all of them together.
 */
private val headerHeight = 275.dp

/**
 * Renders the list inside whichever card CardStyle picks. The first entry is bold and followed by
 * a divider, the last entry is also followed by a divider, and middle entries only get spacing.
 * For three entries that gives bold, divider, plain, plain, divider. An empty list leaves the card
 * with nothing inside it.
 */
@Composable
fun DetailListPayments(list: ArrayList<ConceptAndPrice>) {
    CardStyle {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppF2GTheme.dimens.size12),
        ) {
            LazyColumn {
                items(list.size) { index ->
                    val lastIndex = list.size.minus(1)
                    // Index 0 is tested before lastIndex, so a one-entry list takes the bold
                    // branch and shows a single divider.
                    if (index == 0) {
                        DetailItemPaymentBold(list[index])
                        Spacer(modifier = Modifier.height(AppF2GTheme.dimens.size12))
                        MediumDivider()
                        Spacer(modifier = Modifier.height(AppF2GTheme.dimens.size12))
                    } else if (index == lastIndex) {
                        DetailItemPayment(list[index])
                        Spacer(modifier = Modifier.height(AppF2GTheme.dimens.size12))
                        MediumDivider()
                        Spacer(modifier = Modifier.height(AppF2GTheme.dimens.size12))
                    } else {
                        DetailItemPayment(list[index])
                        Spacer(modifier = Modifier.height(AppF2GTheme.dimens.size12))
                    }
                }
            }
        }
    }
}

/**
 * The concept text takes weight(1f), so it fills the free width and wraps, while the price keeps
 * its natural width at the end of the row. A null entry, or a null field in it, is shown as empty
 * text.
 */
@Composable
fun DetailItemPayment(price: ConceptAndPrice?) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Body2(
            text = price?.concept ?: "",
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
        )
        Body2(text = price?.price ?: "")
    }
}

/**
 * Same layout as DetailItemPayment but in bold type; DetailListPayments uses it for the first
 * entry.
 */
@Composable
fun DetailItemPaymentBold(price: ConceptAndPrice?) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Body2Bold(
            text = price?.concept ?: "",
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
        )
        Body2Bold(text = price?.price ?: "")
    }
}

/**
 * Reads AppComponents.appCardSectionStyle on each composition. Any value not matched by the first
 * three branches falls back to the rounded-border card.
 */
@Composable
fun CardSectionStyle(content: @Composable () -> Unit) {
    when (AppComponents.appCardSectionStyle) {
        AppCardStyle.PLAIN -> CardPlain(content)
        AppCardStyle.ROUNDED_BORDER -> CardRoundedBorder(content)
        AppCardStyle.ROUNDED_BACKGROUND -> CardRoundedBackground(content)
        else -> CardRoundedBorder(content)
    }
}

/**
 * Same choice as CardSectionStyle but driven by appCardStyle, so cards and card sections can be
 * styled independently.
 */
@Composable
fun CardStyle(content: @Composable () -> Unit) {
    when (AppComponents.appCardStyle) {
        AppCardStyle.PLAIN -> CardPlain(content)
        AppCardStyle.ROUNDED_BORDER -> CardRoundedBorder(content)
        AppCardStyle.ROUNDED_BACKGROUND -> CardRoundedBackground(content)
        else -> CardRoundedBorder(content)
    }
}

/**
 * Flat variant: dividers above and below, surface colour, and the content padded by size16 inside
 * the card.
 */
@Composable
fun CardPlain(content: @Composable () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        MediumDivider()
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(R.color.colorSurface)),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = colorResource(R.color.colorSurface))
                    .padding(
                        AppF2GTheme.dimens.size16,
                    ),
            ) {
                content()
            }
        }
        MediumDivider()
    }
}

/**
 * Unlike the other two variants, it adds no padding around the content, so callers pad it
 * themselves, as DetailListPayments does with size12.
 */
@Composable
fun CardRoundedBorder(content: @Composable () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(AppF2GTheme.dimens.size16),
        colors =
            CardDefaults.cardColors(
                containerColor = colorResource(R.color.colorSurface),
            ),
        border = BorderStroke(1.dp, colorResource(R.color.colorDivider)),
    ) {
        content()
    }
}

/**
 * Inset from the screen edges by size16 with size24 corners and a thin, faint grey border. The
 * inner Column paints the surface colour over the content area and pads it by size16.
 */
@Composable
fun CardRoundedBackground(content: @Composable () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppF2GTheme.dimens.size16),
        shape = RoundedCornerShape(AppF2GTheme.dimens.size24),
        colors =
            CardDefaults.cardColors(
                containerColor = colorResource(R.color.colorBackground),
            ),
        border =
            BorderStroke(
                0.5.dp,
                androidx.compose.ui.graphics.Color.LightGray.copy(alpha = 0.35f),
            ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = colorResource(R.color.colorSurface))
                .padding(
                    AppF2GTheme.dimens.size16,
                ),
        ) {
            content()
        }
    }
}

/**
 * The caller's modifier comes first, so the fixed size24 is applied after whatever the caller set.
 * The track uses the primary colour at 25% alpha.
 */
@Composable
fun CircularProgressButton(modifier: Modifier) {
    CircularProgressIndicator(
        modifier = modifier.size(AppF2GTheme.dimens.size24),
        color = colorResource(id = R.color.colorPrimary),
        backgroundColor = colorResource(R.color.colorPrimary).copy(alpha = 0.25f),
    )
}

/**
 * Same as CircularProgressButton but in the error colour.
 */
@Composable
fun CircularProgressErrorButton(modifier: Modifier) {
    CircularProgressIndicator(
        modifier = modifier.size(AppF2GTheme.dimens.size24),
        color = colorResource(id = R.color.colorError),
        backgroundColor = colorResource(R.color.colorError).copy(alpha = 0.25f),
    )
}

/**
 * Draws the divider drawable centred in a full-width box. Its content description is empty.
 */
@Composable
fun DividerBottomSheet() {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.divider_bottom_sheet),
            contentDescription = "",
            modifier = Modifier.align(Alignment.Center),
        )
    }
}

/**
 * Each index is rendered by paymentMethodItem, which gets the whole list, the width, the enabled
 * flag and the click callback. The default width is size256 plus size24. Centre arrangement
 * centres the items when they fit in the row.
 */
@Composable
fun PaymentsMethodsHorizontal(
    isEnabled: Boolean = true,
    paymentMethods: ArrayList<PaymentMethod>,
    width: Dp = AppF2GTheme.dimens.size256 + AppF2GTheme.dimens.size24,
    onClick: (method: String) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            items(paymentMethods.size) { index ->
                paymentMethodItem(
                    index = index,
                    paymentMethods = paymentMethods,
                    width = width,
                    isEnabled = isEnabled,
                    onClick = onClick,
                )
            }
        }
    }
}

/**
 * Children later in the Box draw on top, so the order sets the layering: Title over Toolbar over
 * Body over Header. The toolbar height is fixed at 56dp.
 */
@Composable
fun CollapsingToolbar() {
    val state = rememberScrollState()
    val density = LocalDensity.current
    // Both heights are converted to pixels because ScrollState.value is in pixels.
    val headerHeightPx = with(density) { headerHeight.toPx() }
    val toolbarHeightPx = with(density) { 56.dp.toPx() }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Header(state)
        Body(state)
        Toolbar(state, headerHeightPx, toolbarHeightPx)
        Title(state, headerHeightPx, toolbarHeightPx)
    }
}

/**
 * The header is not moved by scrolling; Body's text scrolls over it. Alpha is 1 − value /
 * (headerHeightPx / 4). At density 1 the header is 275 px, so alpha reaches 0.5 at a scroll of
 * about 34 px.
 */
@Composable
private fun Header(state: ScrollState) {
    val density = LocalDensity.current
    val headerHeightPx = with(density) { headerHeight.toPx() }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(headerHeight)
            .graphicsLayer {
                // Fades out over the first quarter of the header height
                alpha = (-1f / (headerHeightPx / 4) * state.value + 1)
            },
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.hundred_percent),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillWidth,
        )
        // The gradient is transparent down to three quarters of the header height and then blends
        // toward the darker colour at the bottom edge, where Title starts.
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color(0xAA000000),
                        ),
                        startY = 3 * headerHeightPx / 4,
                    ),
                ),
        )
    }
}

/**
 * Owns the verticalScroll that drives the shared state. The top spacer of headerHeight makes the
 * first text start just below the header. As the user scrolls, the backgrounded text blocks slide
 * up over the fixed header. Five identical justified blocks give enough height to scroll.
 */
@Composable
private fun Body(state: ScrollState) {
    Column(
        modifier = Modifier.verticalScroll(state),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(headerHeight))
        repeat(5) {
            Text(
                text = "Hola caracola Hola caracola Hola caracola Hola caracola Hola caracola Hola caracola Hola caracola Hola caracola Hola caracola \n Hola caracola Hola caracola Hola caracola Hola caracola Hola caracola Hola caracola Hola caracola Hola caracola Hola caracola",
                textAlign = TextAlign.Justify,
                modifier = Modifier
                    .background(Color(0xFF161616))
                    .padding(16.dp),
            )
        }
    }
}

/**
 * The bar appears once the scroll reaches headerHeightPx − toolbarHeightPx, which is 275 − 56 =
 * 219 px at density 1. derivedStateOf makes the composable recompose only when that comparison
 * flips, not on every scroll pixel. Fading in and out takes 300 ms each way.
 */
@Composable
private fun Toolbar(
    state: ScrollState,
    headerHeightPx: Float,
    toolbarHeightPx: Float,
) {
    val showToolbar =
        remember {
            derivedStateOf {
                state.value >= headerHeightPx - toolbarHeightPx
            }
        }
    AnimatedVisibility(
        visible = showToolbar.value,
        enter = fadeIn(animationSpec = tween(300)),
        exit = fadeOut(animationSpec = tween(300)),
    ) {
        TopAppBar(
            title = {
                Text(text = "New York")
            },
        )
    }
}

/**
 * Moves the large title from the bottom of the header up into the toolbar as the scroll grows.
 * collapseFraction is value / (headerHeightPx − toolbarHeightPx), clamped to 0..1. Y lerps from
 * headerHeight − titleHeight to 8dp − titleHeight/2, and X from 24dp to 0. At density 1 with a
 * 40dp title and a scroll of 109.5 px, the fraction is 0.5, so Y is 111.5dp and X is 12dp.
 */
@Composable
private fun Title(
    state: ScrollState,
    headerHeightPx: Float,
    toolbarHeightPx: Float,
) {
    var titleHeightPx by remember { mutableStateOf(0f) }
    val density = LocalDensity.current
    val titleHeightDp = with(density) { titleHeightPx.toDp() }
    Text(
        text = "New York",
        fontSize = 30.sp,
        fontWeight = FontWeight.Bold,
        modifier =
            Modifier
                .graphicsLayer {
                    val collapseRange = headerHeightPx - toolbarHeightPx
                    val collapseFraction = (state.value / collapseRange).coerceIn(0f, 1f)
                    val titleY =
                        lerp(
                            headerHeight - titleHeightDp,
                            16.dp / 2 - titleHeightDp / 2,
                            collapseFraction,
                        )
                    translationY = titleY.toPx()
                    val titleX = lerp(24.dp, 0.dp, collapseFraction)
                    translationX = titleX.toPx()
                }.onGloballyPositioned {
                    // The measured height is stored in state, which recomposes Title with the real
                    // titleHeightDp. On the first frame the height is 0, so the title starts
                    // exactly at headerHeight until it has been measured.
                    titleHeightPx = it.size.height.toFloat()
                },
    )
}

/**
 * Indents the label by size16 and shows it upper-cased in the primary colour.
 */
@Composable
fun TitleCardSection(text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Spacer(modifier = Modifier.size(AppF2GTheme.dimens.size16))
        Small(
            text = text.uppercase(),
            color = colorResource(R.color.colorPrimary),
        )
    }
}

/**
 * Stateless: it only reports clicks, so the caller must pass the new rating back in as
 * currentRating. Star i is filled and tinted starsColor when i <= currentRating; otherwise it is
 * an outline in the medium on-surface colour. With currentRating 3 and maxRating 5, stars 1–3 are
 * filled and 4–5 are outlines. A maxRating below 1 draws nothing.
 */
@Composable
fun RatingBar(
    maxRating: Int = 5,
    currentRating: Int,
    onRatingChanged: (Int) -> Unit,
    starsColor: Color = colorResource(id = R.color.colorAccent),
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        for (i in 1..maxRating) {
            // Padding comes after clickable, so the whole size32 box is tappable while the icon is
            // drawn 4dp inside it. Tapping star i reports i, even if i already equals the current
            // rating.
            Icon(
                imageVector = if (i <= currentRating) Icons.Filled.Star else Icons.Filled.StarOutline,
                contentDescription = null,
                modifier =
                    Modifier
                        .size(AppF2GTheme.dimens.size32)
                        .clickable { onRatingChanged(i) }
                        .padding(4.dp),
                tint =
                    if (i <= currentRating) {
                        starsColor
                    } else {
                        colorResource(
                            id = R.color.colorOnSurfaceMedium,
                        )
                    },
            )
        }
    }
}
