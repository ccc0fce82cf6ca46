/*
 * Content-type lambda for the hours grid: it reads items[i], so an out-of-range index throws, then
 * returns null.
 */
package com.melledor.core.compose.reservation.ui.extend

import com.melledor.core.models.ReserveMonthAvailability

class DevolutionHoursContentType(
    private val items: List<ReserveMonthAvailability>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        items[i]
        return null
    }
}
