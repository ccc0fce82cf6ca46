/*
 * Handles a tab tap by launching an animated scroll of the pager to page [index] in the given
 * scope.
 */
package com.melledor.core.compose.subscriptions.ui.pages

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Scrolls the pager to the tapped tab's page.
internal class RentalTabsScrollClick(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        // The suspending scroll needs a coroutine, hence launch; if the scope is cancelled the
        // scroll stops.
        coroutineScope.launch { pagerState.animateScrollToPage(index) }
    }
}
