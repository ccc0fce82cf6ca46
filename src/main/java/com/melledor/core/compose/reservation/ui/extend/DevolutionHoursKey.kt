/*
 * Adapts a key function that takes both index and item to the grid's index-only key lambda by
 * looking up items[i] on each call.
 */
package com.melledor.core.compose.reservation.ui.extend

import com.melledor.core.models.ReserveMonthAvailability

class DevolutionHoursKey(
    private val key: (Int, ReserveMonthAvailability) -> Any,
    private val items: List<ReserveMonthAvailability>,
) : (Int) -> Any {
    override fun invoke(i: Int): Any {
        return this@DevolutionHoursKey.key(i, this@DevolutionHoursKey.items[i])
    }
}
