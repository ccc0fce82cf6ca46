/*
 * Turns a per-subscription content-type function into one that looks up its subscription by list
 * index.
 */
package com.melledor.core.compose.reservation.ui

import com.melledor.core.models.SubscriptionCreated

class SubscriptionsItemsContentType(
    private val contentType: (SubscriptionCreated?) -> Any,
    private val items: MutableList<SubscriptionCreated>
) :
    Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        // An out-of-range index throws, so contentType is never given null here.
        return contentType.invoke(items[index])
    }
}
