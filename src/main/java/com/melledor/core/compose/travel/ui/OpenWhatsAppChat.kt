package com.melledor.core.compose.travel.ui

import android.content.Intent
import android.net.Uri
import com.melledor.core.di.AppBuildConfiguration

/**
 * Receives a message text and opens a WhatsApp chat with the vehicle's support phone.
 */
internal class OpenWhatsAppChat(private val fragment: RentalInTravelFragment) : (String) -> Unit {
  override operator fun invoke(message: String) {
    // Falls back to the configured support number when the vehicle has no WhatsApp business phone
    val supportPhone: String = fragment.vehicleVM.vehicle.value?.whatsAppBusinessPhone?.supportPhone ?: AppBuildConfiguration.VALUE_PHONE_SUPPORT
    val intent = Intent(Intent.ACTION_VIEW)
    // The phone is joined as given and the text is URL-encoded: phone 123 and text hi give .../send?phone=123&text=hi.
    intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + supportPhone + "&text=" + Uri.encode(message)))
    fragment.startActivity(intent)
  }
}
