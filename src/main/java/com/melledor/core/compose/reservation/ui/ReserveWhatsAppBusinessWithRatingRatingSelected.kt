/*
 * File-private callback taking an Int rating, which invoke ignores entirely.
 */
package com.melledor.core.compose.reservation.ui

private object ReserveWhatsAppBusinessWithRatingRatingSelected : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
