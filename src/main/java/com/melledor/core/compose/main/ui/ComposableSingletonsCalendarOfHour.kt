/*
 * Keeps fixed composable lambdas in one object so that callers pass the same stored instances
 * instead of building new lambdas.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

// Composable lambda singletons used as composable function arguments.
object ComposableSingletonsCalendarOfHour {
  /**
   * lambda_1 and lambda_2 have identical bodies but are still separate values.
   */
  internal val lambda_1: @Composable() () -> Unit = {
    HiddenIcon()
  }

  internal val lambda_2: @Composable() () -> Unit = {
    HiddenIcon()
  }

  internal val lambda_3: @Composable() AnimatedVisibilityScope.() -> Unit = {
    HourSkeleton()
  }

  /**
   * lambda_4 and lambda_5 point at top-level values instead of repeating their bodies, so each
   * pair of names refers to one lambda.
   */
  internal val lambda_4: @Composable() AnimatedVisibilityScope.() -> Unit = CalendarOfHourLambda4

  internal val lambda_5: @Composable() LazyGridItemScope.(Int) -> Unit = hourSkeletonItem
}
