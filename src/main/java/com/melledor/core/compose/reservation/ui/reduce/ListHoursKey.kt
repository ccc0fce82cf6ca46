/*
 * Builds lazy-grid item keys by passing the index and items[index] to key; an index outside items
 * throws.
 */
package com.melledor.core.compose.reservation.ui.reduce

import com.melledor.core.models.ReserveMonthAvailability

internal class ListHoursKey(
    private val key: ((index: Int, item: ReserveMonthAvailability) -> Any),
    val items: List<ReserveMonthAvailability>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
