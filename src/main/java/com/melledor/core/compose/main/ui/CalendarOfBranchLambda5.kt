/*
 * Wraps one skeleton day cell as a function of an item scope, an index, a Composer and change
 * flags, so it can serve as lazy item content. The content ignores the index, so all items look
 * alike, with width and height both size32.
 */
package com.melledor.core.compose.main.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.melledor.core.ui.compose.ProgressLinearSkeleton
import com.melledor.core.ui.theme.AppF2GTheme

@Suppress("RemoveRedundantQualifierName", "UNCHECKED_CAST")
internal class CalendarOfBranchLambda5 : (LazyItemScope, Int, Composer, Int) -> Unit {

    /**
     * One day cell of a skeleton row: a size32 placeholder with size8 of room on each side.
     */
    private val content: @Composable LazyItemScope.(Int) -> Unit = {
        ProgressLinearSkeleton(
            width = AppF2GTheme.dimens.size32,
            height = AppF2GTheme.dimens.size32,
            rounded = AppF2GTheme.dimens.size32,
            modifier = Modifier.padding(horizontal = AppF2GTheme.dimens.size8)
        )
    }

    /**
     * The arguments are passed on unchanged. The cast matches the receiver and index of the
     * content, then the Composer and change flags it takes at run time.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (content as (LazyItemScope, Int, Composer, Int) -> Unit)(scope, index, composer, changed)
    }
}
