/*
 * Drives VehicleSharingDetail against the BackendRule backend, covering the detail view, a hold
 * and its cancellation, and trip start. Each test signs in itself, so a test can sign in a
 * different user. open() launches the screen and waits for the rent button. rentUntilQr and
 * scanAndEnterPin walk the rent flow: they take the scanner request, return a QR as its result,
 * and type the PIN into the last AlertDialog. Outcomes are checked on the screen, in the started
 * activities, and through direct backend calls made by TravelSession.
 */
package com.melledor.core.compose.travel

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.compose.sharing.ui.VehicleSharingDetail
import com.melledor.core.compose.travel.ui.StartSurveyActivity
import com.melledor.core.extensions.localized
import com.melledor.core.ui.camera.barcodedetection.CameraBarcodeScanActivity
import com.melledor.testing.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** View a shared vehicle, hold it and cancel the hold, start a trip (eligibility, QR, PIN). */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class VehicleSharingDetailTest {

    /**
     * Order 0 wraps the compose rule, so the backend is running before any screen launches.
     */
    @get:Rule(order = 0)
    val backend = BackendRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private lateinit var session: TravelSession

    @Before
    fun signIn() {
        // There is no sign-in here, because one test signs in with another user's credentials and
        // id.
        session = TravelSession(backend)
    }

    private fun open(vehicleId: Int = SHARED_CAR, qr: String? = null): ActivityScenario<VehicleSharingDetail> {
        // A null qr leaves the extra empty, which is the normal case of a screen opened without a
        // scanned code.
        val intent = Intent(ApplicationProvider.getApplicationContext(), VehicleSharingDetail::class.java)
            .putExtra("vehicleId", vehicleId).putExtra("vehicleQr", qr)
        val scenario = ActivityScenario.launch<VehicleSharingDetail>(intent)
        // The wait ends once the rent label is shown, or after 10 s; the settle then always adds 3
        // s.
        settleScreen(compose, 10.0) { shows(localized("mobile.vehicleDetail.rent")) }
        settle()
        return scenario
    }

    private fun settle() = settleScreen(compose, 3.0)

    private fun click(key: String) {
        // ignoreCase matches labels the screen shows in a different case; onNode fails if zero
        // nodes or several nodes match.
        compose.onNode(hasText(localized(key), ignoreCase = true)).performClick()
        settle()
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun ActivityScenario<VehicleSharingDetail>.activity(): VehicleSharingDetail {
        var activity: VehicleSharingDetail? = null
        onActivity { activity = it }
        return activity!!
    }

    /** Rent, accept the reminder: the eligibility check passes and the QR scanner opens. */
    private fun rentUntilQr(scenario: ActivityScenario<VehicleSharingDetail>): Intent? {
        click("mobile.vehicleDetail.rent")
        click("common.accept")
        // This is null when nothing was started for a result, and the refusal tests assert exactly
        // that.
        return shadowOf(scenario.activity()).nextStartedActivityForResult?.intent
    }

    private fun scanAndEnterPin(scenario: ActivityScenario<VehicleSharingDetail>, scan: Intent, pin: String, qr: String = SHARED_CAR_QR) {
        // The scanner's request intent is reused so the result matches its request code, and the
        // code travels under CameraBarcodeScanActivity.QR_CODE.
        scenario.onActivity { shadowOf(it).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(CameraBarcodeScanActivity.QR_CODE, qr)) }
        settle()
        // The PIN goes into the AlertDialog shown last.
        enterPin(pin)
        settle()
    }

    @Test
    fun showsTheSharedVehicle() {
        session.signIn()
        open()
        assertTrue(shows(localized("mobile.vehicleDetail.rent")))
        assertTrue(shows(localized("mobile.vehicleDetail.reserve")))
        assertTrue(shows("Parking Castellana"))
    }

    @Test
    fun holdsTheVehicleAndCancelsTheHold() {
        session.signIn()
        open()
        click("mobile.vehicleDetail.reserve")
        // This types the PIN into the only field that accepts text input.
        compose.onNode(hasSetTextAction()).performTextInput(ANA_PIN)
        click("common.accept")
        // This dismisses any dialog left after the hold is accepted, so the screen below can be
        // read.
        ShadowDialog.getLatestDialog()?.dismiss()
        settle()
        // The vehicle's state is read straight from the backend, not from the screen.
        assertTrue(session.vehicleJson().contains("\"RES\""))
        assertTrue(shows(localized("common.cancelBooking")))

        click("common.cancelBooking")
        // After cancelling, the backend's vehicle JSON must contain this status again.
        assertTrue(session.vehicleJson().contains("\"ENA\""))
        assertTrue(shows(localized("mobile.vehicleDetail.reserve")))
    }

    @Test
    fun startsATripWithTheQrAndThePin() {
        session.signIn()
        val scenario = open()
        val scan = rentUntilQr(scenario)
        assertEquals(CameraBarcodeScanActivity::class.java.name, scan?.component?.className)

        scanAndEnterPin(scenario, scan!!, ANA_PIN)
        val next = shadowOf(scenario.activity()).nextStartedActivity
        assertEquals(StartSurveyActivity::class.java.name, next?.component?.className)
        // The survey is started for the same vehicle the detail showed.
        assertEquals(SHARED_CAR, next?.getIntExtra("vehicleId", 0))
        // Status 200 from this call means the user has a trip in progress.
        assertTrue(session.call("GET", "v1/travel/existent/user").first == 200)
    }

    @Test
    fun aWrongPinStartsNoTrip() {
        session.signIn()
        val scenario = open()
        scanAndEnterPin(scenario, rentUntilQr(scenario)!!, "0000")
        assertTrue(shows("Wrong PIN"))
        assertTrue(StartSurveyActivity::class.java.name !in startedBy(scenario.activity()))
        // A 404 here means no trip was created for the user.
        assertEquals(404, session.call("GET", "v1/travel/existent/user").first)
    }

    @Test
    fun aWrongStickerIsScannedAgainOnTheNextRent() {
        session.signIn()
        val scenario = open()
        // This scans a code that differs from SHARED_CAR_QR, so the screen rejects it.
        scanAndEnterPin(scenario, rentUntilQr(scenario)!!, ANA_PIN, qr = "QR-64")
        assertTrue(shows("The QR code does not match this vehicle"))
        click("common.accept")

        // After the mismatch, renting again must open the scanner again instead of reusing the bad
        // code.
        val scan = rentUntilQr(scenario)
        assertEquals(CameraBarcodeScanActivity::class.java.name, scan?.component?.className)
        scanAndEnterPin(scenario, scan!!, ANA_PIN)
        assertEquals(StartSurveyActivity::class.java.name, shadowOf(scenario.activity()).nextStartedActivity?.component?.className)
    }

    @Test
    fun aCodeScannedOnTheMainScreenIsNotAskedAgain() {
        session.signIn()
        // The QR comes in with the launch extras, so renting skips the scanner and goes straight
        // to the PIN.
        val scenario = open(qr = SHARED_CAR_QR)
        assertNull(rentUntilQr(scenario))
        enterPin(ANA_PIN)
        settle()
        assertEquals(StartSurveyActivity::class.java.name, shadowOf(scenario.activity()).nextStartedActivity?.component?.className)
    }

    @Test
    fun aUserWhoCannotUseTheVehicleGetsNoScanner() {
        // Marta has no payment method with the owner: the eligibility check refuses her.
        session.signIn("marta.ruiz@example.com", "Reset-0001", 103)
        val scenario = open()
        assertNull(rentUntilQr(scenario))
        assertEquals(404, session.call("GET", "v1/travel/existent/user").first)
    }
}
