/*
 * Runs the end-of-trip survey against the BackendRule server, with ShadowLocationServices in place
 * of the fused location provider. Each test signs in through a TravelSession and opens
 * FinishSurveyActivity for a vehicle. It answers the photo inspection by handing a result back,
 * accepts the check list, declares no damages and taps finish. Outcomes are checked from two
 * sides: the activities the survey started, and the server's state. That state is read through its
 * REST API or, where no endpoint exposes it, by reflection on the backend's private store. The
 * declined case relies on Backend.payments not being set to PAID.
 */
package com.melledor.core.compose.travel

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.backend.Backend
import com.melledor.core.compose.reservation.bookOnServer
import com.melledor.core.compose.travel.ui.FinishSurveyActivity
import com.melledor.core.extensions.localized
import com.melledor.core.models.Price
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.main.MainActivity
import com.melledor.testing.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import org.json.JSONObject
import com.google.gson.JsonObject

/** The end-of-trip survey (photos, check list and closing, damages), stop and pay. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"], qualifiers = "w411dp-h891dp")
class FinishSurveyActivityTest {

    /**
     * Order 0 keeps the server outermost, up before the Compose rule starts and until after it
     * ends.
     */
    @get:Rule(order = 0)
    val backend = BackendRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private lateinit var session: TravelSession
    /**
     * Set by openSurvey; activity() and the survey steps use it, so they must run after
     * openSurvey.
     */
    private lateinit var scenario: ActivityScenario<FinishSurveyActivity>

    @Before
    fun signIn() {
        // signIn returns the session itself, which lets it be chained here.
        session = TravelSession(backend).signIn()
    }

    /** Opens the survey of the trip on [vehicle] (the shared car's trip starts here). */
    private fun openSurvey(vehicle: Int) {
        // Only the shared car has its trip started here. For a booking, the test starts the trip
        // itself before calling fillSurvey.
        if (vehicle == SHARED_CAR) session.startTripOnSharedCar()
        // RentalInTravelFragment starts the survey with the vehicle of the trip.
        scenario = ActivityScenario.launch(
            Intent(ApplicationProvider.getApplicationContext(), FinishSurveyActivity::class.java).putExtra("vehicleId", vehicle)
        )
        // Waits until the inspect-exterior entry is both shown and clickable, which marks the
        // survey as loaded. The plain settle that follows lets any pending work finish.
        settleScreen(compose, 10.0) {
            compose.onAllNodes(hasText(localized("mobile.quiz.inspectExterior")) and hasClickAction()).fetchSemanticsNodes().isNotEmpty()
        }
        settle()
    }

    private fun settle() = settleScreen(compose, 4.0)

    /**
     * Clicks by the localized text of a string key, then settles, so the test follows the strings
     * the app actually shows.
     */
    private fun click(key: String) {
        clickText(compose, localized(key))
        settle()
    }

    /**
     * onActivity hands over the scenario's current activity, which is captured outside the lambda;
     * !! fails if none was given.
     */
    private fun activity(): FinishSurveyActivity {
        var activity: FinishSurveyActivity? = null
        scenario.onActivity { activity = it }
        return activity!!
    }

    private fun fillSurvey(vehicle: Int = SHARED_CAR) {
        openSurvey(vehicle)
        click("mobile.quiz.inspectExterior")
        // Tapping inspect starts another activity for a result. Robolectric does not run it, so
        // its request is captured here and answered below.
        val inspect = shadowOf(activity()).nextStartedActivityForResult
        // Four small files in the cache dir act as the returned photos. Each holds three bytes:
        // the JPEG start marker, then its own number, so no two files are equal.
        val photos = ArrayList((1..4).map { n ->
            File(activity().cacheDir, "final-$n.jpg").apply { writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), n.toByte())) }
        })
        // The result is delivered through the scenario, so it reaches the live activity on the
        // main thread.
        scenario.onActivity {
            shadowOf(it).receiveResult(inspect.intent, Activity.RESULT_OK, Intent().putExtra("cancelled", false).putExtra("photos", photos))
        }
        settle()
        // Accepting the check list closes the car.
        click("mobile.travel.checkList")
        click("common.accept")
        click("mobile.travel.reviewDamages")
        click("common.no")
    }

    @Test
    fun stopsTheTripAndPays() {
        Backend.payments = Backend.Payments.PAID
        fillSurvey()
        click("mobile.common.finish")
        // startedBy lists the activities the survey started. The trip counts as ended when
        // MainActivity is among them.
        val started = startedBy(activity())
        assertTrue(started.toString(), MainActivity::class.java.name in started)
        // The open-trip endpoint answers 404 once no trip is in progress.
        assertEquals(404, session.call("GET", "v1/travel/existent/user").first)
    }

    @Test
    fun aBookingsTripEndsOnMainWithItsCost() {
        // Ana picks up the car she booked at its branch: the booking (paid) starts now.
        val id = bookOnServer(backend, AppPreferenceManager().userToken.removePrefix("Bearer "))
        // The booking's start time lives only in the backend's private store, which no endpoint
        // changes, so it is set there by reflection.
        val store = store()
        @Suppress("UNCHECKED_CAST")
        val booking = (store.javaClass.getDeclaredField("bookings").apply { isAccessible = true }.get(store) as List<JsonObject>).first { it["id"].asInt == id }
        // This is the store's own JSON object, so the change is seen by the server's next request.
        booking.addProperty("start", System.currentTimeMillis())
        val car = booking["vehicle"].asInt
        // Starts the trip on the booked car with an empty qr and point, sending ANA_PIN as a JSON
        // string body.
        assertEquals(200, session.call("POST", "v1.2/travel/vehicle/$car?qr=&point=", "\"$ANA_PIN\"").first)
        fillSurvey(car)
        click("mobile.common.finish")
        // Started intents are pulled until one targets MainActivity. The sequence stops at the
        // first null, giving null if none matches.
        val main = generateSequence { shadowOf(activity()).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name }
        // The trip's cost reaches MainActivity as a Price extra and is compared in its with-tax
        // form.
        assertEquals("84.7 €", (main?.getSerializableExtra("cost") as Price?)?.toStringWithTax())
        // Because booking is the store's own object, its status after finishing is read straight
        // from it.
        assertEquals("TFI", booking["status"].asString)
    }

    /** The stand-in's state, for what no endpoint shows or sets. */
    private fun store() = Backend::class.java.getDeclaredField("store").apply { isAccessible = true }.get(backend.backend)

    /** Whether the stand-in holds the car locked (set by travel/close, cleared by travel/open). */
    private fun carLocked(): Boolean {
        val store = store()
        // vehicleRow is a private method of the store. It is called by reflection with the shared
        // car's id as a primitive long, which is what its signature requires.
        val car = store.javaClass.getDeclaredMethod("vehicleRow", Long::class.javaPrimitiveType).apply { isAccessible = true }.invoke(store, SHARED_CAR.toLong())
        return (car as com.google.gson.JsonObject).get("_locked").asBoolean
    }

    @Test
    fun aDeclinedPaymentKeepsTheSurveyOpen() {
        fillSurvey()
        // Filling the survey closes the car, so it must already be locked before finish is tapped.
        assertTrue(carLocked())
        click("mobile.common.finish")
        assertTrue(dialogMessage().orEmpty().contains("Your card was declined."))
        assertTrue(MainActivity::class.java.name !in startedBy(activity()))

        // The trip stays open until its stop is paid: Finish again pays it and ends it, once.
        Backend.payments = Backend.Payments.PAID
        // Finish is tapped again on the same, still open survey.
        click("mobile.common.finish")
        assertTrue(MainActivity::class.java.name in startedBy(activity()))
        // The month is read in Europe/Madrid time; near a month boundary, another zone could query
        // the wrong month.
        val month = LocalDate.now(ZoneId.of("Europe/Madrid"))
        val paid = JSONObject(session.call("GET", "v1/payment/user/month/${month.monthValue}/year/${month.year}").second).getJSONArray("content")
        // Exactly one FTR payment must exist for the month, and it must be PAI, so the decline and
        // the retry together produced a single paid charge.
        assertEquals(listOf("PAI"), (0 until paid.length()).map { paid.getJSONObject(it) }.filter { it.getString("type") == "FTR" }.map { it.getString("state") })
    }
}
