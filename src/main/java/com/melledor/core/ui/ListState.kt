package com.melledor.core.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/**
 * True while the last item of the list is fully in view, so a paged list can ask for the next
 * page. An empty list is not at its bottom.
 */
@Composable
fun LazyListState.isAtBottom(): Boolean {
    val atBottom by remember(this) {
        derivedStateOf {
            val layoutInfo = layoutInfo
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()
            lastVisible != null &&
                lastVisible.index == layoutInfo.totalItemsCount - 1 &&
                lastVisible.offset + lastVisible.size <= layoutInfo.viewportEndOffset
        }
    }
    return atBottom
}
