/*
 * Runs the start-of-trip survey screen against the BackendRule backend, with each test beginning
 * on a trip that is already started. The @Before step signs in through TravelSession, starts the
 * trip on SHARED_CAR, launches StartSurveyActivity with the extras the screen reads, and waits for
 * the inspect-exterior button. Tests click localized labels through click(), which pairs clickText
 * with a fixed settle. The camera screen is never run: each test takes the for-result request the
 * activity queued and feeds a result back with receiveResult.
 */
package com.melledor.core.compose.travel

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.compose.travel.ui.InspectExteriorActivity
import com.melledor.core.compose.travel.ui.StartSurveyActivity
import com.melledor.core.compose.travel.viewmodel.StartSurveyVM
import com.melledor.core.extensions.localized
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.travel.WebHtmlActivity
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

/** The start-of-trip inspection (exterior photos, damages), opening the car, then on. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"], qualifiers = "w411dp-h891dp")
class StartSurveyActivityTest {

    /**
     * Order 0 makes this the outer rule, so the backend is up before the compose rule and the
     * activity, and is torn down after them.
     */
    @get:Rule(order = 0)
    val backend = BackendRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private lateinit var scenario: ActivityScenario<StartSurveyActivity>

    @Before
    fun startTrip() {
        // signIn must come first, because it stores the bearer token that the trip-start call
        // sends.
        TravelSession(backend).signIn().startTripOnSharedCar()
        // The app starts the survey as VehicleSharingDetail does once the trip has started.
        val intent = Intent(ApplicationProvider.getApplicationContext(), StartSurveyActivity::class.java)
            .putExtra("vehicleId", SHARED_CAR)
            .putExtra("vehicleReserveType", "FRE")
            .putExtra("statusTravel", "EPP")
        scenario = ActivityScenario.launch(intent)
        // This waits at most 10 s, but returns as soon as a clickable inspect-exterior node
        // exists.
        settleScreen(compose, 10.0) {
            compose.onAllNodes(hasText(localized("mobile.quiz.inspectExterior")) and hasClickAction()).fetchSemanticsNodes().isNotEmpty()
        }
        settle()
    }

    /**
     * The until check defaults to false, so this never returns early and always spends the full 3
     * s.
     */
    private fun settle() = settleScreen(compose, 3.0)

    private fun click(key: String) {
        clickText(compose, localized(key))
        settle()
    }

    private fun activity(): StartSurveyActivity {
        var activity: StartSurveyActivity? = null
        // onActivity runs the block synchronously on the main thread, so the captured reference is
        // set before the `!!`.
        scenario.onActivity { activity = it }
        return activity!!
    }

    /** The camera is a device: the test hands over the photos it took. */
    private fun photosTaken(count: Int): ArrayList<File> = ArrayList((1..count).map { n ->
        File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "exterior-$n.jpg")
            .apply { writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), n.toByte(), 0xFF.toByte(), 0xD9.toByte())) }
    })

    /**
     * Requiring a click action keeps plain text with the same label from matching; onNode fails if
     * zero nodes or several nodes match.
     */
    private fun continueButton() = compose.onNode(hasText(localized("common.continue")) and hasClickAction())

    @Test
    fun inspectsTheExteriorOpensTheCarAndGoesOn() {
        continueButton().assertIsNotEnabled()
        click("mobile.quiz.inspectExterior")
        // Reading nextStartedActivityForResult removes the request from the queue, and its intent
        // is passed back so the result reaches the matching request code.
        val inspect = shadowOf(activity()).nextStartedActivityForResult
        assertEquals(InspectExteriorActivity::class.java.name, inspect.intent.component?.className)
        // The screen asks for 4 photos, and photosTaken(4) below answers with exactly that many
        // files.
        assertEquals(4, inspect.intent.getIntExtra("numPhotos", 0))

        scenario.onActivity {
            shadowOf(it).receiveResult(inspect.intent, Activity.RESULT_OK,
                Intent().putExtra("cancelled", false).putExtra("photos", photosTaken(4)))
        }
        settle()
        continueButton().assertIsEnabled()

        // These steps go in order: open the car, review damages, then answer no to reporting
        // damage.
        click("issueActions.OPE")
        click("mobile.travel.reviewDamages")
        click("common.no")

        continueButton().performClick()
        settle()
        // The car comes with instructions, so they are shown before the map.
        val started = startedBy(activity())
        assertTrue(started.toString(), WebHtmlActivity::class.java.name in started || MainActivity::class.java.name in started)
    }

    @Test
    fun withoutExteriorPhotosTheSurveyCannotGoOn() {
        click("mobile.quiz.inspectExterior")
        val inspect = shadowOf(activity()).nextStartedActivityForResult
        scenario.onActivity {
            // A cancelled result carries no photos, so the continue button must stay disabled.
            shadowOf(it).receiveResult(inspect.intent, Activity.RESULT_CANCELED, Intent().putExtra("cancelled", true))
        }
        settle()
        continueButton().assertIsNotEnabled()

        // The cleanliness survey waits for the inspection of an electronic car.
        click("mobile.quiz.cleannies")
        // The started list and the compose dump appear only in the failure message; the assertion
        // compares just the dialog text.
        assertEquals(startedBy(activity()).toString() + " " + composeDump(compose), localized("rental.needsInspectExteriorBefore"), dialogMessage())
    }

    @Test
    fun aVehicleThatFailsToLoadDoesNotLeaveTheSkeletonUp() {
        // This closes the scenario from @Before so that the screen can be relaunched for an
        // unknown vehicle.
        scenario.close()
        // The stand-in knows no vehicle 999: its detail answers 404.
        val intent = Intent(ApplicationProvider.getApplicationContext(), StartSurveyActivity::class.java)
            .putExtra("vehicleId", 999)
            .putExtra("vehicleReserveType", "FRE")
            .putExtra("statusTravel", "EPP")
        scenario = ActivityScenario.launch(intent)
        // The two settles give the failing detail request about 6 s to come back before the
        // loading flag is read.
        settle()
        settle()
        // ViewModelProvider on the activity returns the instance already held in its store, so
        // this reads the screen's own loading flag.
        val loading = ViewModelProvider(activity())[StartSurveyVM::class.java].isVisibleLoading.value
        assertEquals("the skeleton stays over the survey", false, loading)
    }
}
