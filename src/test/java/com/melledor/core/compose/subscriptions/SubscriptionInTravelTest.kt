/*
 * Checks the early return of a subscription's car from the travel slot. Each test subscribes on
 * the BackendRule server, reads the rental's vehicle through the REST API and starts a trip on it.
 * It then hosts SubscriptionInTravelFragment in a bare FragmentActivity and walks through the
 * return dialogs. The calendar activity is never run; its result is handed back by hand. The first
 * test checks the slot's new text and the finish date stored on the server. The second switches
 * the PIN preference on, checks that a wrong PIN is refused, and switches it off again in finally.
 */
package com.melledor.core.compose.subscriptions

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonParser
import com.melledor.backend.Backend
import com.melledor.core.R
import com.melledor.core.compose.main.ui.CheckAvailabilitySubscription
import com.melledor.core.compose.subscriptions.ui.SubscriptionInTravelFragment
import com.melledor.core.compose.travel.enterPin
import com.melledor.core.compose.travel.latestAlertDialog
import com.melledor.core.models.BranchOffice
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.payment_methods.clickOn
import com.melledor.core.ui.payment_methods.clickOnAnyWindow
import com.melledor.core.ui.payment_methods.latestDialogText
import com.melledor.core.ui.payment_methods.settle
import com.melledor.core.ui.payment_methods.signIn
import com.melledor.core.ui.payment_methods.subscribeOnServerAnswer
import com.melledor.core.ui.payment_methods.waitUntil
import com.melledor.testing.BackendRule
import com.melledor.testing.visibleTexts
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * With the car of a subscription picked up, the main screen's travel slot shows the subscription;
 * the user asks to return it early at a branch and date, the penalty is checked and the return is
 * requested.
 */
@RunWith(AndroidJUnit4::class)
class SubscriptionInTravelTest {

    /**
     * One server per test. call() reaches it directly with the signed-in token to set up state
     * before any screen is shown.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * The return branch handed back in the calendar screen's result inside requestReturn.
     */
    private val atocha = BranchOffice(11, "Madrid Atocha", "ATO", "Plaza del Emperador Carlos V", "28012", "Madrid",
        40.4065, -3.6895, null, null, null, null)

    /**
     * Sends a request with a bearer token under the secured REST path and returns the body as
     * text; a POST sends an empty body. The HTTP status is not checked, and a response without a
     * body throws on !!.
     */
    private fun call(token: String, path: String, post: Boolean = false): String {
        val request = Request.Builder().url(backend.backend.baseUrl() + "melledor-rest/secured/" + path)
            .header("Authorization", "Bearer $token")
            .apply { if (post) post("".toRequestBody()) }
            .build()
        // use closes the response once its body has been read.
        OkHttpClient().newCall(request).execute().use { return it.body!!.string() }
    }

    /**
     * Ten days ahead, in epoch milliseconds. The first test expects the server to store exactly
     * this value as the rental's finish date.
     */
    private val returnDate = System.currentTimeMillis() + 10 * 86_400_000L

    /** Subscribes, picks the car up and, from the travel slot, asks to return it at Atocha on [returnDate]. */
    private fun requestReturn(token: String, id: String): FragmentActivity {
        // The car is picked up: the subscription's trip starts.
        val vehicle = JsonParser.parseString(call(token, "v1/rental/${id.trim()}/user")).asJsonObject["vehicleId"].asInt
        // Starting a trip on the rental's vehicle is what puts the subscription into the travel
        // slot.
        call(token, "v1.2/travel/vehicle/$vehicle", post = true)

        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup creates the activity, so the fragment's views inflate with
        // the app's theme attributes.
        controller.get().setTheme(R.style.MelledorTheme)
        val host = controller.setup().get()
        // commitNow attaches the fragment synchronously, so it is already loading when the wait
        // begins.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SubscriptionInTravelFragment()).commitNow()
        waitUntil("the subscription in travel") { visibleTexts(host).contains("Request return") }

        clickOn(host.window.decorView, "Request return")
        // Return sits in a dialog window, so clickOnAnyWindow looks beyond the activity's own
        // decor view.
        clickOnAnyWindow(host.window.decorView, "Return")
        // The dialog starts CheckAvailabilitySubscription for a result. The test checks that
        // target, then feeds back a branch and a timestamp as though the user had picked them.
        val calendar = shadowOf(host).nextStartedActivityForResult
        assertEquals(CheckAvailabilitySubscription::class.java.name, calendar.intent.component?.className)
        shadowOf(host).receiveResult(calendar.intent, Activity.RESULT_OK,
            Intent().putExtra("branchStart", atocha).putExtra("timestampStart", returnDate))
        // Lets the fragment handle the result and show its confirmation before Continue is
        // clicked.
        settle(500)
        clickOnAnyWindow(host.window.decorView, "Continue")
        return host
    }

    @Test
    fun earlyReturnIsRequestedAtTheChosenBranchAndDate() {
        val token = signIn(backend)
        Backend.payments = Backend.Payments.PAID
        // The third argument passes a time one minute from now to the subscription request.
        val (code, id) = subscribeOnServerAnswer(backend, token, System.currentTimeMillis() + 60_000)
        assertEquals(200, code)
        val host = requestReturn(token, id)
        // Once the return is accepted, the slot's text changes and its Request return button
        // disappears.
        waitUntil("the requested return") { visibleTexts(host).any { it.startsWith("Return the vehicle on") } }

        assertFalse(visibleTexts(host).contains("Request return"))
        // The server must hold the chosen date as the rental's finish date, to the millisecond.
        val rental = JsonParser.parseString(call(token, "v1/rental/${id.trim()}/user")).asJsonObject
        assertEquals(returnDate, rental["reservationDateFinish"].asLong)
    }

    @Test
    fun aWrongPinAtTheEarlyReturnIsShown() {
        val token = signIn(backend)
        Backend.payments = Backend.Payments.PAID
        val (_, id) = subscribeOnServerAnswer(backend, token, System.currentTimeMillis() + 60_000)
        // As a premium build leaves it for an operator that asks PINs (MainFragment).
        AppPreferenceManager().setPinAvailable(true)
        // The PIN preference outlives the test, so finally switches it off whatever happens.
        try {
            requestReturn(token, id)
            // The PIN prompt is an AlertDialog. Its field appearing shows that the request is now
            // waiting for a PIN.
            waitUntil("the PIN") { latestAlertDialog()?.findViewById<EditText>(R.id.pin_edit_text) != null }
            enterPin("0000")
            waitUntil("the refusal") { latestDialogText().contains("Wrong PIN") }
        } finally {
            AppPreferenceManager().setPinAvailable(false)
        }
    }
}
