package com.melledor.core.compose.reservation

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.backend.Backend
import com.melledor.core.R
import com.melledor.core.ui.payment_methods.clickOn
import com.melledor.core.ui.payment_methods.signIn
import com.melledor.core.ui.payment_methods.subscribeOnServerAnswer
import com.melledor.core.compose.reservation.ui.DateInfo
import com.melledor.core.compose.reservation.ui.toDateFormat0
import com.melledor.core.ui.reservation.ReserveDetailActivity
import com.melledor.core.ui.reservation.StartRentalOrShowQR
import com.melledor.core.ui.reservation.ReservesAndSubscriptionsFragment
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.utils.PermissionUtil
import com.melledor.testing.BackendRule
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.format.DateTimeFormatter

/**
 * The bookings of the user: the list of bookings, the detail of one, a payment's
 * receipt downloaded from it. The booking
 * is made beforehand on the backend stand-in, as another session of the user would have made it:
 * category 31 ("Economy") from branch 11 (Madrid Atocha), paid.
 */
@RunWith(AndroidJUnit4::class)
class BookingDetailTest {

    @get:Rule(order = 0)
    val backend = BackendRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    // ---- the list of bookings

    @Test
    fun myBookingsListsTheBookingAndOpensItsDetail() {
        val id = bookOnServer(backend, signIn(backend))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup(), and so before onCreate, so the fragment's views inflate
        // with the app theme.
        controller.get().setTheme(R.style.MelledorTheme)
        val host = controller.setup().get()
        // commitNow adds the fragment synchronously, so the waits below start with it in place.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ReservesAndSubscriptionsFragment()).commitNow()
        compose.waitForText("#$id")

        clickOn(host.window.decorView, "#$id")
        // The peek leaves the started intent in place until nextStartedActivity takes it.
        compose.waitOn("the booking's detail") { shadowOf(host).peekNextStartedActivity() != null }
        val next = shadowOf(host).nextStartedActivity
        assertEquals(ReserveDetailActivity::class.java.name, next.component?.className)
        assertEquals(id, next.getIntExtra("reservationId", 0))
    }

    @Test
    fun myBookingsShowsASubscriptionsDates() {
        // Subscribing charges a payment, so charges are made to succeed first.
        Backend.payments = Backend.Payments.PAID
        val token = signIn(backend)
        // The subscription's id is the trimmed second part of the answer, and it is used to fetch
        // the subscription from the server.
        val id = subscribeOnServerAnswer(backend, token, at(TUESDAY)).second.trim()
        val subscription = JSONObject(callServer(backend, token, "GET", "v1/subscription/$id/user"))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.MelledorTheme)
        controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, ReservesAndSubscriptionsFragment()).commitNow()

        // The expected dates are formatted with the same toDateFormat0 the list uses, from the
        // server's own start and finish.
        val dates = listOf(subscription.getLong("dateStart").toDateFormat0(), subscription.getLong("dateFinish").toDateFormat0())
        compose.waitOn("the subscription's dates") { shownTexts().let { t -> listOf(t.getOrNull(t.indexOf("Start date") + 1), t.getOrNull(t.indexOf("End date") + 1)) == dates } }
    }

    // ---- the detail of one

    @Test
    fun bookingDetailShowsTheBookingFromTheServer() {
        // A three-day booking with a home-delivery service (type HOD) and its address, which must
        // show under additional services.
        val id = bookOnServer(backend, signIn(backend), days = 3, services = """[{"type":{"code":"HOD"},"deliveryAddress":"Calle Mayor 1, Madrid"}]""")
        val intent = Intent(ApplicationProvider.getApplicationContext(), ReserveDetailActivity::class.java)
            .putExtra("reservationId", id)
        Robolectric.buildActivity(ReserveDetailActivity::class.java, intent).setup()

        compose.waitForText("Booking #$id")
        compose.waitForText("Madrid Atocha")
        // What was paid, tax in, as the price and the payment's row show it.
        compose.waitOn("the total paid") { shownTexts().let { "Total paid" in it && it.getOrNull(it.indexOf("Total paid") + 1) == it.getOrNull(it.indexOf("Price") + 1) } }
        assertFalse("no operator change", shownTexts().contains("Your booking has been modified"))
        // The home delivery under ADDITIONAL SERVICES: its name and its address.
        compose.waitOn("the home delivery") { shownTexts().let { "Calle Mayor 1, Madrid" in it && it.getOrNull(it.indexOf("Calle Mayor 1, Madrid") - 1) == "Home delivery" } }
    }

    @Test
    fun modifiedBookingsNoticeOpensItsChangeLog() {
        val id = bookOnServer(backend, signIn(backend))
        // The return is moved on the server as the operator would move it. The detail must then
        // show the modification notice.
        backend.backend.operatorMovesReturn(id, at(TUESDAY.plusDays(3)))
        val intent = Intent(ApplicationProvider.getApplicationContext(), ReserveDetailActivity::class.java)
            .putExtra("reservationId", id)
        val activity = Robolectric.buildActivity(ReserveDetailActivity::class.java, intent).setup().get()

        compose.waitForText("Your booking has been modified")
        clickOn(activity.window.decorView, "Your booking has been modified")
        compose.waitForText("Return moved by the operator to " + TUESDAY.plusDays(3).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + " 10:00")
    }

    @Test
    fun handOverQrSheetReadsAsASentence() {
        val token = signIn(backend)
        Backend.payments = Backend.Payments.PAID
        // This books vehicle 65 directly through the v1.2 endpoint, not a category. The answer's
        // trimmed body is the booking id.
        val id = callServer(backend, token, "POST", "v1.2/reserve/vehicle/65?dateStart=${at(TUESDAY)}&dateFinish=${at(TUESDAY.plusDays(2))}", "{}").trim().toInt()
        val intent = Intent(ApplicationProvider.getApplicationContext(), ReserveDetailActivity::class.java)
            .putExtra("reservationId", id)
        val activity = Robolectric.buildActivity(ReserveDetailActivity::class.java, intent).setup().get()
        compose.waitForText("Booking #$id")

        // What "Start rental" does at the pick-up time of 1111-BCD, a vehicle opened with its keys.
        StartRentalOrShowQR(activity).invoke()
        compose.waitForText("Scan the QR code 1111-BCD on the vehicle to open it")
    }

    @Test
    fun tappingADateBlockReachesWhatItWasGiven() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.MelledorTheme)
        val host = controller.setup().get()
        var taps = 0
        // The host's content is replaced by a single DateInfo block, whose click lambda counts the
        // taps.
        host.setContent { F2GTheme { DateInfo("Pick-up", "12/05/2026", "10:00", { taps++ }, Modifier) } }
        compose.waitForText("12/05/2026")

        clickOn(host.window.decorView, "12/05/2026")
        // One click must reach the given lambda exactly once.
        assertEquals(1, taps)
    }

    // ---- a payment's receipt

    @Test
    fun receiptOfAPaymentIsDownloadedFromTheDetail() {
        val id = bookOnServer(backend, signIn(backend))
        val app = ApplicationProvider.getApplicationContext<Application>()
        // File permissions are granted up front, so the download starts without a permission
        // request.
        shadowOf(app).grantPermissions(*PermissionUtil.permissionsFile())
        val intent = Intent(app, ReserveDetailActivity::class.java).putExtra("reservationId", id)
        val activity = Robolectric.buildActivity(ReserveDetailActivity::class.java, intent).setup().get()
        compose.waitForText("Booking #$id")

        // The receipt's icon sits on the same row as the booking's title.
        tapIconBeside(activity.window.decorView, "Booking #$id")
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        compose.waitOn("the receipt's download") { downloads.requestCount == 1 }
        // The request is looked up under ids 0 and 1. firstNotNullOf throws if neither holds one.
        val url = (0L..1L).firstNotNullOf { downloads.getRequest(it) }.let { shadowOf(it).uri.toString() }
        // The receipt must come from the backend's own base URL and be a PDF.
        assertTrue(url, url.startsWith(backend.backend.baseUrl()) && url.endsWith(".pdf"))
    }

    /** Taps the icon button (the narrowest tap target without words) on the row of the given text. */
    private fun tapIconBeside(root: View, text: String) {
        val nodes = ArrayList<SemanticsNode>()
        // Every semantics node of every Compose root under the view is collected into one flat
        // list.
        fun walk(node: SemanticsNode) { nodes.add(node); node.children.forEach { walk(it) } }
        fun walk(v: View) {
            if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        // Positions, not bounds: the row may lie below the fold of the scrolled detail.
        fun middle(node: SemanticsNode) = node.positionInRoot.y + node.size.height / 2
        // The row is the first node whose text equals the given text exactly.
        val row = nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        nodes.filter {
            // Candidates must be clickable, carry no text of their own, and have their vertical
            // middle within the row's span. minBy takes the narrowest one and throws if none
            // qualifies.
            it.config.getOrNull(SemanticsActions.OnClick) != null && middle(it) in row.positionInRoot.y..row.positionInRoot.y + row.size.height &&
                it.config.getOrNull(SemanticsProperties.Text) == null
        }.minBy { it.size.width }.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
