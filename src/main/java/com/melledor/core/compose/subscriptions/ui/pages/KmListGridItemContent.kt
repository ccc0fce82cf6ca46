/*
 * Draws one cell of a lazy grid of SubscriptionKM entries. The grid passes only an index, and the
 * cell reads its item from the list captured at construction. The cell is marked selected only
 * when a selection exists and its id equals the item's id, so a null selection highlights nothing.
 * A tap goes through KmListGridSelectAction, which updates the view model and then the detail
 * callbacks.
 */
package com.melledor.core.compose.subscriptions.ui.pages

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.melledor.core.compose.subscriptions.viewmodel.ConfigurationSubscriptionViewModel
import com.melledor.core.models.SubscriptionKM

internal class KmListGridItemContent(
    private val items: List<Any>,
    private val subscriptionKmSelected: SubscriptionKM?,
    private val timeType: String,
    private val configurationSubscriptionViewModel: ConfigurationSubscriptionViewModel,
    private val configurationSubscriptionDetailCallbacks: ConfigurationSubscriptionDetailCallbacks
) : @Composable LazyGridItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // Any element that is not a SubscriptionKM makes this cast throw a ClassCastException, and
        // an index outside the list throws, so the grid's item count must come from this same
        // list.
        val subscriptionKM = items[index] as SubscriptionKM
        // fillMaxWidth keeps its default value in the grid
        SubscriptionKMItem(
            subscriptionKM = subscriptionKM,
            selected = subscriptionKmSelected != null && subscriptionKM.id == subscriptionKmSelected.id,
            timeType = timeType,
            selectAction = KmListGridSelectAction(
                configurationSubscriptionViewModel = configurationSubscriptionViewModel,
                configurationSubscriptionDetailCallbacks = configurationSubscriptionDetailCallbacks
            )
        )
    }
}
