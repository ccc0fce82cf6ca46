package com.melledor.core.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.melledor.core.R
import com.melledor.core.ui.compose.SearchFieldSkeleton
import com.melledor.core.ui.theme.AppF2GTheme

// Composable lambdas created once and shared by the components
object ComposableSingletons {
  /**
   * searchFieldSkeleton and searchFieldNoDebounceSkeleton draw the same skeleton but are separate
   * instances, each with its own key.
   */
  internal var searchFieldSkeleton: @Composable () -> Unit =
    composableLambdaInstance(
      -29384603,
      false,
      @Composable {
        SearchFieldSkeleton()
      }
    ) as @Composable () -> Unit

  internal var searchFieldNoDebounceSkeleton: @Composable () -> Unit =
    composableLambdaInstance(
      493355695,
      false,
      @Composable {
        SearchFieldSkeleton()
      }
    ) as @Composable () -> Unit

  internal var loaderSpinner: @Composable () -> Unit =
    composableLambdaInstance(
      948554235,
      false,
      @Composable {
        // The size32 padding sets the space between the spinner and the rounded box edge.
        CircularProgressIndicator(
          modifier = Modifier.padding(AppF2GTheme.dimens.size32),
          color = colorResource(id = R.color.colorPrimary)
        )
      }
    ) as @Composable () -> Unit

  /**
   * Must stay below loaderSpinner, which it reads while initializing; object properties initialize
   * in declaration order, so moving it up would read loaderSpinner before it is set.
   */
  internal var loaderSpinnerBox: @Composable () -> Unit =
    composableLambdaInstance(
      1925127565,
      false,
      @Composable {
        RoundedBox(
          backgroundColorRes = R.color.colorSurface,
          cornerRadius = AppF2GTheme.dimens.size24,
          content = loaderSpinner
        )
      }
    ) as @Composable () -> Unit
}
