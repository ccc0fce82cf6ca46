/*
 * Draws one row of a lazy list of SubscriptionKM entries. The list passes only an index, and the
 * row reads its item from the list captured at construction. The row is marked selected only when
 * a selection exists and its id matches, so a null selection highlights nothing. A tap goes
 * through KmListRowsSelectAction, which stores the selection and then asks the detail callbacks to
 * update the subscription.
 */
package com.melledor.core.compose.subscriptions.ui.pages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.melledor.core.compose.subscriptions.viewmodel.ConfigurationSubscriptionViewModel
import com.melledor.core.models.SubscriptionKM

internal class KmListRowsItemContent(
    private val items: List<Any>,
    private val subscriptionKmSelected: SubscriptionKM?,
    private val timeType: String,
    private val configurationSubscriptionViewModel: ConfigurationSubscriptionViewModel,
    private val configurationSubscriptionDetailCallbacks: ConfigurationSubscriptionDetailCallbacks
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        // Any element that is not a SubscriptionKM makes this cast throw, and an out-of-range
        // index throws as well.
        val subscriptionKM = items[index] as SubscriptionKM
        // Unlike the grid cell, each row asks for fillMaxWidth so it spans the full list width.
        SubscriptionKMItem(
            subscriptionKM = subscriptionKM,
            selected = subscriptionKmSelected != null && subscriptionKM.id == subscriptionKmSelected.id,
            timeType = timeType,
            fillMaxWidth = true,
            selectAction = KmListRowsSelectAction(
                configurationSubscriptionViewModel = configurationSubscriptionViewModel,
                configurationSubscriptionDetailCallbacks = configurationSubscriptionDetailCallbacks
            )
        )
    }
}
