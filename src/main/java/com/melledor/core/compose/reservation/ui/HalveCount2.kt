/*
 * Halves its input the same way as HalveCount: 7 gives 3, and 1 gives 0.
 */
package com.melledor.core.compose.reservation.ui

object HalveCount2 : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return p1 / 2
    }
}
