package com.melledor.core.compose.reservation

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.recyclerview.widget.RecyclerView
import com.melledor.backend.Backend
import androidx.lifecycle.ViewModelProvider
import com.melledor.core.R
import com.melledor.core.compose.payments.viewmodel.ReduceOrExtendReserveVM
import com.melledor.core.compose.reservation.ui.reduce.ReduceReserveActivity
import com.melledor.core.compose.reservation.viewmodel.ModifyReserveViewModel
import com.melledor.core.di.AppGeneralInfo
import com.melledor.core.ui.category.ExtraAndAdditionalServicesActivity
import com.melledor.core.ui.category.ExtrasActivity
import com.melledor.core.ui.payment_methods.layOut
import com.melledor.core.ui.payment_methods.settle
import org.junit.After
import org.robolectric.Shadows.shadowOf
import com.melledor.core.ui.payment_methods.clickOn
import com.melledor.core.ui.payment_methods.clickOnAnyWindow
import com.melledor.core.models.Price
import com.melledor.core.models.sumPrices
import com.melledor.core.ui.payment_methods.signIn
import com.melledor.core.ui.payment_methods.windowRoots
import com.melledor.core.ui.reservation.ReserveDetailActivity
import com.melledor.core.utils.StyleUtil
import com.melledor.testing.BackendRule
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Changing a booking from its detail: cancel, extend (paid, and a declined
 * charge), shorten, add an extra. The booking is made beforehand on the backend stand-in: category 31
 * ("Economy") from branch 11 (Madrid Atocha, open on weekdays), next week's Tuesday 10:00 to
 * Thursday 10:00, paid.
 */
@RunWith(AndroidJUnit4::class)
class BookingChangesTest {

    @get:Rule(order = 0)
    val backend = BackendRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Only openDetail assigns this, so bookingOnServer works only after openDetail has run.
     */
    private lateinit var token: String

    /**
     * The booking is fetched and parsed anew on each call. That is why the waitOn lambdas that
     * call it see the server's latest state on every poll.
     */
    private fun bookingOnServer(id: Int) = JSONObject(callServer(backend, token, "GET", "v1/reserve/$id"))

    /**
     * With the defaults, the booking runs from Tuesday to Thursday, two days later, which is the
     * booking the class comment describes.
     */
    private fun openDetail(start: LocalDate = TUESDAY, days: Long = 2): Pair<Int, ReserveDetailActivity> {
        token = signIn(backend)
        val id = bookOnServer(backend, token, days, start)
        val intent = Intent(ApplicationProvider.getApplicationContext(), ReserveDetailActivity::class.java)
            .putExtra("reservationId", id)
        val activity = Robolectric.buildActivity(ReserveDetailActivity::class.java, intent).setup().get()
        // The branch name appearing is the sign that the detail has loaded the booking.
        compose.waitForText("Madrid Atocha")
        return id to activity
    }

    /** Taps the round button without words of the screen that sits lowest: the actions button. */
    private fun tapActionsButton(root: View) {
        var best: SemanticsNode? = null
        // A node counts as having words if it or any descendant carries non-blank text. This
        // excludes buttons whose label sits in a child Text node.
        fun hasText(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.isNotBlank() } == true || node.children.any { hasText(it) }
        fun walk(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsActions.OnClick) != null && !hasText(node) &&
                (best == null || node.boundsInRoot.bottom > best!!.boundsInRoot.bottom)) best = node
            node.children.forEach { walk(it) }
        }
        fun walk(v: View) {
            // An invisible view is skipped together with its whole subtree, so hidden screens do
            // not compete.
            if (v.visibility != View.VISIBLE) return
            // The unmerged tree is walked so that each child's text and click action appear as
            // separate nodes.
            if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        // The click action is invoked directly rather than through a touch. If no clickable node
        // without text was found, best!! throws.
        best!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps the text in the first window over the screen that shows it (sheets, dialogs). */
    private fun clickOnSheet(activity: ReserveDetailActivity, text: String) {
        // The activity's own window is left out. The remaining roots are tried from the last one
        // in windowRoots back to the first.
        for (root in windowRoots().filter { it !== activity.window.decorView }.reversed()) {
            try {
                // clickOn throws AssertionError when the text is not in that root, so the catch
                // moves on to the next window.
                return clickOn(root, text)
            } catch (notHere: AssertionError) {
            }
        }
        throw AssertionError("No sheet shows \"$text\"")
    }

    /**
     * The new return as the calendar hands it back, then the "modify" of the dates sheet: the
     * detail opens its payment sheet for the change.
     */
    private fun changeSheet(activity: ReserveDetailActivity, newFinish: Long, extend: Boolean): DialogFragment {
        // Both the extend flag and the new return are set before the payment visibility, so the
        // sheet finds them already in place when it opens.
        activity.modifyReserveVM.setIsExtendReserve(extend)
        activity.modifyReserveVM.setDateFinish(newFinish)
        activity.modifyReserveVM.setVisiblePayment(true)
        // The wait lasts until the fragment is resumed, so that its dialog exists when callers
        // dereference sheet.dialog!!.
        compose.waitOn("the payment sheet of the change") {
            activity.supportFragmentManager.findFragmentByTag("ExtrasAndAdditionalServices")?.isResumed == true
        }
        return activity.supportFragmentManager.findFragmentByTag("ExtrasAndAdditionalServices") as DialogFragment
    }

    // ---- cancel

    @Test
    fun cancellingFromTheDetailCancelsTheBooking() {
        val (id, activity) = openDetail()

        tapActionsButton(activity.window.decorView)
        compose.waitForText("Cancel booking")
        clickOn(activity.window.decorView, "Cancel booking")
        // The sheet's confirm button has the same label as the menu entry. So the sheet counts as
        // open only when a second window exists and the label appears more than once.
        compose.waitOn("the cancellation sheet") { windowRoots().size > 1 && shownTexts().count { it == "Cancel booking" } > 1 }
        // The refund line can be drawn before its amount arrives, and it then ends in "null". The
        // wait is for the filled-in amount.
        compose.waitOn("the refund") { shownTexts().any { it.startsWith("You will get back") && !it.endsWith("null") } }
        val offered = shownTexts().first { it.startsWith("You will get back") }
        clickOnSheet(activity, "Cancel booking")

        compose.waitOn("the cancellation on the server") { bookingOnServer(id).getString("status") == "CAN" }
        // The sheet offered what the cancel gave back.
        val payments = bookingOnServer(id).getJSONArray("payments")
        // single() requires exactly one refunded payment. It throws if the cancel left none or
        // more than one.
        val refund = (0 until payments.length()).map { payments.getJSONObject(it) }.single { it.getString("state") == "REF" }.getJSONObject("amount")
        // The expected text is built with the same Price formatting the sheet uses, so the two
        // strings compare exactly.
        assertEquals("You will get back " + Price(refund.getDouble("value"), refund.getString("currency"), refund.getDouble("tax")).toStringWithTax(), offered)
    }

    // ---- extend

    @Test
    fun extendingMovesTheReturnOnceTheDifferenceIsPaid() {
        val (id, activity) = openDetail()
        // This is Friday, a day past the Thursday return. at gives the timestamp that is compared
        // with the server's dateFinish.
        val newFinish = at(TUESDAY.plusDays(3))
        // The Until value is the text that directly follows its label in the shown texts.
        val until = { shownTexts().let { it[it.indexOf("Until") + 1] } }
        val before = until()
        // The PAYMENTS footer: the paid rows with their tax, on opening and after the extension's row.
        val totalPaid = { shownTexts().let { it[it.indexOf("Total paid") + 1] } }
        // The server-side total sums only payments in state PAI. It is formatted with StyleUtil
        // and a € suffix to match the footer's text.
        val paidOnServer = {
            val payments = bookingOnServer(id).getJSONArray("payments")
            StyleUtil.formatDoubleToString((0 until payments.length()).map { payments.getJSONObject(it) }
                .filter { it.getString("state") == "PAI" }.map { it.getJSONObject("amount") }
                .map { Price(it.getDouble("value"), it.getString("currency"), it.getDouble("tax")) }.sumPrices().value) + "€"
        }
        val paidBefore = paidOnServer()
        // The footer must first match the server, so the later change can be put down to the
        // extension.
        compose.waitOn("the footer's total") { totalPaid() == paidBefore }

        val sheet = changeSheet(activity, newFinish, extend = true)
        // The summary repeats the new day in dd/MM/yyyy format, with the booking's 10:00 time
        // kept.
        compose.waitForText("Return moved to " + TUESDAY.plusDays(3).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + " 10:00")
        clickOn(sheet.dialog!!.window!!.decorView, "Modify booking")

        compose.waitOn("the new return on the server") { bookingOnServer(id).getLong("dateFinish") == newFinish }
        // The detail, reloaded, tells of no change by the operator: the change was the user's own.
        compose.waitForText("Your booking has been extended")
        clickOnAnyWindow(activity.window.decorView, "Accept")
        // Comparing against the Until text captured before the change shows that the detail
        // reloaded after Accept.
        compose.waitOn("the detail's new return") { until() != before }
        assertFalse(shownTexts().contains("Your booking has been modified"))
        // The footer must match the server and differ from the opening total, which shows that the
        // extension's payment row was added.
        compose.waitOn("the footer's new total") { paidOnServer().let { totalPaid() == it && it != paidBefore } }
    }

    @Test
    fun acceptingTheExtensionsSuccessPutsTheAlertAway() {
        val (_, activity) = openDetail()
        val sheet = changeSheet(activity, at(TUESDAY.plusDays(3)), extend = true)
        // Asking with the sheet as owner returns the same view model instance the sheet itself
        // uses, so its state can be read here.
        val vm = ViewModelProvider(sheet)[ReduceOrExtendReserveVM::class.java]
        compose.waitForText("Modify booking")
        clickOn(sheet.dialog!!.window!!.decorView, "Modify booking")
        compose.waitForText("Your booking has been extended")

        clickOnAnyWindow(activity.window.decorView, "Accept")
        // Shown again, the sheet's content would bring the alert back.
        assertFalse(vm.isVisibleSuccessPaymentAlert.value == true)
    }

    @Test
    fun declinedExtensionSaysWhyAndKeepsTheReturn() {
        val (id, activity) = openDetail()
        // The switch is flipped after openDetail, so the original booking stays paid and only the
        // extension's charge is declined.
        Backend.payments = Backend.Payments.UNPAID
        val newFinish = at(TUESDAY.plusDays(3))

        val sheet = changeSheet(activity, newFinish, extend = true)
        compose.waitForText("Modify booking")
        clickOn(sheet.dialog!!.window!!.decorView, "Modify booking")

        compose.waitForText("Your card was declined.")
        // The return is still Thursday, two days after Tuesday, so a declined charge does not move
        // it.
        assertEquals(at(TUESDAY.plusDays(2)), bookingOnServer(id).getLong("dateFinish"))

        // Paid on the second try: the extension the decline left pending is the one paid.
        Backend.payments = Backend.Payments.PAID
        // Accept dismisses the decline alert inside the sheet's window. The same Modify button is
        // then pressed again.
        clickOnAnyWindow(sheet.dialog!!.window!!.decorView, "Accept")
        clickOn(sheet.dialog!!.window!!.decorView, "Modify booking")
        compose.waitOn("the new return on the server") { bookingOnServer(id).getLong("dateFinish") == newFinish }
        val payments = bookingOnServer(id).getJSONArray("payments")
        val extensions = (0 until payments.length()).map { payments.getJSONObject(it) }.filter { it.getString("concept").startsWith("Extension") }
        // There must be exactly one extension payment, and it must be paid. A retry that created a
        // second charge would fail this.
        assertEquals(listOf("PAI"), extensions.map { it.getString("state") })
    }

    // ---- shorten

    @Test
    fun shorteningMovesTheReturnForward() {
        // Tuesday to Friday, with Wednesday in the return's month (the calendar opens on it).
        val start = generateSequence(TUESDAY) { it.plusWeeks(1) }.first { it.plusDays(1).month == it.plusDays(3).month }
        // For example, a Tuesday on Jan 30 gives Wednesday Jan 31 but Friday Feb 2, so it is
        // skipped for the next Tuesday. The booking runs three days, Tuesday to Friday.
        val (id, activity) = openDetail(start, 3)
        // The new return picked on the shortening screen: Wednesday, the chip "1:00 PM".
        activity.reduceReserve("DEV")
        // reduceReserve only records a started activity under Robolectric. Its intent is turned
        // into a real ReduceReserveActivity here.
        val reduce = Robolectric.buildActivity(ReduceReserveActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
        // The day cells can be clicked only once the calendar's days have loaded.
        compose.waitOn("the return's month") { ViewModelProvider(reduce)[ModifyReserveViewModel::class.java].days.value?.isNotEmpty() == true }
        // This clicks Wednesday's day number.
        clickOn(reduce.window.decorView, start.plusDays(1).dayOfMonth.toString())
        compose.waitForText("1:00 PM")
        clickOn(reduce.window.decorView, "1:00 PM")
        clickOn(reduce.window.decorView, "Confirm")
        val newFinish = shadowOf(reduce).resultIntent.getLongExtra("dateFinish", 0L)
        // The comparison is in whole minutes, which drops seconds and milliseconds. The chip sets
        // the return three hours after at's time on Wednesday: 13:00 from the bookings' 10:00.
        assertEquals(at(start.plusDays(1)) / 60_000 + 3 * 60, newFinish / 60_000)

        // extend = false makes the sheet offer a shortening instead of an extension.
        val sheet = changeSheet(activity, newFinish, extend = false)
        compose.waitForText("Shorten booking")
        clickOn(sheet.dialog!!.window!!.decorView, "Shorten booking")

        compose.waitOn("the new return on the server") { bookingOnServer(id).getLong("dateFinish") == newFinish }
        val payments = bookingOnServer(id).getJSONArray("payments")
        // The server records the shortening as its own payment entry.
        assertTrue((0 until payments.length()).any { payments.getJSONObject(it).getString("concept").startsWith("Shortening") })
    }

    @Test
    fun shorteningWithinAChargedDaySaysTheDaysChargedStay() {
        val (_, activity) = openDetail()
        // Two hours earlier: the two days charged stay, nothing comes back.
        val sheet = changeSheet(activity, at(TUESDAY.plusDays(2)) - 2 * 3_600_000L, extend = false)
        compose.waitForText("Shorten booking")
        clickOn(sheet.dialog!!.window!!.decorView, "Shorten booking")
        compose.waitForText("No refund: the days charged stay the same")
    }

    @Test
    fun theShorteningCalendarOffersTheBookingsOwnDays() {
        // Friday to Tuesday across a month's end, as Jan 29 to Feb 2.
        val friday = generateSequence(TUESDAY.plusDays(3)) { it.plusWeeks(1) }.first { it.plusDays(4).month != it.month }
        val (_, activity) = openDetail(friday, 4)
        activity.reduceReserve("DEV")
        val request = shadowOf(activity).nextStartedActivityForResult
        val reduce = Robolectric.buildActivity(ReduceReserveActivity::class.java, request.intent).setup().get()
        val calendar = ViewModelProvider(reduce)[ModifyReserveViewModel::class.java]
        compose.waitOn("the return's month") { calendar.days.value?.isNotEmpty() == true }

        // The booking's days in the return's month can be picked as the new return.
        val own = (0L..4L).map { friday.plusDays(it) }.filter { it.month == friday.plusDays(4).month }.map { it.dayOfMonth }
        // Each of those days must be listed with status "FRE". The expected list has one "FRE" per
        // day of own.
        assertEquals(own.map { "FRE" }, calendar.days.value!!.filter { it.day in own }.map { it.status })
    }

    @Test
    fun theDayBeforeTheFirstIsNotOffered() {
        // Friday to Tuesday across a month's end: the calendar opens on the return's month.
        val friday = generateSequence(TUESDAY.plusDays(3)) { it.plusWeeks(1) }.first { it.plusDays(4).month != it.month }
        val (_, activity) = openDetail(friday, 4)
        activity.reduceReserve("DEV")
        val reduce = Robolectric.buildActivity(ReduceReserveActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
        val calendar = ViewModelProvider(reduce)[ModifyReserveViewModel::class.java]
        compose.waitOn("the return's month") { calendar.days.value?.isNotEmpty() == true }

        // The 1st picked, then the arrow to the day before: the month has none, the 1st stays.
        calendar.setTimestamp(1)
        // Starting from the 1st, asking for the previous day must leave the selection where it is,
        // because the shown month has no earlier day.
        calendar.getPreviousDay(calendar.selectedDay.value)
        assertEquals(1, calendar.selectedDay.value?.day)
        // Exactly one day may be marked selected, and it must be the 1st.
        assertEquals(listOf(1), calendar.days.value!!.filter { it.isSelected }.map { it.day })
    }

    // ---- add an extra

    /** The extras screens keep the selection in static lists. */
    @After
    fun clearSelection() {
        // These lists outlive the activities, so a selection left here would carry into the next
        // test's extras screens.
        AppGeneralInfo.EXTRAS_CATEGORY_SELECTED.clear()
        AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.clear()
    }

    @Test
    fun addingAnExtraChargesItAndAddsItToTheBooking() {
        val (id, detail) = openDetail()
        tapActionsButton(detail.window.decorView)
        compose.waitForText("Extras")
        clickOn(detail.window.decorView, "Extras")
        // The detail's Extras entry only records the start. The recorded intent is built into the
        // screen here.
        val screen = Robolectric.buildActivity(ExtraAndAdditionalServicesActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        settle(1500)

        screen.findViewById<View>(R.id.extras).performClick()
        val extras = Robolectric.buildActivity(ExtrasActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        settle(1500)
        val list = extras.findViewById<RecyclerView>(R.id.recycler_view)
        layOut(list)
        // This picks the first row of the extras list. The final check expects GPS on the server.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        clickOn(extras.window.decorView, "Continue")

        clickOn(screen.window.decorView, "Continue")
        // The payment sheet uses the same tag as the one changeSheet looks up.
        val pay = (screen.supportFragmentManager.findFragmentByTag("ExtrasAndAdditionalServices") as DialogFragment).dialog!!
            .findViewById<View>(R.id.realize_payment_button)
        // The pay button stays disabled until a payment method has loaded.
        compose.waitOn("a payment method") { pay.isEnabled }
        pay.performClick()
        // The wait polls the rental's extras endpoint until the charged extra appears.
        compose.waitOn("the extra on the server") { callServer(backend, token, "GET", "v1/rental/$id/extras_services/app").contains("GPS") }
    }
}
