/*
 * Holds composable lambdas as fields of one object, so each is built once when the object
 * initializes rather than on every use. Fields one to six each wrap a new CalendarOfBranchLambda
 * instance through composableLambdaInstance, each with its own fixed key, and cast the result to a
 * plain function type. Fields seven and eight are ordinary composable lazy-item lambdas that draw
 * the same skeleton placeholder.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melledor.core.ui.compose.ProgressLinearSkeleton
import com.melledor.core.ui.theme.AppF2GTheme

@Suppress("RemoveRedundantQualifierName", "UNCHECKED_CAST")
object ComposableSingletonsCalendarOfBranch {

    /**
     * Generics are erased, so this cast only checks that the value is a Function2, not its
     * argument types.
     */
    @JvmField
    internal val lambda1 = composableLambdaInstance(
        1828433582,
        false,
        CalendarOfBranchLambda1(),
    ) as Function2<Composer, Int, Unit>

    @JvmField
    internal val lambda2 = composableLambdaInstance(
        -1328910161,
        false,
        CalendarOfBranchLambda2(),
    ) as Function2<Composer, Int, Unit>

    @JvmField
    internal val lambda3 = composableLambdaInstance(
        448247983,
        false,
        CalendarOfBranchLambda3(),
    ) as Function2<Composer, Int, Unit>

    /**
     * From here the shape is Function4: a LazyItemScope receiver and an Int index come ahead of
     * the Composer and a trailing Int.
     */
    @JvmField
    internal val lambda4 = composableLambdaInstance(
        448695067,
        false,
        CalendarOfBranchLambda4(),
    ) as Function4<LazyItemScope, Int, Composer, Int, Unit>

    @JvmField
    internal val lambda5 = composableLambdaInstance(
        -1472236604,
        false,
        CalendarOfBranchLambda5(),
    ) as Function4<LazyItemScope, Int, Composer, Int, Unit>

    @JvmField
    internal val lambda6 = composableLambdaInstance(
        638454755,
        false,
        CalendarOfBranchLambda6(),
    ) as Function4<LazyItemScope, Int, Composer, Int, Unit>

    @JvmField
    internal val lambda7 : @Composable LazyItemScope.(index: Int) -> Unit =
            { index: Int ->
                ProgressLinearSkeleton(
                    width = AppF2GTheme.dimens.size32,
                    height = AppF2GTheme.dimens.size32,
                    rounded = AppF2GTheme.dimens.size32,
                    modifier = Modifier.padding(
                        horizontal = AppF2GTheme.dimens.size8,
                        vertical = 0.dp,
                    ),
                )
            }

    @JvmField
    internal val lambda8 : @Composable LazyItemScope.(index: Int) -> Unit =
            { index: Int ->
                ProgressLinearSkeleton(
                    width = AppF2GTheme.dimens.size32,
                    height = AppF2GTheme.dimens.size32,
                    rounded = AppF2GTheme.dimens.size32,
                    modifier = Modifier.padding(
                        horizontal = AppF2GTheme.dimens.size8,
                        vertical = 0.dp,
                    ),
                )
            }
}
