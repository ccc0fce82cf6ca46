package com.melledor.core.compose.reservation.ui.extend

import com.melledor.core.models.ReserveMonthAvailability

/**
 * Returning null puts every hour cell under the same default content type.
 */
class ListHoursFromPickToExtendContentType(
    private val items: List<ReserveMonthAvailability>
): (Int) -> Any? {
    // Items have no content type; the lookup only checks the position.
    override fun invoke(position: Int): Any? {
        items[position]
        return null
    }
}
