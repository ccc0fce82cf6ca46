/*
 * File-private no-argument callback object whose invoke does nothing when called.
 */
package com.melledor.core.compose.reservation.ui

private object VehicleOwnerAction : () -> Unit {
    override fun invoke() {
    }
}
