/*
 * Another singleton callback with no arguments whose invoke has no effect.
 */
package com.melledor.core.compose.reservation.ui

data object EmptyAction2 : () -> Unit {
    override fun invoke() {

    }
}
