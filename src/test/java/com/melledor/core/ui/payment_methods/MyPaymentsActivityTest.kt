/*
 * Walks the payments screen with Robolectric against the test backend. open waits until the month
 * groups load and lays out the list. When the first month has no items yet, it taps that month's
 * header twice so its payments load. tap clicks a payment's card by its adapter position.
 * payUnpaid subscribes on the server to get an unpaid payment, then sets the static
 * Backend.payments to choose how the payment ends. It then opens the sheet, may pick another card,
 * pays, and waits until the sheet is gone or its progress is hidden.
 */
package com.melledor.core.ui.payment_methods

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.backend.Backend
import com.melledor.core.R
import com.melledor.core.models.Payment
import com.melledor.core.ui.my_payments.MyPaymentsActivity
import com.melledor.core.ui.my_payments.RealizePaymentDetailFragment
import com.melledor.core.utils.PermissionUtil
import com.melledor.testing.BackendRule
import com.melledor.testing.idle
import com.melledor.testing.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The menu's payments screen lists the payments month by month and downloads a receipt.
 * An unpaid payment of that list is paid with the card picked in its sheet.
 */
@RunWith(AndroidJUnit4::class)
class MyPaymentsActivityTest {

    @get:Rule
    val backend = BackendRule()

    private fun open(): MyPaymentsActivity {
        val activity = Robolectric.buildActivity(MyPaymentsActivity::class.java).setup().get()
        // The list can only be tapped once the activity has filled its month groups.
        waitUntil("the months with payments") { activity.listMonthsPayment.isNotEmpty() }
        val list = activity.findViewById<RecyclerView>(R.id.my_payments_list)
        layOut(list)
        // The newest month comes open; tapping it closes it and tapping again loads its payments.
        if (activity.listMonthsPayment[0].items.isEmpty()) {
            repeat(2) {
                list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
                // Settling after each tap lets one toggle finish before the next starts.
                settle(500)
            }
            waitUntil("the month's payments") { activity.listMonthsPayment[0].items.isNotEmpty() }
            layOut(list)
        }
        return activity
    }

    private fun tap(activity: MyPaymentsActivity, payment: Payment) {
        val list = activity.findViewById<RecyclerView>(R.id.my_payments_list)
        // Row 0 is the month's header, its payments follow.
        val position = activity.listMonthsPayment[0].items.indexOf(payment) + 1
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cardview_payment).performClick()
        settle(2000)
    }

    private fun payments(activity: MyPaymentsActivity): List<Payment> = activity.listMonthsPayment[0].items

    @Test
    fun paidPaymentsOfTheMonthAreListedAndTheirReceiptDownloads() {
        signIn(backend)
        // Grants every permission PermissionUtil lists for files before the screen opens.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(*PermissionUtil.permissionsFile())
        val activity = open()

        val paid = payments(activity).firstOrNull { it.state == "PAI" }
            ?: throw AssertionError("first month: ${activity.listMonthsPayment.map { g -> g.title + ": " + g.items.map { it.state } }}")
        assertTrue(visibleTexts(activity).any { it.contains("#${paid.rentalId}") })

        tap(activity, paid)
        waitUntil("the receipt's download") { shadowOf(activity.getSystemService(DownloadManager::class.java)).requestCount > 0 }

        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        // The message carries the shown texts and the latest dialog, to tell why the count
        // differs; exactly one request is expected.
        assertEquals("${visibleTexts(activity)} / ${latestDialogText()}", 1, downloads.requestCount)
        // The receipt is requested from the test backend's own base URL.
        assertTrue(shadowOf(downloads.getRequest(0)).uri.toString().startsWith(backend.backend.baseUrl()))
    }

    private fun payUnpaid(billing: Backend.Payments, card: Int = 0): Pair<MyPaymentsActivity, Payment> {
        val token = signIn(backend)
        // A subscription made elsewhere whose first charge was declined: its payment is unpaid.
        assertEquals(406, subscribeOnServer(backend, token))
        // Set after subscribing, so it only decides the outcome of the payment made from the
        // sheet.
        Backend.payments = billing
        val activity = open()
        val unpaid = payments(activity).firstOrNull { it.state == "UNP" }
            ?: throw AssertionError("first month: ${activity.listMonthsPayment.map { g -> g.title + ": " + g.items.map { it.state } }}")

        tap(activity, unpaid)
        val sheet = activity.supportFragmentManager.findFragmentByTag("MyPayments") as RealizePaymentDetailFragment
        settle(2000)
        val pay = sheet.requireView().findViewById<View>(R.id.realize_payment_button)
        // The pay button is polled until enabled before the card checks below.
        waitUntil("a card to pay with") { pay.isEnabled }
        // The cards loaded: the selector's error message stays hidden.
        assertEquals(View.GONE, sheet.requireView().findViewById<View>(R.id.user_payments_error_message).visibility)
        if (card > 0) {
            // Another card swiped to and tapped: it becomes the default, the sheet reloads them.
            val cards = sheet.requireView().findViewById<ViewPager2>(R.id.payments_view_pager).apply { setCurrentItem(card, false) }.getChildAt(0) as RecyclerView
            layOut(cards)
            cards.findViewHolderForAdapterPosition(card)!!.itemView.findViewById<View>(R.id.item_layout).performClick()
            settle(2000)
            waitUntil("a card to pay with") { pay.isEnabled }
        }
        pay.performClick()
        // Either ending counts as the answer: the sheet removed, or its progress indicator no
        // longer visible.
        waitUntil("the payment's answer") { !sheet.isAdded || sheet.view?.findViewById<View>(R.id.realize_payment_progress)?.visibility != View.VISIBLE }
        return activity to unpaid
    }

    @Test
    fun unpaidPaymentIsPaidWithTheCardPickedAndNamesIt() {
        val (activity, unpaid) = payUnpaid(Backend.Payments.PAID, card = 1)

        // Checked in the list the activity holds and again after reopening, where the card used is
        // named too; card 1 is expected to be the mastercard ending 4444.
        assertEquals("PAI", payments(activity).first { it.id == unpaid.id }.state)
        assertEquals("PAI" to "mastercard **** 4444", payments(open()).first { it.id == unpaid.id }.let { it.state to it.cardInfo })
    }

    @Test
    fun declinedPaymentStaysUnpaidAndSaysWhy() {
        val (activity, unpaid) = payUnpaid(Backend.Payments.UNPAID)

        // The dialog text is also the assertion message, so a failure shows what was said.
        assertTrue(latestDialogText(), latestDialogText().contains("Your card was declined."))
        assertEquals("UNP", payments(activity).first { it.id == unpaid.id }.state)
    }
}
