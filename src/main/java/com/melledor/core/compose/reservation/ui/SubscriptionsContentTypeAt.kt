/*
 * Turns a per-subscription content-type function into one that takes a list index; an index
 * outside the list throws.
 */
package com.melledor.core.compose.reservation.ui

import com.melledor.core.models.SubscriptionCreated

fun subscriptionsContentTypeAt(
    items: List<SubscriptionCreated>,
    contentType: (item: SubscriptionCreated) -> Any
): (index: Int) -> Any = { index -> contentType(items[index]) }
