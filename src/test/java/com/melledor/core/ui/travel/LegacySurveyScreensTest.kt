/*
 * Drives the older survey screens: the opening survey, the exterior comparison photos, the
 * single-photo exterior inspection and the finish-travel screen. Each test signs in through
 * TravelSession, and most start a trip on the shared car before launching the activity with the
 * extras its caller sends. Child screens such as the inspection and the camera never run. Their
 * start intents are taken from the Robolectric shadow and answered with receiveResult, carrying
 * files written by photos. Progress is checked through the activity's binding flags, Compose nodes
 * or the latest dialog's message after each settle.
 */
package com.melledor.core.ui.travel

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.R
import com.melledor.core.compose.travel.SHARED_CAR
import com.melledor.core.compose.travel.ShadowLocationServices
import com.melledor.core.compose.travel.TravelSession
import com.melledor.core.compose.travel.settleScreen
import com.melledor.core.compose.travel.latestAlertDialog
import com.melledor.core.compose.travel.dialogMessage
import com.melledor.core.compose.travel.ui.InspectExteriorActivity
import com.melledor.core.extensions.localized
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.register.upload
import com.melledor.core.utils.PermissionUtil
import com.melledor.core.viewmodel.travel.InitialSurveyViewModel
import com.melledor.testing.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The survey screens of the open-and-close flow
 * (InitialSurveyActivity, ExteriorInspectionActivity) and the legacy FinishTravelActivity.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class LegacySurveyScreensTest {

    /**
     * Outer rule: set up before the Compose rule and torn down after it.
     */
    @get:Rule(order = 0)
    val backend = BackendRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * A getter, so every use asks ApplicationProvider again instead of holding one context.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Converts rounds to a settle amount at half per round: the default 6 gives 3.0, and settle(2)
     * gives 1.0.
     */
    private fun settle(rounds: Int = 6) = settleScreen(compose, rounds * 0.5)

    /**
     * Writes files legacy-1.jpg through legacy-count.jpg in the cache directory, each three bytes
     * long with its own number as the last byte. They are returned as an ArrayList so they can be
     * put into an Intent as a Serializable extra.
     */
    private fun photos(count: Int) = ArrayList((1..count).map { n ->
        File(app.cacheDir, "legacy-$n.jpg").apply { writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), n.toByte())) }
    })

    /**
     * Signs in, starts a trip on the shared car and returns that session.
     */
    private fun tripInProgress(): TravelSession = TravelSession(backend).signIn().also { it.startTripOnSharedCar() }

    @Test
    fun initialSurveyInspectsOpensAndReadsTheFuel() {
        tripInProgress()
        // OpenAndCloseActivity opens it once the car answers over Bluetooth.
        val scenario = ActivityScenario.launch<InitialSurveyActivity>(
            Intent(app, InitialSurveyActivity::class.java).putExtra("vehicleId", SHARED_CAR).putExtra("vehicleReserveType", "USC")
        )
        // The condition holds once the exterior inspection entry reports VISIBLE, read on the
        // activity's thread through onActivity.
        settleScreen(compose, 10.0) {
            var shown = false
            scenario.onActivity { shown = it.binding.exteriorInspection.visibility == View.VISIBLE }
            shown
        }
        scenario.onActivity { activity ->
            val binding = activity.binding
            assertEquals(View.VISIBLE, binding.exteriorInspection.visibility)
            binding.exteriorInspection.performClick()
            // The click does not open the inspection. It only records a started-for-result intent
            // on the shadow, and answering that intent with RESULT_OK and four files delivers a
            // result to the survey.
            val inspection = shadowOf(activity).nextStartedActivityForResult
            assertEquals(ExteriorInspectionActivity::class.java.name, inspection.intent.component?.className)
            shadowOf(activity).receiveResult(inspection.intent, Activity.RESULT_OK, Intent().putExtra("photos", photos(4)))
        }
        settle()
        scenario.onActivity { activity ->
            val binding = activity.binding
            // The returned photos must set exteriorOk. The three clicks that follow each set their
            // own flag, and those flags are checked after the next settle.
            assertEquals(true, binding.exteriorOk)
            binding.noDamagesButton.performClick()
            binding.openVehicle.performClick()
            binding.fuelLevelButton.performClick()
        }
        settle()
        scenario.onActivity { activity ->
            val binding = activity.binding
            assertEquals(true, binding.damagesOk)
            assertEquals(true, binding.openningOk)
            assertEquals(true, binding.fuelOk)
        }
        // Continue is a Compose node, so it is clicked through the compose rule. The next activity
        // the survey starts must then be MainActivity.
        compose.onNode(hasText(localized("common.continue")) and hasClickAction()).performClick()
        settle()
        scenario.onActivity { assertEquals(MainActivity::class.java.name, shadowOf(it).nextStartedActivity?.component?.className) }
    }

    @Test
    fun finalExteriorPhotosPairEachPickUpPhotoWithItsReturnPhoto() {
        // No trip is started here, because the rental id goes straight into the intent.
        TravelSession(backend).signIn()
        // One pick-up photo and two return photos of Ana's rental 900.
        val photos = backend.backend.baseUrl() + "upload/rentals/900/"
        // One EPP upload and two TRA uploads leave the second return photo with no pick-up photo
        // at the same index.
        upload(photos + "EPP-rental-0.jpg", byteArrayOf(1))
        (0..1).forEach { upload(photos + "TRA-rental-$it.jpg", byteArrayOf(1)) }
        // FinishTravelActivity opens it with the rental's id.
        val scenario = ActivityScenario.launch<SeeExteriorPhotosFinalTravelActivity>(
            Intent(app, SeeExteriorPhotosFinalTravelActivity::class.java).putExtra("rentalId", 900)
        )
        // Stays null until the view model publishes exteriorComparisonPhotos, which is exactly
        // what the wait below checks.
        var pairs: List<Pair<String?, String?>>? = null
        settleScreen(compose, 10.0) {
            scenario.onActivity { pairs = it.getViewModel<InitialSurveyViewModel>().exteriorComparisonPhotos.value }
            pairs != null
        }
        // Pairs follow the index: EPP 0 goes with TRA 0, then null goes with TRA 1. A missing
        // pick-up photo therefore shows as null on the left.
        assertEquals(listOf(Pair(photos + "EPP-rental-0.jpg", photos + "TRA-rental-0.jpg"), Pair(null, photos + "TRA-rental-1.jpg")), pairs)
    }

    @Test
    fun exteriorInspectionTakesThePhotoAndHandsItBack() {
        TravelSession(backend).signIn()
        // Grants the permissions from PermissionUtil.permissionsCamera plus CAMERA on the
        // application shadow before the activity launches.
        shadowOf(app).grantPermissions(*PermissionUtil.permissionsCamera(), Manifest.permission.CAMERA)
        // CAR type in SINGLE photo mode, which matches the single returned file asserted at the
        // end.
        val scenario = ActivityScenario.launchActivityForResult<ExteriorInspectionActivity>(
            Intent(app, ExteriorInspectionActivity::class.java)
                .putExtra(InspectExteriorActivity.VEHICLE_TYPE, "CAR")
                .putExtra(InspectExteriorActivity.PHOTO_TAKE_MODE, InspectExteriorActivity.SINGLE)
        )
        settle(2)
        // Continue on the explanation is what leads to the capture intent checked next.
        compose.onNode(hasText(localized("common.continue")) and hasClickAction()).performClick()
        settle(2)
        scenario.onActivity { activity ->
            val camera = shadowOf(activity).nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
            // The camera is a device: the photo it takes is written by the test.
            InspectExteriorActivity.getOutputDirectory(activity).listFiles()?.forEach { it.writeBytes(byteArrayOf(1, 2, 3)) }
            // The result intent carries no data, so the photo lives only in the files just filled
            // in the output directory.
            shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        }
        settle(2)
        // The explanation (its text and the vehicle's schema) gives way to the photo.
        scenario.onActivity { assertEquals(false, it.findViewById<View>(R.id.header_text_view).isShown) }
        // OK ends the screen, and its result holds the photos under the photos extra.
        compose.onNode(hasText(localized("mobile.common.ok")) and hasClickAction()).performClick()
        settle(2)
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        @Suppress("UNCHECKED_CAST")
        val returned = scenario.result.resultData.getSerializableExtra("photos") as ArrayList<File>
        assertEquals(1, returned.size)
    }

    @Test
    fun finishTravelClosesTheCarAfterItsCheckListAndReportsADeclinedPayment() {
        tripInProgress()
        // Launched with the shared car's id, on which tripInProgress has already started a trip.
        val scenario = ActivityScenario.launch<FinishTravelActivity>(Intent(app, FinishTravelActivity::class.java).putExtra("vehicleId", SHARED_CAR))
        // The condition holds once closeVehicleTextView has any text. The next block then requires
        // that text to equal the localized close-car label.
        settleScreen(compose, 10.0) {
            var loaded = false
            scenario.onActivity { loaded = it.binding.closeVehicleTextView.text.isNotEmpty() }
            loaded
        }
        scenario.onActivity { activity ->
            assertEquals(localized("mobile.quiz.closeCar"), activity.binding.closeVehicleTextView.text.toString())
            activity.binding.closeVehicleButton.performClick()
            // Every task of the check list is ticked before the car can be closed.
            val dialog = latestAlertDialog()!!
            // The non-null assertions stop the test at once if there is no dialog or the task list
            // is missing.
            val list = dialog.findViewById<RecyclerView>(com.melledor.core.R.id.validation_task_list_recycler_view)!!
            // The list is measured and laid out by hand in a 1000 by 4000 box so its rows exist as
            // child views to tick.
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            // Every CheckBox in each laid-out row is clicked, as found by findViewsOfType at the
            // end of the file.
            for (i in 0 until list.childCount) (list.getChildAt(i).findViewsOfType()).forEach { it.performClick() }
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        // Compared with true because closeOk can be null before the screen sets it.
        settleScreen(compose, 12.0) {
            var closed = false
            scenario.onActivity { closed = it.binding.closeOk == true }
            closed
        }
        scenario.onActivity { activity ->
            assertEquals(true, activity.binding.closeOk)
            activity.binding.noDamagesButton.performClick()
        }
        settle()
        scenario.onActivity { activity ->
            assertEquals(true, activity.binding.damagesOk)
            assertEquals(true, activity.binding.fuelOk)
            // The exterior photos of the end of the trip, as the camera hands them over.
            activity.binding.exteriorButton.performClick()
            val inspect = shadowOf(activity).nextStartedActivityForResult
            // Answers the exterior step with cancelled set to false and four files.
            shadowOf(activity).receiveResult(inspect.intent, Activity.RESULT_OK, Intent().putExtra("cancelled", false).putExtra("photos", photos(4)))
        }
        settle()
        scenario.onActivity { assertEquals(true, it.binding.exteriorOk) }
        // Billing answers unpaid: the charge of the trip is declined and the survey stays open.
        compose.onNode(hasText(localized("issueActions.FIN")) and hasClickAction()).performClick()
        // Waits for a dialog whose message contains declined, then requires the full card message.
        settleScreen(compose, 12.0) { dialogMessage()?.contains("declined") == true }
        // The first argument prints the actual message on failure, and orEmpty turns a missing
        // dialog into an ordinary assertion failure.
        assertTrue(dialogMessage().toString(), dialogMessage().orEmpty().contains("Your card was declined."))
    }
}

/**
 * Collects CheckBoxes depth first. A CheckBox is returned without looking inside it, a ViewGroup
 * gives its children's results in child order, and any other view gives nothing.
 */
private fun View.findViewsOfType(): List<CheckBox> = when (this) {
    is CheckBox -> listOf(this)
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findViewsOfType() }
    else -> emptyList()
}
