/*
 * Singleton callback that takes a string and discards it with no effect.
 */
package com.melledor.core.compose.reservation.ui

object EmptyStringAction: (String) -> Unit {
    override fun invoke(p1: String) {

    }
}
