/*
 * Halves an integer with truncating division: 5 gives 2, and -5 gives -2.
 */
package com.melledor.core.compose.reservation.ui

object HalveCount: (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return p1 / 2
    }
}
