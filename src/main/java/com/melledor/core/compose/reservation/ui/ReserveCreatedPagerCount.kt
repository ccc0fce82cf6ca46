package com.melledor.core.compose.reservation.ui

/**
 * Page count function for the reservation created pager.
 */
object ReserveCreatedPagerCount : () -> Int {
    /**
     * Always two pages, whatever the reservation state.
     */
    override fun invoke(): Int = 2
}
