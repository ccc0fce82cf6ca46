/*
 * Drives the travel dashboard on MainActivity and the screens it starts, against the BackendRule
 * backend. The @Before step signs in and sets a global build flag that adds "Finish rental" to the
 * map; @After clears that flag so later test classes do not inherit it. Each test starts its trip
 * through the backend first, then builds MainActivity and waits until the car's plate shows.
 * Dialogs and started activities are read through Robolectric shadows, and the Bluetooth test
 * checks the operations written to the "Keyless" log.
 */
package com.melledor.core.compose.travel

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog
import com.melledor.core.R
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.compose.travel.ui.RentalInTravelFragment
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.di.AppComponents
import com.melledor.core.extensions.localized
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.main.TravelMapFragment
import com.melledor.core.ui.travel.BluetoothActivity
import org.robolectric.Robolectric
import com.melledor.core.ui.travel.WebHtmlActivity
import com.melledor.testing.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The in-trip dashboard (the travel map and its panel, the trip's detail), opening and
 * closing the car from it, the guide back to the zone, the instructions screen of the help.
 */
@RunWith(AndroidJUnit4::class)
@Config(
    shadows = [ShadowLocationServices::class, ShadowBitmapDescriptorFactory::class],
    instrumentedPackages = ["com.google.android.gms.location", "com.google.android.gms.maps"],
    qualifiers = "w411dp-h891dp"
)
class TravelDashboardTest {

    /**
     * As the outer rule, the backend starts before the compose rule and stops after it.
     */
    @get:Rule(order = 0)
    val backend = BackendRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private lateinit var session: TravelSession

    @Before
    fun signIn() {
        // The session is kept so that tests can start trips and make extra backend calls as the
        // signed-in user.
        session = TravelSession(backend).signIn()
        // The white-label build whose travel map offers "Finish rental" (it opens the trip's detail).
        AppBuildConfiguration.SHOW_FINISH_BUTTON_TRAVEL_MAP = true
    }

    @After
    fun resetBuildFlags() {
        // SHOW_FINISH_BUTTON_TRAVEL_MAP is static state that outlives the test, so it is reset
        // here.
        AppBuildConfiguration.SHOW_FINISH_BUTTON_TRAVEL_MAP = false
    }

    /**
     * Each round is half a second: the default of 8 gives 4 s, settle(2) gives 1 s, and settle(4)
     * gives 2 s.
     */
    private fun settle(rounds: Int = 8) = settleScreen(compose, rounds * 0.5)

    /**
     * A substring match lets a plate be found inside a longer label.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /** The main screen as the login opens it: with a trip in progress it opens its TRAVEL slot, the travel map. */
    private fun openTravelMap(plate: String = SHARED_CAR_PLATE): MainActivity {
        // setup() takes the activity through create, start and resume, so its fragments attach at
        // once.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The plate stands for the loaded trip, so the wait ends when it appears, or after 10 s.
        settleScreen(compose, 10.0) { shows(plate) }
        return activity
    }

    /** "Finish rental" on the map opens the trip's detail, whose own button starts the finish. */
    private fun openTravelDetail() {
        clickText(compose, localized("issueActions.FIN"))
        // The map's button already matches, so a second "Finish" node means the detail's own
        // button has appeared.
        settleScreen(compose, 8.0) { compose.onAllNodes(hasText(localized("issueActions.FIN"))).fetchSemanticsNodes().size > 1 }
    }

    @Test
    fun theTripOpensOnTheTravelMapWithItsCarAndDetail() {
        session.startTripOnSharedCar()
        val activity = openTravelMap()
        assertTrue(activity.supportFragmentManager.findFragmentByTag(AppComponents.TAG_TRAVEL) is TravelMapFragment)
        assertTrue(shows(SHARED_CAR_PLATE))

        openTravelDetail()
        assertTrue(activity.supportFragmentManager.findFragmentByTag(RentalInTravelFragment.TAG) != null)
    }

    @Test
    fun switchesToTheUsersOtherTrip() {
        session.startTripOnSharedCar()
        // A second trip on vehicle 64, with its own QR; the call must return status 200.
        check(session.call("POST", "v1.2/travel/vehicle/64?qr=QR-64&point=", "\"$ANA_PIN\"").first == 200)
        // The trip started last shows first; the sheet of ongoing trips picks the other one.
        val activity = openTravelMap("4455-MTZ")
        activity.findViewById<View>(R.id.change_travel).performClick()
        settle(2)
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list_travels_user)
        // The dialog's list gets no layout pass on its own; measuring and laying it out into 1000
        // by 2000 creates the child views, and without this childCount would be 0.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.reg_number).text == SHARED_CAR_PLATE }
            .findViewById<View>(R.id.travel_card).performClick()
        // The wait ends when the shared car's plate shows; the next asserts also check that the
        // other plate is gone.
        settleScreen(compose, 8.0) { shows(SHARED_CAR_PLATE) }
        assertTrue(shows(SHARED_CAR_PLATE))
        assertFalse(shows("4455-MTZ"))
    }

    @Test
    fun outOfTheZoneFinishingOffersTheGuideBackToTheZone() {
        session.startTripOnSharedCar()
        // The car was driven north of its zone: the telematics report it there, with the user.
        backend.backend.vehicleAt(SHARED_CAR, 40.50, -3.69)
        deviceLocation = locationAt(40.50, -3.69)
        val activity = openTravelMap()
        openTravelDetail()
        // With last = true, the detail's Finish button is clicked rather than the map's, which is
        // the first match.
        clickText(compose, localized("issueActions.FIN"), last = true)
        settle(2)
        // This accepts the confirmation that comes before the out-of-zone dialog.
        clickText(compose, localized("common.accept"))
        settleScreen(compose, 8.0) { shows(localized("mobile.travel.stopTravelOutZoneDialogText")) }
        assertTrue(shows(localized("mobile.travel.stopTravelOutZoneDialogPenalty")))

        clickText(compose, localized("mobile.travel.stopTravelOutZoneStartGuideText"))
        settle(4)
        // The guide shows its bottom card on the map fragment, which is found again by the travel
        // tag.
        val map = activity.supportFragmentManager.findFragmentByTag(AppComponents.TAG_TRAVEL) as TravelMapFragment
        assertEquals(View.VISIBLE, map.requireView().findViewById<View>(R.id.guided_travel_bottom_card).visibility)
    }

    @Test
    fun opensAndClosesTheCarFromThePanel() {
        session.startTripOnSharedCar()
        openTravelMap()
        // The panel shows these labels uppercased, so the matchers use the same form.
        val unlock = hasText(localized("sensorization.unlock").uppercase()) and hasClickAction()
        val lock = hasText(localized("sensorization.lock").uppercase()) and hasClickAction()
        compose.onNode(unlock).performClick()
        // Straight after the click the button is disabled while the request runs; after 2 s of
        // settling it must be enabled again.
        compose.onNode(unlock).assertIsNotEnabled()
        settle(4)
        compose.onNode(unlock).assertIsEnabled()
        compose.onNode(lock).performClick()
        settle(4)
        compose.onNode(lock).assertIsEnabled()
    }

    /** A trip on the car, and the Bluetooth action of the travel map: the screen it starts, as started. */
    private fun bluetoothScreenOf(id: Int, plate: String): Intent {
        // This starts a trip on the given car with its matching QR, so the map opens on that car.
        check(session.call("POST", "v1.2/travel/vehicle/$id?qr=QR-$id&point=", "\"$ANA_PIN\"").first == 200)
        val activity = openTravelMap(plate)
        clickText(compose, "BLUETOOTH")
        settle(2)
        // generateSequence drains every queued start and keeps the last one; last() throws if
        // nothing was started.
        return generateSequence { shadowOf(activity).nextStartedActivity }.last()
            .also { assertEquals(BluetoothActivity::class.java.name, it.component?.className) }
    }

    @Test
    fun theBluetoothCarsActionOpensItsDevicesScreen() {
        // Car 66 is set up with a Bluetooth device, so its extras carry that device's data.
        val intent = bluetoothScreenOf(66, "2468-NRS")
        // The car's own device: its uuid, its keyword as the password, its model and immobiliser.
        assertEquals("8f2c1a66-4b7e-4d19-a3c5-0e6b9d2f4a66", intent.getStringExtra("deviceUUID"))
        assertEquals("kw-66-3187", intent.getStringExtra("password"))
        assertEquals("BLE_V1", intent.getStringExtra("deviceModelType"))
        assertTrue(intent.getBooleanExtra("enableImmobilizer", false))
    }

    @Test
    fun theKeylessCarOpensAndClosesThroughItsKeylessDevice() {
        val intent = bluetoothScreenOf(67, "1357-PTV")
        val app = ApplicationProvider.getApplicationContext<Application>()
        // These permissions are granted before the activity is built, so it finds them already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        // The activity is built with the captured intent, so it receives the device extras checked
        // above.
        Robolectric.buildActivity(BluetoothActivity::class.java, intent).setup()
        settleScreen(compose, 4.0) { shows("Connection established") }
        clickText(compose, "Open the car")
        settle(2)
        clickText(compose, "Close the car")
        settle(2)
        // The car's keyless token opened the link; the device unlocked and locked it.
        val log = ShadowLog.getLogsForTag("Keyless").map { it.msg }
        // containsAll ignores order and any other log lines, so only these four operations must
        // all be present.
        assertTrue(log.toString(), log.containsAll(listOf("Operation UNLOCK_ALL done", "Operation IGNITION_ENABLE done", "Operation LOCK done", "Operation IGNITION_INHIBIT done")))
    }

    @Test
    fun instructionsShowAndLeadBackToTheMap() {
        // The instructions screen is launched directly, with the title and the HTML body as
        // extras.
        val scenario = ActivityScenario.launch<WebHtmlActivity>(
            Intent(ApplicationProvider.getApplicationContext(), WebHtmlActivity::class.java)
                .putExtra("title", "Instructions of Parking Castellana")
                .putExtra("message", "<p>Plant -2, bays 40-48</p>")
        )
        settle(2)
        compose.onNode(hasText(localized("common.continue")) and hasClickAction()).performClick()
        settle(2)
        scenario.onActivity {
            // Continue must start MainActivity, which is read from the started-activity queue.
            assertEquals(MainActivity::class.java.name, shadowOf(it).nextStartedActivity?.component?.className)
        }
    }
}
