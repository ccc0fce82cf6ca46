/*
 * Turns a per-subscription key function into one that takes a list index.
 */
package com.melledor.core.compose.reservation.ui

import com.melledor.core.models.SubscriptionCreated

fun subscriptionsKeyAt(
    items: List<SubscriptionCreated>,
    key: (item: SubscriptionCreated) -> Any
): (index: Int) -> Any = { index -> key(items[index]) }
