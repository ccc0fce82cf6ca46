/*
 * Renders one pager tab label tinted from the pager's current page: colorPrimary when it equals
 * [index], colorOnSurfaceMedium for any other page.
 */
package com.melledor.core.compose.subscriptions.ui.pages

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.melledor.core.R
import com.melledor.core.compose.components.TabRowItem
import com.melledor.core.ui.compose.Body2Bold

// Tab title, highlighted when its page is the current one.
internal class RentalTabTitle(
    private val item: TabRowItem,
    private val pagerState: PagerState,
    private val index: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Because currentPage is read here, the color updates as the user swipes; with index 0,
        // page 0 is primary and page 1 medium.
        Body2Bold(
            text = item.title,
            color = colorResource(if (pagerState.currentPage == index) R.color.colorPrimary else R.color.colorOnSurfaceMedium),
        )
    }
}
