/*
 * Turns each incoming push message into an in-app broadcast that carries the notification's title
 * and body as extras. A single type extra is chosen from the data map by testing keys in a fixed
 * order: reservation id, then rental id, then the corporate network key, then an explicit type. If
 * none of these is present, a fixed default type is used. For the first three cases, the matching
 * value is copied under its own key, and the message id is added after the type choice.
 */
package com.melledor.core.webservice.firebase

import android.content.Intent

import com.google.firebase.messaging.RemoteMessage

import java.util.Locale

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    companion object {
        const val NOTIFICATION_BROADCAST = "notificationBroadcast"
        const val RESERVATION_NOTIFICATION = "RESERVATION"
        const val RENTAL_NOTIFICATION = "RENTAL"
        const val TRAVEL_NOTIFICATION = "TRAVEL"
        const val REGISTER_NOTIFICATION = "REGISTER"
        const val REGISTER_VAL_NOTIFICATION = "REGISTERVAL"
        const val CORPORATES_NOTIFICATION = "CORPORATENETWORK"
        /**
         * Extra keys read by receivers of the broadcast; TYPE is also the data key checked in the
         * fourth branch below.
         */
        private const val TYPE = "type"
        private const val TITLE = "title"
        private const val MESSAGE = "message"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A data-only message with no notification block produces no broadcast at all.
        if (remoteMessage.notification != null) {
            val title: String? = remoteMessage.notification?.title
            val body: String? = remoteMessage.notification?.body
            Intent(NOTIFICATION_BROADCAST).let { intent ->
                intent.putExtra(TITLE, title)
                intent.putExtra(MESSAGE, body)
                // The first matching key wins, so a message carrying both reservationId and
                // rentalId is tagged RESERVATION and only reservationId is copied.
                if (remoteMessage.data.containsKey("reservationId")) {
                    intent.putExtra(TYPE, RESERVATION_NOTIFICATION)
                    intent.putExtra("reservationId", remoteMessage.data["reservationId"])
                } else if (remoteMessage.data.containsKey("rentalId")) {
                    intent.putExtra(TYPE, RENTAL_NOTIFICATION)
                    intent.putExtra("rentalId", remoteMessage.data["rentalId"])
                } else if (remoteMessage.data.containsKey(CORPORATES_NOTIFICATION)) {
                    intent.putExtra(TYPE, CORPORATES_NOTIFICATION)
                    intent.putExtra(CORPORATES_NOTIFICATION, remoteMessage.data[CORPORATES_NOTIFICATION])
                } else if (remoteMessage.data.containsKey(TYPE)) {
                    // Uppercased with the root locale so it lines up with the upper-case
                    // constants above.
                    intent.putExtra(
                        TYPE,
                        remoteMessage.data[TYPE]?.uppercase(Locale.ROOT)
                    )
                } else {
                    // Fallback type used when the data map holds none of the four keys tested
                    // above, including when it is empty.
                    intent.putExtra(TYPE, "LIDAR")
                }
                // Placed after the branch chain, so every broadcast carries it, whichever type was
                // chosen.
                intent.putExtra("google.message_id", remoteMessage.messageId)
                // Every receiver registered for NOTIFICATION_BROADCAST gets it; this method itself
                // shows nothing.
                // Addressed to this app: since API 26 a receiver declared in the manifest gets no
                // implicit broadcast.
                intent.setPackage(applicationContext.packageName)
                applicationContext.sendBroadcast(intent)
            }
        }
    }
}
