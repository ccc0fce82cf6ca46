package com.melledor.core.compose.subscriptions.ui.pages

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items as gridItems
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melledor.core.compose.subscriptions.viewmodel.ConfigurationSubscriptionViewModel
import com.melledor.core.models.SubscriptionKM

/**
 * One bundle of click handlers, handed unchanged to every KmListItem in the row or grid.
 */
data class ConfigurationSubscriptionDetailCallbacks(
    val onClickKmSubscription: (SubscriptionKM) -> Unit,
    val onClickMultipleKmSubscription: (List<SubscriptionKM>) -> Unit,
    val onClickChangeOptions: (SubscriptionKM) -> Unit,
    val onClickItemDrawer: (SubscriptionKM, DrawerConfig) -> Unit,
    val onClickSubscriptionButton: () -> Unit,
    val onClickActionButton: () -> Unit,
    val onClickMultipleKMSubscriptionRow: () -> Unit,

    )

sealed class PanelState {
    data object Collapsed : PanelState()
    data object Expanded : PanelState()

}

/**
 * Same items as KmListGrid but in one horizontal row. Every item gets the same km as the selection
 * and the same timeType, so a null km means no item is passed a selection.
 */
@Composable
fun KmListRows(
    modifier: Modifier,
    list: ArrayList<SubscriptionKM>?,
    km: SubscriptionKM?,
    timeType: String,
    configurationSubscriptionViewModel: ConfigurationSubscriptionViewModel,
    configurationSubscriptionDetailCallbacks: ConfigurationSubscriptionDetailCallbacks,
) {
    LazyRow(modifier = modifier) {
        // A missing list is shown as an empty row
        val _list = list ?: arrayListOf()
        items(_list) { item ->
            KmListItem(
                item = item,
                selectedKM = km,
                timeFrame = timeType,
                configurationSubscriptionViewModel,
                configurationSubscriptionDetailCallbacks
            )
        }
    }
}

@Composable
fun KmListGrid(
    modifier: Modifier,
    list: ArrayList<SubscriptionKM>?,
    km: SubscriptionKM?,
    timeType: String,
    configurationSubscriptionViewModel: ConfigurationSubscriptionViewModel,
    configurationSubscriptionDetailCallbacks: ConfigurationSubscriptionDetailCallbacks,

) {
    // Always three columns whatever the screen width, so a list of 7 fills rows of 3, 3 and 1.
    LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = modifier) {
        // A missing list is shown as an empty grid
        val _list = list ?: arrayListOf()
        gridItems(_list) { item ->
            KmListItem(
                item = item,
                selectedKM = km,
                timeFrame = timeType,
                configurationSubscriptionViewModel,
                configurationSubscriptionDetailCallbacks
            )
        }
    }
}

@Composable
fun SubscriptionKMItem(
    km: SubscriptionKM?,
    isSelected: Boolean,
    timeType: String,
    isFromRow: Boolean = false,
    onClickKmSubscription: (SubscriptionKM) -> Unit
) {
    // Exactly one of the two variants is shown. km may be null here and is passed on unchanged, as
    // is isFromRow.
    if (isSelected) {
        SubscriptionKMSelected(onClickKmSubscription, km, timeType, isFromRow)
    } else {
        SubscriptionKMNoSelected(onClickKmSubscription, km, timeType, isFromRow)
    }
}
