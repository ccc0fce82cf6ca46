/*
 * Drives the booking screens one at a time under Robolectric against the test backend that
 * BackendRule holds. Each test signs in and starts a screen with the intent extras that the step
 * before would hand over. It then polls the shown texts until the expected ones appear, taps, and
 * checks either the next started activity's class and extras or what the server now returns.
 * launch and intentOf build the screens the tests start through Robolectric; categoryInfo and the
 * date fields give the price info most steps share, and chooseRate and payBooking are step
 * sequences that several tests reuse. The driver tests share AppGeneralInfo's static list of
 * additional services, and Backend.payments is a static switch a test sets before paying.
 */
package com.melledor.core.compose.reservation

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.backend.Backend
import com.melledor.core.compose.main.ui.CheckAvailabilityActivity
import com.melledor.core.compose.main.ui.CheckAvailabilityData
import com.melledor.core.compose.reservation.repository.DeferredPaymentsRepository
import com.melledor.core.compose.reservation.ui.CreateReserveActivity
import com.melledor.core.compose.reservation.ui.DeferredPaymentsDetail
import com.melledor.core.compose.reservation.ui.DeferredPaymentsDetailCallbacks
import com.melledor.core.compose.reservation.viewmodel.DeferredPaymentsViewModel
import com.melledor.core.compose.reservation.ui.FranchiseActivity
import com.melledor.core.compose.reservation.ui.payreserve.PayReserveActivity
import com.melledor.core.ui.payment_methods.CreatePaymentMethodActivity
import com.melledor.core.ui.payment_methods.MARTA
import com.melledor.core.ui.payment_methods.MARTA_PASSWORD
import com.melledor.core.ui.payment_methods.canTap
import com.melledor.core.ui.payment_methods.clickOn
import com.melledor.core.ui.payment_methods.clickOnAnyWindow
import com.melledor.core.ui.payment_methods.settle
import com.melledor.core.ui.payment_methods.signIn
import com.melledor.core.ui.payment_methods.tickCheckbox
import com.melledor.core.ui.category.ExtraAndAdditionalServicesActivity
import com.melledor.core.ui.category.AdditionalDriverActivity
import com.melledor.core.di.AppGeneralInfo
import com.melledor.core.ui.category.DriverInfoAdapter
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melledor.core.R
import com.melledor.core.models.AdditionalService
import com.melledor.core.models.Code
import com.melledor.core.models.Price
import com.melledor.core.models.ReservationAvailability
import com.melledor.core.ui.main.mapLists.ReserveListFragment
import com.melledor.core.ui.reservation.DeferredPaymentsActivity
import com.melledor.core.ui.reservation.ReservationPriceInfo
import com.melledor.core.ui.reservation.ReserveDetailActivity
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.compose.reservation.service.IDeferredPaymentService
import com.melledor.core.viewmodel.main.MainViewModel
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.json.JSONArray
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.melledor.testing.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Booking a category: the check of a category's availability, a vehicle's, its
 * configuration, the excess, the instalment plan, the payment that creates the booking. Category 31 ("Economy") at branch 11
 * (Madrid Atocha, open on weekdays) of operator 1, as the seed of the backend stand-in has them.
 */
@RunWith(AndroidJUnit4::class)
class BookingFlowTest {

    /**
     * Order 0 makes the backend rule the outer one, so the server is up before the compose rule
     * starts and is torn down after it.
     */
    @get:Rule(order = 0)
    val backend = BackendRule()

    /**
     * An empty compose rule launches nothing itself: each test starts its activity through
     * Robolectric, and the rule's clock is what waitOn advances.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /** Next week's Tuesday at 10:00 to Friday at 10:00: the branch is open, the dates are free. */
    private val dateStart = at(TUESDAY)
    /**
     * Three days after Tuesday gives Friday, both at 10:00 Madrid time, as epoch millis from at.
     */
    private val dateFinish = at(TUESDAY.plusDays(3))

    /** The price info the category list hands over once branches and dates are chosen. */
    private fun categoryInfo(franchise: Int = 1) = ReservationPriceInfo(
        -1, 1, dateStart, dateFinish, franchise, "Europe/Madrid", false, false, true, false, 31, 11, 11
    )

    /**
     * launch builds the screen and takes it through Robolectric's setup, then runs settle(1000)
     * before the caller reads it.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle(1000)
        return activity
    }

    /**
     * Targets the class in the application context; callers add the extras the screen reads.
     */
    private fun intentOf(type: Class<*>) = Intent(ApplicationProvider.getApplicationContext(), type)

    // ---- a category's availability

    @Test
    fun checkingACategoryListsItsBranchesThenOpensTheCalendar() {
        // The token signIn returns is kept only by tests that call the server directly afterwards.
        signIn(backend)
        val data = CheckAvailabilityData(categoryId = 31, isFilterEnabled = false, isCheckFromList = true)
        val intent = CheckAvailabilityActivity.Contract().createIntent(ApplicationProvider.getApplicationContext(), data)
        val activity = launch(CheckAvailabilityActivity::class.java, intent)

        // Polls until the branch list has loaded; on a time-out waitOn adds the shown texts to the
        // failure.
        compose.waitOn("the branches of the category") { shownTexts().contains("Madrid Atocha") }
        assertTrue(shownTexts().toString(), shownTexts().contains("Barcelona Sants"))

        // Tapping a branch moves on to its calendar, recognised by the "Pick-up date" label.
        clickOn(activity.window.decorView, "Madrid Atocha")
        compose.waitOn("the calendar of the branch") { shownTexts().contains("Pick-up date") }
    }

    @Test
    fun theListsDateFilterOffersTheMonthsDays() {
        signIn(backend)
        // What the list's date filter hands over: no category, vehicle or branch, only dates to pick.
        val data = CheckAvailabilityData(categoryId = 0, vehicleId = 0, isFilterEnabled = false, timeZoneOwner = "Europe/Madrid", isFiltering = true, isCheckFromList = true)
        val activity = launch(CheckAvailabilityActivity::class.java, CheckAvailabilityActivity.Contract().createIntent(ApplicationProvider.getApplicationContext(), data))

        // Starts from the current month in Madrid's zone; nextMonth first waits for that month's
        // title, so a calendar showing another month fails here.
        var month = YearMonth.now(MADRID)
        // The arrow right of the month's name turns to the next month; twice, so that the 14th sits
        // where the month between showed a day still to come.
        repeat(2) { month = compose.nextMonth(month) }
        // Tapping "14" picks that day of the month now shown; two months ahead, every day of it
        // lies in the future.
        clickOn(activity.window.decorView, "14")
        compose.waitForText("00:30")
        // The day tapped is the day of the hours and of the day's availability asked for.
        compose.waitForText(" 14 " + month.format(DateTimeFormatter.ofPattern("MMMM", Locale.ENGLISH)).lowercase())
        // Reads the date parameter of the latest day-availability request, e.g.
        // "...date=1700000000000&..." gives 1700000000000 as epoch millis; last throws if no such
        // request was sent.
        val asked = backend.backend.received.last { it.contains("availability/DAY") }.substringAfter("date=").substringBefore("&").toLong()
        // Converted in Madrid's zone, the requested instant must fall on the 14th of the chosen
        // month.
        assertEquals(month.atDay(14), Instant.ofEpochMilli(asked).atZone(MADRID).toLocalDate())
    }

    // ---- a vehicle's availability

    @Test
    @Config(qualifiers = "w400dp-h2000dp") // a tall screen lays out the vehicles below the categories
    fun checkingAVehicleOnTheChosenDatesOpensItsBooking() {
        signIn(backend)
        // The theme is set on the built instance before setup creates the activity's views.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.MelledorTheme)
        val host = controller.setup().get()
        // The dates go on the host's MainViewModel before the fragment is added, so they are
        // already in place when the list is attached.
        val main = host.getViewModel<MainViewModel>()
        main.dateStart.value = dateStart
        main.dateFinish.value = dateFinish
        // commitNow attaches the list synchronously, so the waits below start with it in place.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ReserveListFragment()).commitNow()
        compose.waitForText("Ibiza")

        // The card's text ends with the model name; the first shown text ending in "Ibiza" is the
        // one tapped.
        clickOn(host.window.decorView, shownTexts().first { it.endsWith("Ibiza") })
        // peekNextStartedActivity only looks, leaving the intent for nextStartedActivity, which
        // takes it.
        compose.waitOn("the booking of the vehicle") { shadowOf(host).peekNextStartedActivity() != null }
        val next = shadowOf(host).nextStartedActivity
        assertEquals(CreateReserveActivity::class.java.name, next.component?.className)
        assertEquals(61, (next.getSerializableExtra("reservationPriceInfo") as ReservationPriceInfo).vehicleId)
        assertTrue(next.getSerializableExtra("reservationAvailability") is ReservationAvailability)
        // The vehicle (of Economy) is priced as its category: the same rate cards.
        chooseRate(launch(CreateReserveActivity::class.java, next))
    }

    // ---- the configuration

    /** A rate card reads the money its percentage adds to a day, tax in: Flexible's 10% of Economy's 35 (net) a day. */
    private fun chooseRate(activity: Activity) {
        compose.waitForText("Choose rate")
        clickOn(activity.window.decorView, "Choose rate")
        // Shown texts come in walk order, so the entry right after "Flexible" is its price: 10% of
        // 35 is 3.5, formatted through Price as the screen should show it.
        compose.waitOn("Flexible's price a day") { shownTexts().let { it.getOrNull(it.indexOf("Flexible") + 1) == Price(3.5, "€", 21.0).formatPriceWithCurrency() } }
        assertTrue(shownTexts().toString(), shownTexts().contains("/day"))
    }

    @Test
    fun configuringACategoryOffersItsRates() {
        signIn(backend)
        val activity = launch(
            CreateReserveActivity::class.java,
            intentOf(CreateReserveActivity::class.java).putExtra("reservationPriceInfo", categoryInfo())
        )
        chooseRate(activity)
        // "See details" is tapped in whichever window shows it, not only the activity's own.
        clickOnAnyWindow(activity.window.decorView, "See details")
        compose.waitForText("250 Included km")
    }

    // ---- the excess

    @Test
    fun choosingTheFullCoverGoesOnToPayWithIt() {
        signIn(backend)
        // Starts with franchise -1 in place of categoryInfo's default 1.
        val activity = launch(
            FranchiseActivity::class.java,
            intentOf(FranchiseActivity::class.java).putExtra("reservationPriceInfo", categoryInfo(-1))
        )
        compose.waitOn("the excess options") { shownTexts().contains("Full cover: No excess") }

        clickOn(activity.window.decorView, "Full cover: No excess")
        clickOn(activity.window.decorView, "Continue")
        compose.waitOn("the next step") { shadowOf(activity).peekNextStartedActivity() != null }

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PayReserveActivity::class.java.name, next.component?.className)
        // The payment screen reads the price info under "reservation_price", not the
        // "reservationPriceInfo" key this screen was given; full cover arrives there as
        // franchiseSelected 2.
        assertEquals(2, (next.getSerializableExtra("reservation_price") as ReservationPriceInfo).franchiseSelected)
    }

    // ---- the additional drivers

    @Test
    fun extrasScreenGoesOnToPayTheBooking() {
        signIn(backend)
        val activity = launch(
            ExtraAndAdditionalServicesActivity::class.java,
            intentOf(ExtraAndAdditionalServicesActivity::class.java).putExtra("reservationPriceInfo", categoryInfo())
        )
        compose.waitForText("Select extras and services")
        // Extra time after the title shows, before Continue is pressed.
        settle(1500)

        clickOn(activity.window.decorView, "Continue")
        compose.waitOn("the payment screen") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PayReserveActivity::class.java.name, next.component?.className)
        // The category from this screen's info, 31, must reach the payment screen unchanged.
        assertEquals(31, (next.getSerializableExtra("reservation_price") as ReservationPriceInfo).categoryId)
    }

    /** The additional drivers screen keeps each saved driver, also after one is removed. */
    @Test
    fun aDriverSavedAfterRemovingTheFirstIsKeptBesideTheOthers() {
        // The static list outlives a test, so it is emptied before and, in finally, after,
        // whatever the outcome.
        AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.clear()
        try {
            val screen = launch(
                AdditionalDriverActivity::class.java,
                intentOf(AdditionalDriverActivity::class.java).putExtra("maxDrivers", 3).putExtra("code", 5)
            )
            val form = screen.findViewById<View>(R.id.driver_information)!!
            // Fills the form's four fields and taps add, saving one driver per call; each lookup
            // uses !! so a missing view fails at once.
            fun saveDriver(name: String) {
                form.findViewById<EditText>(R.id.name)!!.setText(name)
                form.findViewById<EditText>(R.id.surnames)!!.setText("Pérez")
                form.findViewById<EditText>(R.id.document_identity)!!.setText("12345678Z")
                form.findViewById<EditText>(R.id.birthdate)!!.setText("01/01/2030")
                form.findViewById<View>(R.id.add)!!.performClick()
            }
            saveDriver("Ana")
            saveDriver("Luis")
            // The first row's delete, as its button hands it to the screen.
            val rows = screen.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as DriverInfoAdapter
            // The adapter's listener is called with row 0 and its item, as that row's delete
            // button would, removing Ana.
            rows.itemClickListener!!.onRemoveDriver(rows.items[0], 0)
            saveDriver("Eva")
            // Writes the screen's drivers into the shared list, which the assertion reads.
            screen.addInAdditionalServices()

            // Ana removed, Luis and Eva kept in save order; filtering on type code "ADD" keeps
            // only drivers.
            assertEquals(
                listOf("Luis", "Eva"),
                AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.filter { it.type?.code == "ADD" }.map { it.name }
            )
        } finally {
            AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.clear()
        }
    }

    /** A driver edited in its row and saved keeps the validity date the row shows. */
    @Test
    fun aDriverEditedInItsRowKeepsItsValidityDate() {
        val validity = Instant.parse("2030-01-01T00:00:00Z").toEpochMilli()
        AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.clear()
        // The list is seeded with one driver before the screen starts, so the screen opens with
        // that row.
        AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.add(
            AdditionalService(idList = 0, name = "Ana", surnames = "Pérez", nif = "12345678Z", nifValidityDateLong = validity, type = Code("ADD"))
        )
        try {
            val screen = launch(
                AdditionalDriverActivity::class.java,
                intentOf(AdditionalDriverActivity::class.java).putExtra("maxDrivers", 3).putExtra("code", 5)
            )
            val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
            val rows = list.adapter as DriverInfoAdapter
            // Row 0 is created and bound straight from the adapter, so its view is usable without
            // the list laying it out.
            val row = rows.onCreateViewHolder(list, 0).also { rows.onBindViewHolder(it, 0) }.itemView
            // A tap on the row opens its form; the name is changed and saved.
            row.performClick()
            // The form opens inside the row, under driver_form, not the screen's
            // driver_information.
            val form = row.findViewById<View>(R.id.driver_form)!!
            form.findViewById<EditText>(R.id.name)!!.setText("Ana María")
            form.findViewById<View>(R.id.add)!!.performClick()
            screen.addInAdditionalServices()

            // single fails if the edit left zero or two drivers: saving must replace Ana, not add
            // a second entry.
            val saved = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.single { it.type?.code == "ADD" }
            assertEquals("Ana María", saved.name)
            assertEquals(validity, saved.nifValidityDateLong)
        } finally {
            AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.clear()
        }
    }

    // ---- the instalment plan

    @Test
    fun payingHalfNowGoesOnToPayTheFirstInstalment() {
        val token = signIn(backend)
        // Takes the first object of the JSON array for pack rate 302 and passes it on as a string
        // in packRateInfo.
        val saver = JSONArray(callServer(backend, token, "GET", "v1/pack_rate/302")).getJSONObject(0).toString()
        val info = ReservationPriceInfo(61, 1, dateStart, dateFinish, -1, "Europe/Madrid", false, null, false, false, -1, -1, -1, packRateInfo = saver)
        val activity = launch(DeferredPaymentsActivity::class.java, intentOf(DeferredPaymentsActivity::class.java).putExtra("reservationPriceInfo", info))
        compose.waitForText("Pay 50% now")
        compose.waitForText("Pay everything now and get a 5% discount")

        activity.findViewById<View>(R.id.pay_percentage_component).performClick()
        clickOn(activity.window.decorView, "Continue")
        // The pack has two excesses: the excess comes next, then the payment with the plan.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FranchiseActivity::class.java.name, next.component?.className)
        val planned = next.getSerializableExtra("reservationPriceInfo") as ReservationPriceInfo
        // Paying half leaves earlyPay false on the info handed on.
        assertEquals(false, planned.earlyPay)
        launch(PayReserveActivity::class.java, intentOf(PayReserveActivity::class.java).putExtra("reservation_price", planned))
        compose.waitForText("Amount to pay (50%)")
    }

    @Test
    fun theDeferredPaymentsPayAllOptionShowsAsChosenOnceTapped() {
        // The view model is built directly and no sign-in happens; only the selection is checked.
        val model = DeferredPaymentsViewModel(DeferredPaymentsRepository(IDeferredPaymentService.create()))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.MelledorTheme)
        val host = controller.setup().get()
        host.setContent { F2GTheme { DeferredPaymentsDetail(model, DeferredPaymentsDetailCallbacks({}, {})) } }
        compose.waitForText("Pay everything now")
        // The pay-all radio button: the one node that says whether it is selected.
        val payAll = {
            var found: SemanticsNode? = null
            fun walk(node: SemanticsNode) {
                // Keeps the last node in walk order that carries a Selected property; each call
                // walks again, so a recomposed tree is read fresh.
                if (node.config.getOrNull(SemanticsProperties.Selected) != null) found = node
                node.children.forEach { walk(it) }
            }
            fun walk(v: View) {
                // Compose roots are found among the views and walked unmerged, so the radio node
                // is seen on its own.
                if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(host.window.decorView)
            found!!
        }
        // found!! fails if no node has Selected; the pay-all option must start unselected.
        assertEquals(false, payAll().config[SemanticsProperties.Selected])

        // Invokes the node's click action directly, without a touch event.
        payAll().config[SemanticsActions.OnClick].action!!.invoke()
        // The model must record "ALL" at once, before any frame has run.
        assertEquals("ALL", model.typeDeferredPaymentSelected.value)
        // The radio's Selected follows only after frames, hence the wait.
        compose.waitOn("the pay-all option chosen") { payAll().config[SemanticsProperties.Selected] }
    }

    // ---- the payment

    private fun payBooking(): PayReserveActivity {
        val activity = launch(
            PayReserveActivity::class.java,
            intentOf(PayReserveActivity::class.java).putExtra("reservation_price", categoryInfo())
        )
        compose.waitOn("the price of the booking") { shownTexts().contains("Total") }
        settle(1000)
        // The checkbox is ticked first; canTap is polled until the pay button, labelled with the
        // non-refundable text, can be tapped.
        tickCheckbox(activity.window.decorView)
        compose.waitOn("the payment to be allowed") { canTap(activity.window.decorView, "This booking cannot be refunded") }
        clickOn(activity.window.decorView, "This booking cannot be refunded")
        // settle(2000) lets the payment run before callers check its outcome.
        settle(2000)
        return activity
    }

    @Test
    fun paidBookingIsCreatedAndItsDetailOpens() {
        // Backend.payments is static; PAID is set before paying so the charge goes through.
        Backend.payments = Backend.Payments.PAID
        val token = signIn(backend)
        val activity = payBooking()

        compose.waitOn("the booking's detail") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ReserveDetailActivity::class.java.name, next.component?.className)
        // A missing extra reads as 0, so a non-zero id shows a booking was created and handed on.
        val id = next.getIntExtra("reservationId", 0)
        assertNotEquals(0, id)
        // The user's bookings on the server must include that id, matched as "id":<id> in the raw
        // JSON.
        assertTrue(callServer(backend, token, "GET", "v1/reserve/user").contains("\"id\":$id"))
    }

    @Test
    fun declinedPaymentSaysWhyAndStaysOnThePayment() {
        val token = signIn(backend)
        val activity = payBooking()

        compose.waitOn("the reason of the decline") { shownTexts().any { it.contains("Your card was declined.") } }
        // Nothing has been started: the screen stays on the payment.
        assertNull(shadowOf(activity).nextStartedActivity)

        // Accepted on the second try: the booking the decline left pending is the one paid.
        Backend.payments = Backend.Payments.PAID
        clickOnAnyWindow(activity.window.decorView, "Accept")
        clickOn(activity.window.decorView, "This booking cannot be refunded")
        compose.waitOn("the booking's detail") { shadowOf(activity).peekNextStartedActivity() != null }
        val bookings = JSONArray(callServer(backend, token, "GET", "v1/reserve/user"))
        // One booking, with status CRE, means the retry paid the pending booking instead of
        // creating another.
        assertEquals(1, bookings.length())
        assertEquals("CRE", bookings.getJSONObject(0).getString("status"))
    }

    @Test
    fun withoutPaymentMethodTheButtonAsksForACard() {
        // Signs in with another account, one without a saved payment method.
        signIn(backend, MARTA, MARTA_PASSWORD, 103)
        val activity = payBooking()

        compose.waitOn("the card screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(CreatePaymentMethodActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

}
