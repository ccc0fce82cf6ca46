/*
 * Grid item content that draws one HourSkeleton and ignores the Int item argument.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

internal val hourSkeletonItem: @Composable() LazyGridItemScope.(Int) -> Unit = {
    HourSkeleton()
}
