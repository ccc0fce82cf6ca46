/*
 * Adapts an (index, item) key function to the grid's position-only key lambda by looking up the
 * item.
 */
package com.melledor.core.compose.reservation.ui.extend

import com.melledor.core.models.ReserveMonthAvailability

class ListHoursFromPickToExtendKey(
    private val key: ((index: Int, item: ReserveMonthAvailability) -> Any),
    private val items: List<ReserveMonthAvailability>
) : (Int) -> Any {
    override fun invoke(position: Int): Any = key(position, items[position])
}
