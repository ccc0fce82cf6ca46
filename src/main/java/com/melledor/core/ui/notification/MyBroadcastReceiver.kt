/*
 * Posts a system notification for each broadcast it receives, using the "title" and "message"
 * extras as its text and the "type" extra to pick which screen a tap opens. All incoming extras
 * are copied onto the target intent, so that screen gets the same data the broadcast carried. Each
 * call also registers the notification channel again. On Android 13 and above, nothing is posted
 * unless the notification permission has been granted.
 */
package com.melledor.core.ui.notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.melledor.core.R
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.profile.ProfileActivity
import com.melledor.core.ui.rental.RentalDetailTabsActivity
import com.melledor.core.ui.reservation.ReserveDetailActivity

class MyBroadcastReceiver : BroadcastReceiver() {

    companion object {
        const val CHANNEL_ID = "com.melledor"
        const val CHANNEL_NAME = "melledor_notification_channel_01"
        const val CHANNEL_DESCRIPTION = "melledor_notifications"
    }

    override fun onReceive(context: Context, intent: Intent) {

        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance).apply {
            description = CHANNEL_DESCRIPTION
        }

        // The value is compared with string literals by equality, so a missing "type" or a value
        // that is not one of these strings falls through to a bare Intent with no target
        // component.
        val source = when (intent.extras?.get("type")) {
            "RESERVATION" -> Intent(
                context,
                ReserveDetailActivity::class.java
            ).apply { intent.extras?.let { putExtras(it) } }
            "RENTAL" -> Intent(
                context,
                RentalDetailTabsActivity::class.java
            ).apply { intent.extras?.let { putExtras(it) } }
            "REGISTER" -> Intent(
                context,
                ProfileActivity::class.java
            ).apply { intent.extras?.let { putExtras(it) } }
            "TRAVEL" -> Intent(
                context,
                MainActivity::class.java
            ).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                // CLEAR_TASK together with NEW_TASK clears the existing task, so MainActivity
                // starts as the only screen in it.
                intent.extras?.let { putExtras(it) } }
            "CORPORATENETWORK" -> Intent(
                context,
                ProfileActivity::class.java
            ).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.extras?.let { putExtras(it) }
                // This is set after the incoming extras are copied, so it overrides any "tab"
                // extra the broadcast carried.
                this.putExtra("tab", "tab4")}
            else -> Intent()
        }


        // The request code is always 1 and FLAG_UPDATE_CURRENT is set, so a new broadcast for the
        // same target activity updates the extras of the existing PendingIntent. FLAG_IMMUTABLE
        // means the system cannot change the intent later.
        val pendingIntent = PendingIntent.getActivity(context, 1, source, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(intent.getStringExtra("title"))
            .setContentText(intent.getStringExtra("message"))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(intent.getStringExtra("message"))
            )

        val notificationCompat = NotificationManagerCompat.from(context)
        // Creating a channel whose id already exists does not make a duplicate, so calling this on
        // every broadcast is harmless.
        notificationCompat.createNotificationChannel(channel)

        // POST_NOTIFICATIONS only exists from Android 13 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The notification is dropped silently here, but the channel has already been
                // created.
                return
            }
        }
        // The id is always 0, so each new notification replaces the one shown before instead of
        // stacking.
        notificationCompat.notify(0, builder.build())
    }
}
