/*
 * Sends the given string on, unchanged, to the detail callbacks' onWhatsAppMessage.
 */
package com.melledor.core.compose.reservation.ui

/**
 * Handler for WhatsApp message action.
 */
class WhatsAppMessageHandler(
    private val callbacks: ReserveCreatedDetailCallbacks
) : (String) -> Unit {
    override fun invoke(it: String) {
        callbacks.onWhatsAppMessage(it)
    }
}
