package com.melledor.core.compose.reservation.ui.reduce

import com.melledor.core.models.ReserveMonthAvailability

/**
 * Every cell reports a null content type, so all cells count as one type.
 */
internal class ListHoursContentType(
    val items: List<ReserveMonthAvailability>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The item is still read, so an out-of-range index fails here
        items[index]
        return null
    }
}
