package com.melledor.core.compose.subscriptions.ui.pages

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melledor.core.compose.subscriptions.viewmodel.ConfigurationSubscriptionViewModel
import com.melledor.core.models.Permanence
import com.melledor.core.ui.theme.AppF2GTheme

@Composable
fun PermanencesRow(
    modifier: Modifier,
    permanences: ArrayList<Permanence>?,
    permanenceSelected: Permanence?,
    timeType: String,
    configurationSubscriptionViewModel: ConfigurationSubscriptionViewModel,
    configurationSubscriptionDetailCallbacks: ConfigurationSubscriptionDetailCallbacks
) {
    LazyRow(
        modifier = modifier, contentPadding = PaddingValues(AppF2GTheme.dimens.size8)
    ) {
        // A null list shows an empty row.
        items(permanences ?: ArrayList()) { permanence ->
            PermanenceItem(permanence, permanence == permanenceSelected, timeType, true, {
                // apply changes this permanence object in place, so originalPriceTemp is set from
                // price before the value is posted. postValue delivers it later on the main
                // thread, not during this click.
                configurationSubscriptionViewModel.selectedPermanence.postValue(permanence.apply {
                    originalPriceTemp = price.toDouble()
                })

                configurationSubscriptionDetailCallbacks.onPermanenceClicked(
                    when {
                        // Only permanences that are renewal banners pass their id. Every other
                        // click passes null.
                        permanence.isOnlyRenewalBanner() -> permanence.id
                        else -> null
                    }
                )
            })
        }
    }
}

@Composable
fun PermanencesGrid(
    modifier: Modifier,
    permanences: ArrayList<Permanence>?,
    permanenceSelected: Permanence?,
    timeType: String,
    configurationSubscriptionViewModel: ConfigurationSubscriptionViewModel,
    configurationSubscriptionDetailCallbacks: ConfigurationSubscriptionDetailCallbacks
) {
    // Same click handling as PermanencesRow, laid out in three fixed columns and with isFromRow
    // set to false.
    LazyVerticalGrid(columns = GridCells.Fixed(3), modifier = modifier) {
        items(permanences ?: ArrayList()) { permanence ->
            PermanenceItem(permanence, permanence == permanenceSelected, timeType, false, {
                configurationSubscriptionViewModel.selectedPermanence.postValue(permanence.apply {
                    originalPriceTemp = price.toDouble()
                })

                configurationSubscriptionDetailCallbacks.onPermanenceClicked(
                    when {
                        permanence.isOnlyRenewalBanner() -> permanence.id
                        else -> null
                    }
                )
            })
        }
    }
}

@Composable
fun PermanenceItem(
    permanence: Permanence?,
    isSelected: Boolean,
    timeType: String,
    isFromRow: Boolean = false,
    onClickPermanence: (Permanence) -> Unit
) {
    if (isSelected) PermanenceSelected(onClickPermanence, permanence, timeType, isFromRow)
    else PermanenceNoSelected(onClickPermanence, permanence, timeType, isFromRow)
}
