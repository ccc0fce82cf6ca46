/*
 * Forwards a phone string to the activity's WhatsApp navigation as a callback.
 */
package com.melledor.core.ui.reservation

class GoToWhatsApp(private val activity: ReserveDetailActivity): Function1<String, Unit> {
    override fun invoke(phone: String) {
        activity.goToWhatsApp(phone)
    }
}
