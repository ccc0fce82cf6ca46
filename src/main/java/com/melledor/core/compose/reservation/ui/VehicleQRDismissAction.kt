/*
 * Wraps a dismiss lambda so that each call to this object runs it.
 */
package com.melledor.core.compose.reservation.ui

class VehicleQRDismissAction(private val onDismiss: ()->Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
