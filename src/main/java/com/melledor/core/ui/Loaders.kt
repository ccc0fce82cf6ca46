package com.melledor.core.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource

import com.melledor.core.R
import com.melledor.core.ui.compose.SectionSpacer
import com.melledor.core.ui.theme.AppF2GTheme

/**
 * Loading overlay: a rounded box with a spinner over a scrim that covers the screen and takes its
 * taps while loading.
 */
@Composable
fun LoaderView() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.colorScrim))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            ),
        contentAlignment = Alignment.Center
    ) {
        ComposableSingletons.loaderSpinnerBox()
    }
}

/** Loading screen: a spinner on the surface colour, filling the screen. */
@Composable
fun LoaderFullView() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.colorSurface))
    ) {
        LoaderViewIndicator()
    }
}

/**
 * Screen shown while a trip is being finished: the [logo] of the vehicle's owner (an address or
 * Base64; none while blank) over a spinner.
 */
@Composable
fun LoaderFinishTravel(logo: String) {
    val bitmap = rememberImageBitmap(logo)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.colorSurface))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            if (bitmap != null) {
                Image(
                    bitmap = bitmap,
                    contentDescription = null,
                    modifier = Modifier.size(AppF2GTheme.dimens.size128),
                    contentScale = ContentScale.Fit
                )
                SectionSpacer()
            }
            CircularProgressIndicator(color = colorResource(R.color.colorPrimary))
        }
    }
}
