package com.melledor.core.compose.travel.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import com.melledor.core.R
import com.melledor.core.ui.compose.IconTinted

@Suppress("FunctionName")
object `ComposableSingletons$RentalInTravelKt` {
    /**
     * Back chevron tinted colorPrimary; it has no receiver, so any composable slot accepts it.
     */
    internal var lambda_1: @Composable () -> Unit = {
        IconTinted(
            src = R.drawable.chevron_left,
            tintColor = colorResource(R.color.colorPrimary),
        )
    }
}
