/*
 * Draws one Permanence cell of a lazy grid, looked up by index. The cell is marked selected when
 * its id matches the current selection, and taps go to PermanenceSelectAction.
 */
package com.melledor.core.compose.subscriptions.ui.pages

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.melledor.core.compose.subscriptions.viewmodel.ConfigurationSubscriptionViewModel
import com.melledor.core.models.Permanence

private class PermanencesGridItemContent(
    private val items: List<Permanence>,
    private val permanenceSelected: Permanence?,
    private val timeType: String,
    private val viewModel: ConfigurationSubscriptionViewModel,
    private val callbacks: ConfigurationSubscriptionDetailCallbacks,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The grid supplies index, and it must lie within items, or the lookup throws
        // IndexOutOfBoundsException.
        val permanence = items[index]
        // Selection compares ids, so a null permanenceSelected marks no cell. The fourth argument
        // is false here, while the row variant passes true.
        PermanenceItem(
            permanence,
            permanenceSelected?.id == permanence.id,
            timeType,
            false,
            PermanenceSelectAction(viewModel, callbacks)
        )
    }
}
