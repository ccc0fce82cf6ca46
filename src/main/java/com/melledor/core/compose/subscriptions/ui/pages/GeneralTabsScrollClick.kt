/*
 * Tab-tap handler that moves the pager to page [index] with an animated scroll, run in the
 * supplied coroutine scope.
 */
package com.melledor.core.compose.subscriptions.ui.pages

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Scrolls the pager to the tapped tab's page.
internal class GeneralTabsScrollClick(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // animateScrollToPage suspends, so it must run in a launched coroutine; cancelling the
        // scope stops the scroll.
        coroutineScope.launch { pagerState.animateScrollToPage(index) }
    }
}
