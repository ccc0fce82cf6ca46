package com.melledor.core.compose.subscriptions

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.backend.Backend
import com.melledor.core.di.AppGeneralInfo
import com.melledor.core.compose.reservation.ui.FranchiseActivity
import com.melledor.core.compose.subscriptions.ui.PaySubscriptionActivity
import com.melledor.core.compose.subscriptions.ui.SubscriptionActivity
import com.melledor.core.compose.subscriptions.ui.SubscriptionCreatedActivity
import com.melledor.core.ui.category.ExtraAndAdditionalServicesActivity
import com.melledor.core.ui.payment_methods.clickOn
import com.melledor.core.ui.payment_methods.latestDialogText
import com.melledor.core.ui.payment_methods.settle
import com.melledor.core.ui.payment_methods.signIn
import com.melledor.core.ui.payment_methods.tickCheckbox
import com.melledor.core.ui.reservation.ReservationPriceInfo
import com.melledor.testing.BackendRule
import com.melledor.testing.idle
import com.melledor.testing.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

/**
 * A plan chosen in the subscriptions list is configured, then paid and created
 * (its detail is in SubscriptionCreatedActivityTest). Plan 71 ("Urban monthly") from branch 11.
 */
@RunWith(AndroidJUnit4::class)
class SubscriptionFlowTest {

    @get:Rule
    val backend = BackendRule()

    private val tomorrow = System.currentTimeMillis() + 86_400_000L

    /** The price info the subscriptions list hands over (see SubscriptionListFragment). */
    private fun planInfo() = ReservationPriceInfo(
        -1, 1, tomorrow, -1L, -1, TimeZone.getDefault().id, false, null, true, true, 71, 11, -1
    )

    private fun <T : android.app.Activity> launch(type: Class<T>, intent: Intent): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle(3000)
        return activity
    }

    @Test
    fun configuringAPlanGoesOnToItsExcessOptions() {
        signIn(backend)
        val intent = Intent(ApplicationProvider.getApplicationContext(), SubscriptionActivity::class.java)
            .putExtra("reservationPriceInfo", planInfo())
            .putExtra("id", 71)
            .putExtra("branchOfficeStart", "Centro")
        val activity = launch(SubscriptionActivity::class.java, intent)
        // The plan's price and its pick-up branch are shown: its month with 3 months' permanence, tax in.
        assertTrue("${visibleTexts(activity)}", visibleTexts(activity).containsAll(listOf("Monthly fee", "555.39€", "Madrid Atocha")))

        clickOn(activity.window.decorView, "Continue")
        settle(2000)

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FranchiseActivity::class.java.name, next.component?.className)
        val handedOver = next.getSerializableExtra("reservationPriceInfo") as ReservationPriceInfo
        assertTrue(handedOver.isFromSubscription)
        assertEquals(71, handedOver.categoryId)
    }

    @Test
    fun thePlansExtrasAreOfferedInItsExtrasStep() {
        signIn(backend)
        AppGeneralInfo.EXTRAS_CATEGORY.clear()
        val intent = Intent(ApplicationProvider.getApplicationContext(), ExtraAndAdditionalServicesActivity::class.java)
            .putExtra("reservationPriceInfo", planInfo().apply { franchiseSelected = 1 })
        val activity = launch(ExtraAndAdditionalServicesActivity::class.java, intent)
        // The extras of the plan's category, asked by the plan's id.
        assertEquals("", latestDialogText())
        assertTrue(AppGeneralInfo.EXTRAS_CATEGORY.map { it.name }.contains("GPS"))
    }

    /** The plan's page, its configuration opened with its edit button. */
    private fun configurePlan(): SubscriptionActivity {
        signIn(backend)
        val intent = Intent(ApplicationProvider.getApplicationContext(), SubscriptionActivity::class.java)
            .putExtra("reservationPriceInfo", planInfo())
            .putExtra("id", 71)
        val activity = launch(SubscriptionActivity::class.java, intent)
        openConfiguration(activity)
        return activity
    }

    @Test
    fun configurationPageOpensWithThePlansMinimumEntryFee() {
        val activity = configurePlan()
        // Plan 71 asks an entry fee of 0 to 1,500 EUR: the page starts at its minimum.
        assertTrue("${visibleTexts(activity)}", visibleTexts(activity).containsAll(listOf("Configure subscription", "0€")))
    }

    /** The Compose nodes of the screen that [pick] takes. */
    private fun nodes(activity: android.app.Activity, pick: (SemanticsNode) -> Boolean): List<SemanticsNode> {
        val found = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            if (pick(node)) found.add(node)
            node.children.forEach { walk(it) }
        }
        fun walk(v: View) {
            if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    /** Taps the plan's edit button: an icon, the one tap target read out as "Edit". */
    private fun openConfiguration(activity: SubscriptionActivity) {
        nodes(activity) {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null &&
                it.children.any { c -> c.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Edit") }
        }.single().config[SemanticsActions.OnClick].action!!.invoke()
        settle(2000)
    }

    /** Moves the down payment's slider one step (250 €). */
    private fun stepDownPayment(activity: SubscriptionActivity) {
        nodes(activity) { it.config.getOrNull(SemanticsActions.SetProgress) != null }.single()
            .config[SemanticsActions.SetProgress].action!!.invoke(1500f)
        settle(1500)
    }

    @Test
    fun aDownPaymentChangeLowersTheMonthlyFeeOfTheTerm() {
        val activity = configurePlan()
        // The down payment moves one step (250 €), then the configuration is taken.
        stepDownPayment(activity)
        clickOn(activity.window.decorView, visibleTexts(activity).first { it.startsWith("Monthly fee ") })
        settle(1000)

        // 3 months at a 250 € down payment, the base fee the pay screen shows for it (555.39€ with none).
        assertTrue("${visibleTexts(activity)}", visibleTexts(activity).containsAll(listOf("Monthly fee", "472.06€", "3  months (472.06€)")))
    }

    @Test
    fun unlimitedKmReadsAsUnlimitedAndKeepsTheDownPayment() {
        val activity = configurePlan()
        // A down payment of one step (250 €) first.
        stepDownPayment(activity)
        // The km options are a lazy row: laid out (Robolectric draws nothing by itself) so they exist.
        activity.window.decorView.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 2400)
        }
        settle(500)
        clickOn(activity.window.decorView, "Unlimited")
        settle(2000)
        clickOn(activity.window.decorView, visibleTexts(activity).first { it.startsWith("Monthly fee ") })
        settle(2000)
        assertTrue("${visibleTexts(activity)}", visibleTexts(activity).containsAll(listOf("Unlimited", "Down payment (250€)")))
        // The pay screen gets the same down payment.
        clickOn(activity.window.decorView, "Continue")
        settle(2000)
        assertEquals(250.0, (shadowOf(activity).nextStartedActivity.getSerializableExtra("reservationPriceInfo") as ReservationPriceInfo).entry)
    }

    /** The payment screen as the excess (franchise) screen opens it (a 300 € down payment picked), started with the button. */
    private fun startSubscription(): PaySubscriptionActivity {
        signIn(backend)
        val info = planInfo().apply { franchiseSelected = 1; entry = 300.0 }
        val intent = Intent(ApplicationProvider.getApplicationContext(), PaySubscriptionActivity::class.java)
            .putExtra("reservationPriceInfo", info)
        val activity = launch(PaySubscriptionActivity::class.java, intent)
        // The month's fee is the base fee (plan and permanence, less a third of the down payment): no extras, no fee for them.
        assertEquals("${visibleTexts(activity)}", 2, visibleTexts(activity).count { it == "455.4€" })
        assertTrue(!visibleTexts(activity).contains("Extras and services fee"))
        // The down payment as picked.
        assertTrue(visibleTexts(activity).contains("300€"))
        tickCheckbox(activity.window.decorView)
        clickOn(activity.window.decorView, "Start subscription")
        settle(3000)
        return activity
    }

    @Test
    fun aPerDayExtraIsPaidApartFromTheMonthsFee() {
        signIn(backend)
        // GPS (5 € a day) picked in the extras step.
        AppGeneralInfo.EXTRAS_CATEGORY_SELECTED = arrayListOf(41L)
        val info = planInfo().apply { franchiseSelected = 1; entry = 300.0 }
        val activity = launch(PaySubscriptionActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), PaySubscriptionActivity::class.java).putExtra("reservationPriceInfo", info))
        AppGeneralInfo.EXTRAS_CATEGORY_SELECTED = arrayListOf()
        // The month's fee is still the permanence's, and the GPS's month (tax in) is shown apart.
        assertEquals("${visibleTexts(activity)}", 2, visibleTexts(activity).count { it == "455.4€" })
        assertTrue(visibleTexts(activity).containsAll(listOf("Extras and services fee", "181.5€")))
    }

    @Test
    fun paidSubscriptionIsCreatedAndItsDetailOpens() {
        Backend.payments = Backend.Payments.PAID
        val pay = startSubscription()

        val created = shadowOf(pay).nextStartedActivity
        assertEquals("${visibleTexts(pay)} / ${latestDialogText()}", SubscriptionCreatedActivity::class.java.name, created?.component?.className)
        assertNotEquals(0, created.getIntExtra("id", 0))
        assertTrue(pay.isFinishing)
    }

    @Test
    fun declinedFirstPaymentSaysWhyAndStaysOnThePayment() {
        val pay = startSubscription()

        assertTrue("${visibleTexts(pay)} / ${latestDialogText()}", latestDialogText().contains("Your card was declined."))
        assertEquals(null, shadowOf(pay).nextStartedActivity)
    }
}
