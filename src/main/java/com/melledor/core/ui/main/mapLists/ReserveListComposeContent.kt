/*
 * Wraps the fragment's ReserveView so it can be passed around and invoked as composable content.
 */
package com.melledor.core.ui.main.mapLists

import androidx.compose.runtime.Composable

class ReserveListComposeContent(
    private val reserveListFragment: ReserveListFragment,
) {
    @Composable
    operator fun invoke() {
        reserveListFragment.ReserveView()
    }
}
