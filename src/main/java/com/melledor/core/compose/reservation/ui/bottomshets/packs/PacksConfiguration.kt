package com.melledor.core.compose.reservation.ui.bottomshets.packs

import androidx.compose.runtime.Composable
import com.melledor.core.R
import com.melledor.core.ui.InfoIcon
import com.melledor.core.ui.compose.IconTinted

/**
 * Kept as a lambda so it can be passed where a composable slot is expected.
 */
internal val LambdaIcon: @Composable () -> Unit = {
    IconTinted(drawable = R.drawable.xmark)
}

internal val LambdaFooterTwo: @Composable () -> Unit = {
    InfoIcon()
}
