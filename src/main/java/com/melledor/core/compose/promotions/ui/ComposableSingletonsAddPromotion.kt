/*
 * Provides one shared composable that draws a circular loading spinner. Its size comes from the
 * theme's size64 dimension, its arc uses the primary color and its track uses the accent color.
 */
package com.melledor.core.compose.promotions.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melledor.core.R
import com.melledor.core.ui.theme.AppF2GTheme

internal object ComposableSingletonsAddPromotion {

    /**
     * As a val inside an object, it is created once, so every caller reuses the same lambda
     * instance.
     */
    val loadingSpinner: @Composable () -> Unit = {
        val f2GDimensions = AppF2GTheme.dimens
        CircularProgressIndicator(
            modifier = Modifier.size(
                size = f2GDimensions.size64,
            ),
            color = colorResource(
                id = R.color.colorPrimary,
            ),
            trackColor = colorResource(
                id = R.color.colorAccent,
            ),
        )
    }
}
