/*
 * Feeds hand-built RemoteMessage objects to FirebaseMessagingService.onMessageReceived. It checks
 * what NotificationManager posts and which activity each notification's tap intent targets.
 * message packs notification keys and data pairs into one Bundle. deliver creates a fresh service
 * for each message and idles the main looper 500 ms. Two tests instead check that a screen
 * registers its MyBroadcastReceiver only while resumed, and that destroying a screen that was
 * never resumed goes through.
 */
package com.melledor.core.ui.auth

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import com.melledor.core.compose.reservation.bookOnServer
import com.melledor.core.ui.payment_methods.signIn
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.notification.MyBroadcastReceiver
import com.melledor.core.ui.profile.ProfileActivity
import com.melledor.core.ui.reservation.ReserveDetailActivity
import com.melledor.core.ui.support.SupportActivity
import com.melledor.core.webservice.firebase.FirebaseMessagingService
import com.melledor.testing.BackendRule
import com.melledor.testing.idle
import com.melledor.testing.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.melledor.testing.allowNotifications

/** A push message, handed to the app's messaging service the way FCM hands it, shows up as a notification. */
@RunWith(AndroidJUnit4::class)
class PushNotificationTest {

    @get:Rule
    val backend = BackendRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The tests read back, through Robolectric's shadow of this manager, every notification
     * posted.
     */
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun grantNotifications() {
        allowNotifications()
    }

    /** A message with a notification block and data, as FCM delivers it. */
    private fun message(title: String, body: String, vararg data: Pair<String, String>): RemoteMessage {
        // The keys follow the layout RemoteMessage reads from an FCM delivery. The title and body
        // come back as the posted notification's title and text.
        val bundle = Bundle()
        bundle.putString("gcm.n.e", "1")
        bundle.putString("gcm.n.title", title)
        bundle.putString("gcm.n.body", body)
        // The id is built from the title, so "Reserva" gives "m-Reserva".
        bundle.putString("google.message_id", "m-$title")
        // Data pairs go in as plain top-level keys of the same bundle, next to the notification
        // keys.
        data.forEach { (k, v) -> bundle.putString(k, v) }
        return RemoteMessage(bundle)
    }

    private fun deliver(message: RemoteMessage) {
        // create() runs the service's onCreate before the message is handed over. A new service is
        // built for each delivery.
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onMessageReceived(message)
        // Lets work queued on the main looper run before the test reads what was posted.
        idle(500)
    }

    @Test
    fun reservationPushIsPostedAndOpensTheReservation() {
        // Books a real reservation for a signed-in user, so the detail screen opened from the tap
        // has something to load.
        val id = bookOnServer(backend, signIn(backend))
        deliver(message("Reserva", "Tu reserva empieza mañana", "reservationId" to "$id"))

        val posted = shadowOf(notifications).allNotifications
        assertEquals(1, posted.size)
        assertEquals("Reserva", shadowOf(posted[0]).contentTitle.toString())
        assertEquals("Tu reserva empieza mañana", shadowOf(posted[0]).contentText.toString())
        // savedIntent unwraps the PendingIntent into the Intent it would launch, without launching
        // it.
        val tap = shadowOf(posted[0].contentIntent).savedIntent
        assertEquals(ReserveDetailActivity::class.java.name, tap.component?.className)
        assertEquals("$id", tap.getStringExtra("reservationId"))
        val detail = Robolectric.buildActivity(ReserveDetailActivity::class.java, tap).setup().get()
        // The detail screen loads the booking after setup, hence the wait for the "Booking #id"
        // text.
        assertTrue(waitUntil { visibleTexts(detail).any { it.contains("Booking #$id") } })
    }

    @Test
    fun travelPushOpensMainInAFreshTask() {
        deliver(message("Viaje", "Tu viaje ha terminado", "type" to "travel"))

        // single() also fails unless exactly one notification was posted.
        val tap = shadowOf(shadowOf(notifications).allNotifications.single().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        // The flag must be set in the tap intent; the mask keeps other flags from mattering.
        assertTrue(tap.flags and android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    /** On a Turkish device "register" must not uppercase to a dotted "REGİSTER" and lose its screen. */
    @Test
    @Config(qualifiers = "tr-rTR") // sets the Configuration and Locale.getDefault(); Robolectric restores the default after
    fun registerPushOnATurkishDeviceOpensTheProfile() {
        // Confirms that the qualifier took effect, so the delivery below really runs under a
        // Turkish default locale.
        assertEquals("tr", java.util.Locale.getDefault().language)
        deliver(message("Registro", "Completa tu perfil", "type" to "register"))

        val tap = shadowOf(shadowOf(notifications).allNotifications.single().contentIntent).savedIntent
        assertEquals(ProfileActivity::class.java.name, tap.component?.className)
    }

    /** A screen's notification receiver (BaseActivity) listens once, and only while the screen is in front. */
    @Test
    fun aScreenListensForNotificationsOnlyWhileInFront() {
        signIn(backend)
        // Counts the app's registered receivers that are MyBroadcastReceiver instances; the
        // baseline taken next includes the manifest's receiver.
        fun listening() = shadowOf(app).registeredReceivers.count { it.broadcastReceiver is MyBroadcastReceiver }
        // The one the manifest declares.
        val declared = listening()
        val screen = Robolectric.buildActivity(SupportActivity::class.java).setup()
        // setup() resumes the screen and adds exactly one receiver. Pausing removes it, and
        // resuming adds one again rather than a second.
        assertEquals(declared + 1, listening())
        screen.pause()
        assertEquals(declared, listening())
        screen.resume()
        assertEquals(declared + 1, listening())
        screen.pause().stop().destroy()
        assertEquals(declared, listening())
    }

    /** A screen closed before it ever came to the front has no receiver to give back. */
    @Test
    fun aScreenClosedBeforeItShowsClosesCleanly() {
        signIn(backend)
        // Create and destroy with no resume in between. The test passes as long as destroy does
        // not throw.
        Robolectric.buildActivity(SupportActivity::class.java).create().destroy()
    }

    @Test
    fun dataOnlyMessageShowsNothing() {
        val bundle = Bundle()
        bundle.putString("reservationId", "5")
        // Only data and no notification keys, so nothing must be posted.
        deliver(RemoteMessage(bundle))
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }
}
