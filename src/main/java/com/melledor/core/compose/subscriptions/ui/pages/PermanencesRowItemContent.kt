/*
 * Draws one Permanence entry of a lazy row, looked up by index. It matches the grid cell except
 * that it passes true as PermanenceItem's fourth argument.
 */
package com.melledor.core.compose.subscriptions.ui.pages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melledor.core.compose.subscriptions.viewmodel.ConfigurationSubscriptionViewModel
import com.melledor.core.models.Permanence

private class PermanencesRowItemContent(
    private val items: List<Permanence>,
    private val permanenceSelected: Permanence?,
    private val timeType: String,
    private val viewModel: ConfigurationSubscriptionViewModel,
    private val callbacks: ConfigurationSubscriptionDetailCallbacks,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Index must lie within items. Each call builds a new PermanenceSelectAction bound to the
        // same view model and callbacks.
        val permanence = items[index]
        PermanenceItem(
            permanence,
            permanenceSelected?.id == permanence.id,
            timeType,
            true,
            PermanenceSelectAction(viewModel, callbacks)
        )
    }
}
