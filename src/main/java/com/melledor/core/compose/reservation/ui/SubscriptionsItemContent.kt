/*
 * Renders one subscription row of a lazy list by index in two ways: through a lambda builder and
 * through a class with a composable invoke. Both read the item at that index, so an index outside
 * the list throws. Both then pass the user location and a remembered, wrapped detail callback to
 * SubscriptionItem.
 */
package com.melledor.core.compose.reservation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.melledor.core.models.SubscriptionCreated
import com.google.android.gms.maps.model.LatLng

fun subscriptionsItemContent(
    items: List<SubscriptionCreated>,
    userLocation: LatLng,
    onSubscriptionDetail: (subscriptionId: Int, online: Boolean) -> Unit
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val item = items[index]
    val forwardCallback = remember(onSubscriptionDetail) {
        // Keyed on the callback, so a new wrapper is built only when a different callback instance
        // is passed.
        forwardSubscriptionDetail(
            onSubscriptionDetail
        )
    }
    SubscriptionItem(
        subscription = item,
        userLocation = userLocation,
        onSubscriptionDetail = forwardCallback
    )
}

class SubscriptionsItemContent(
    private val items: MutableList<SubscriptionCreated>,
    private val userLocation: LatLng?,
    private val onSubscriptionDetail: (SubscriptionCreated, LatLng?) -> Unit,
    private val resource: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        SubscriptionItem(
            items[index],
            userLocation,
            onSubscriptionDetail = remember(onSubscriptionDetail) { SubscriptionDetailCallback(onSubscriptionDetail) },
        )
    }
}
