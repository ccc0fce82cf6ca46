package com.melledor.core.ui.payment_methods

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
 * G3: the menu's payments screen lists the payments month by month and downloads a receipt.
 * G4: an unpaid payment of that list is paid with the default card.
 */
@RunWith(AndroidJUnit4::class)
class MyPaymentsActivityTest {

    @get:Rule
    val backend = BackendRule()

    private fun open(): MyPaymentsActivity {
        val activity = Robolectric.buildActivity(MyPaymentsActivity::class.java).setup().get()
        repeat(4) { idle(500) }
        // The first month is open; laying the list out loads its payments.
        layOut(activity.findViewById(R.id.my_payments_list))
        repeat(4) { idle(500) }
        layOut(activity.findViewById(R.id.my_payments_list))
        return activity
    }

    private fun tap(activity: MyPaymentsActivity, payment: Payment) {
        val list = activity.findViewById<RecyclerView>(R.id.my_payments_list)
        // Row 0 is the month's header, its payments follow.
        val position = activity.listMonthsPayment[0].items.indexOf(payment) + 1
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cardview_payment).performClick()
        repeat(4) { idle(500) }
    }

    private fun payments(activity: MyPaymentsActivity): List<Payment> = activity.listMonthsPayment[0].items

    @Test
    fun paidPaymentsOfTheMonthAreListedAndTheirReceiptDownloads() {
        signIn(backend)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(*PermissionUtil.permissionsFile())
        val activity = open()

        val paid = payments(activity).first { it.state == "PAI" }
        assertTrue(visibleTexts(activity).any { it.contains("#${paid.rentalId}") })

        tap(activity, paid)

        val downloads = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        assertTrue(downloads.getRequest(0).uri.toString().startsWith(backend.backend.baseUrl()))
    }

    private fun payUnpaid(): Pair<MyPaymentsActivity, Payment> {
        val token = signIn(backend)
        // A subscription made elsewhere whose first charge was declined: its payment is unpaid.
        assertEquals(406, subscribeOnServer(backend, token))
        val activity = open()
        val unpaid = payments(activity).first { it.state == "UNP" }

        tap(activity, unpaid)
        val sheet = activity.supportFragmentManager.findFragmentByTag("MyPayments") as RealizePaymentDetailFragment
        repeat(4) { idle(500) }
        sheet.requireView().findViewById<View>(R.id.realize_payment_button).performClick()
        repeat(6) { idle(500) }
        return activity to unpaid
    }

    @Test
    fun unpaidPaymentIsPaidWithTheDefaultCard() {
        Backend.payments = Backend.Payments.PAID

        val (activity, unpaid) = payUnpaid()

        assertEquals("PAI", payments(activity).first { it.id == unpaid.id }.state)
        assertEquals("PAI", payments(open()).first { it.id == unpaid.id }.state)
    }

    @Test
    fun declinedPaymentStaysUnpaidAndSaysWhy() {
        val (activity, unpaid) = payUnpaid()

        assertTrue(latestDialogText().contains("Your card was declined."))
        assertEquals("UNP", payments(activity).first { it.id == unpaid.id }.state)
    }
}
