/*
 * Drives the subscription path under Robolectric. Explore's subscription list is hosted in a bare
 * FragmentActivity, its first plan is tapped, and "Pick up vehicle" starts the calendar screen for
 * a result. That result is either produced by driving the calendar screen itself or built by hand
 * with Atocha and a given start, then delivered to the host through Robolectric's shadow before
 * Continue is tapped. Tests then check the next started activity, the server's request log or the
 * latest dialog text. Tests needing a plan with no free car first fill its category through
 * subscribeOnServer.
 */
package com.melledor.core.compose.subscriptions

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.R
import com.melledor.core.compose.main.ui.CheckAvailabilitySubscription
import com.melledor.core.compose.reservation.MADRID
import com.melledor.core.compose.reservation.at
import com.melledor.core.compose.reservation.nextMonth
import com.melledor.core.compose.reservation.waitForText
import com.melledor.core.compose.subscriptions.ui.SubscriptionActivity
import com.melledor.core.models.BranchOffice
import com.melledor.core.ui.main.mapLists.SubscriptionListFragment
import com.melledor.core.ui.payment_methods.clickOn
import com.melledor.core.ui.payment_methods.clickOnAnyWindow
import com.melledor.core.ui.payment_methods.latestDialogText
import com.melledor.core.ui.payment_methods.layOut
import com.melledor.core.ui.payment_methods.settle
import com.melledor.core.ui.payment_methods.signIn
import com.melledor.core.ui.payment_methods.waitUntil
import com.melledor.core.ui.payment_methods.subscribeOnServer
import com.melledor.core.ui.reservation.ReservationPriceInfo
import com.melledor.testing.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.temporal.TemporalAdjusters

/**
 * In the subscriptions list of Explore a plan is chosen, its pick-up branch and date are picked
 * in the calendar screen, and its availability is checked before configuring it.
 */
@RunWith(AndroidJUnit4::class)
class SubscriptionAvailabilityTest {

    /**
     * Outer rule, so the backend runs before the compose rule starts and throughout it.
     */
    @get:Rule(order = 0)
    val backend = BackendRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Two days and 42 days from now in epoch millis, taken when the test instance is made.
     */
    private val inTwoDays = System.currentTimeMillis() + 2 * 86_400_000L
    private val inSixWeeks = System.currentTimeMillis() + 42 * 86_400_000L
    /**
     * Branch 11 as the calendar would hand it back, for the hand-built result.
     */
    private val atocha = BranchOffice(11, "Madrid Atocha", "ATO", "Plaza del Emperador Carlos V", "28012", "Madrid",
        40.4065, -3.6895, null, null, null, null)

    /** Explore's subscriptions list, hosted as the main screen hosts it. */
    private fun openList(): Pair<FragmentActivity, RecyclerView> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.MelledorTheme)
        val host = controller.setup().get()
        val list = SubscriptionListFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        val plans = list.requireView().findViewById<RecyclerView>(R.id.subscription_list)
        // Waits until the adapter holds a plan; layOut then lays the list out so its view holders
        // exist.
        waitUntil("the plans") { (plans.adapter?.itemCount ?: 0) > 0 }
        layOut(plans)
        return host to plans
    }

    private fun tapFirstPlan(plans: RecyclerView) {
        // Position 0 must have a view holder, else !! fails; the tap goes to its vehicle_card
        // view.
        plans.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.vehicle_card).performClick()
        settle(1000)
    }

    /**
     * First Tuesday of the month after the current one in Madrid, e.g. if that month starts on a
     * Thursday, the adjuster gives the 6th.
     */
    private val nextMonthsTuesday = YearMonth.now(MADRID).plusMonths(1).atDay(1).with(TemporalAdjusters.firstInMonth(DayOfWeek.TUESDAY))

    /** The calendar screen as "Pick up vehicle" opens it: Atocha among the plan's branches, next month's first Tuesday at 10:00. */
    private fun pickInCalendar(intent: Intent): Intent {
        // The calendar is started apart from the host, from the host's recorded intent, so its
        // result can be handed back by hand.
        val screen = Robolectric.buildActivity(CheckAvailabilitySubscription::class.java, intent).setup().get()
        compose.waitForText("Barcelona Sants")
        clickOn(screen.window.decorView, "Madrid Atocha")
        // Moves to next month, where nextMonthsTuesday's day number is then tapped.
        compose.nextMonth(YearMonth.now(MADRID))
        clickOn(screen.window.decorView, nextMonthsTuesday.dayOfMonth.toString())
        compose.waitForText("10:00")
        clickOn(screen.window.decorView, "10:00")
        clickOn(screen.window.decorView, "Confirm")
        // The result the screen set on Confirm, to be delivered to the host.
        return shadowOf(screen).resultIntent
    }

    /** The first plan tapped, its pick-up branch and date picked in the calendar screen (or [start] at Atocha handed back), Continue. */
    private fun checkFirstPlan(start: Long? = null): FragmentActivity {
        val (host, plans) = openList()
        tapFirstPlan(plans)
        clickOnAnyWindow(host.window.decorView, "Pick up vehicle")
        // Takes the recorded start-for-result, which must target the calendar screen.
        val calendar = shadowOf(host).nextStartedActivityForResult
        assertEquals(CheckAvailabilitySubscription::class.java.name, calendar.intent.component?.className)
        // Without a start the calendar is driven; with one, the result carries success, Atocha and
        // the timestamp as the calendar's own would.
        shadowOf(host).receiveResult(
            calendar.intent, Activity.RESULT_OK,
            if (start == null) pickInCalendar(calendar.intent)
            else Intent().putExtra("success", true).putExtra("branchStart", atocha).putExtra("timestampStart", start)
        )
        settle(500)
        clickOnAnyWindow(host.window.decorView, "Continue")
        settle(2000)
        return host
    }

    @Test
    fun availablePlanOpensItsConfiguration() {
        signIn(backend)

        val next = shadowOf(checkFirstPlan()).nextStartedActivity

        assertEquals(SubscriptionActivity::class.java.name, next.component?.className)
        // Plan 71 is the one whose availability request the log must show.
        assertEquals(71, next.getIntExtra("id", 0))
        // The branch and day picked in the calendar were checked for the plan and go on to it.
        assertTrue(backend.backend.received.contains("POST melledor-rest/secured/v1/subscription/category/71/availability"))
        val info = next.getSerializableExtra("reservationPriceInfo") as ReservationPriceInfo
        // Both the branch and the start, 10:00 on the Tuesday picked, must reach the
        // configuration.
        assertEquals(11 to at(nextMonthsTuesday), info.branchOfficeId to info.dateStart)
    }

    @Test
    fun planWithoutAFreeCarForTheChosenDatesSaysSo() {
        val token = signIn(backend)
        // Both cars of the plan's category are taken by other subscriptions from six weeks on.
        repeat(2) { assertEquals(406, subscribeOnServer(backend, token, inSixWeeks)) }

        // Starts six weeks out, on the subscriptions just made, and skips driving the calendar.
        val host = checkFirstPlan(inSixWeeks)

        assertTrue(latestDialogText(), latestDialogText().contains("No vehicle available for these dates"))
        // A null next activity also passes: only the configuration screen must not have started.
        assertNotEquals(SubscriptionActivity::class.java.name, shadowOf(host).nextStartedActivity?.component?.className)
    }

    @Test
    fun continueWithNothingPickedSaysSoAndStays() {
        signIn(backend)
        val (host, plans) = openList()
        tapFirstPlan(plans)

        // Continue is tapped with no pick-up result delivered.
        clickOnAnyWindow(host.window.decorView, "Continue")
        settle(2000)

        assertTrue(latestDialogText(), latestDialogText().contains("Choose the pick-up branch and date"))
        assertNotEquals(SubscriptionActivity::class.java.name, shadowOf(host).nextStartedActivity?.component?.className)
    }

    @Test
    fun planWithoutAnyFreeCarNowSaysSoWhenTapped() {
        val token = signIn(backend)
        // Two subscriptions from two days out; unlike the six-week test, their status codes go
        // unchecked.
        repeat(2) { subscribeOnServer(backend, token, inTwoDays) }

        val (host, plans) = openList()
        tapFirstPlan(plans)

        // The message comes on tapping the plan, before any branch or date is picked.
        assertTrue(latestDialogText(), latestDialogText().contains("There are temporarily no vehicles for this subscription"))
        assertNotEquals(SubscriptionActivity::class.java.name, shadowOf(host).nextStartedActivity?.component?.className)
    }
}
