/*
 * Reports a vehicle damage from start to finish. pickFrontBumperScratch starts AddDamageActivity
 * with the contract's intent, taps three list rows in turn, and returns the intent it queues for
 * DamageConfirmationActivity. The test builds the confirmation screen from that intent, answers
 * its camera request with a photo written to disk, and taps Confirm. It then reads the trip's
 * damages back from the backend through the TripSession. A trip must already be started on the
 * session, because the damage list read back is the user's rental damages. settleMain, clickIn and
 * clickText come from the travel tests' package.
 */
package com.melledor.core.ui.damage

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonParser
import com.melledor.core.R
import com.melledor.core.utils.PermissionUtil
import com.melledor.core.ui.travel.clickIn
import com.melledor.core.ui.travel.clickText
import com.melledor.core.ui.travel.settleMain
import com.melledor.testing.BackendRule
import com.melledor.testing.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * A new damage of the trip's vehicle, chosen position > element > type, then confirmed with a
 * photo (damage types, upload URLs, presigned PUT, validate).
 */
@RunWith(AndroidJUnit4::class)
class AddDamageActivityTest {

    @get:Rule
    val backend = BackendRule()

    private val context: Application get() = ApplicationProvider.getApplicationContext()

    /** Started as DamagesActivity starts it, then the damage picked from the lists. */
    private fun pickFrontBumperScratch(): Intent {
        // Builds the intent with the activity's own Contract, the same path DamagesActivity uses,
        // so the extras match.
        val intent = AddDamageActivity.Contract()
            .createIntent(context, AddDamageTraveledContract(63, "9012-MNP", "CAR", "EXT", null, true))
        val add = Robolectric.buildActivity(AddDamageActivity::class.java, intent).setup().get()
        // The lists are filled after setup, so the main looper is settled before the rows are
        // read.
        settleMain()
        // The first argument is the failure message, so a miss prints every visible text.
        assertTrue(visibleTexts(add).toString(), visibleTexts(add).containsAll(listOf("Front", "Left", "Right")))
        tapRow(add, "Front")
        tapRow(add, "Front bumper")
        tapRow(add, "Scratch")
        // The third choice leaves the list screen and queues the confirmation screen;
        // nextStartedActivity takes that intent off the queue.
        val next = shadowOf(add).nextStartedActivity
        assertEquals(DamageConfirmationActivity::class.java.name, next.component?.className)
        return next
    }

    /**
     * Looks only at rows that are laid out (childCount), not the whole adapter, so a row scrolled
     * out of view is not found. A miss throws AssertionError listing the visible texts.
     */
    private fun tapRow(activity: Activity, text: String) {
        val list = activity.findViewById<RecyclerView>(R.id.options_damage_list)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.title)?.text?.toString() == text }
            ?: throw AssertionError("No row \"$text\": ${visibleTexts(activity)}")
        row.performClick()
        settleMain()
    }

    /** Taps the first photo slot and plays the camera: it writes a photo and answers OK. */
    private fun takePhoto(confirmation: Activity) {
        val slots = confirmation.findViewById<RecyclerView>(R.id.add_image_recycler_view)
        clickIn(slots.getChildAt(0))
        // Tapping the slot starts the camera for a result, which the test answers itself below.
        val camera = shadowOf(confirmation).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera writes the photo into the file behind the FileProvider URI it was given.
        val output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // Writes a 64×48 JPEG at quality 90 into the activity's output directory. The file is
        // named after the URI's last path segment, so the activity finds the photo where it
        // expects it.
        File(DamageConfirmationActivity.getOutputDirectory(confirmation), output.lastPathSegment!!).outputStream().use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The result data is null, so the activity has to pick up the photo from the file it
        // handed out, not from the returned intent.
        shadowOf(confirmation).receiveResult(camera.intent, Activity.RESULT_OK, null)
        settleMain()
    }

    /**
     * Fetches the user's rental damages through the session and parses the reply as a JSON array.
     */
    private fun myTripDamages(session: TripSession) = JsonParser.parseString(session.send("GET", "v1/damage/user/rental")).asJsonArray

    @Test
    fun reportsTheDamageWithAPhoto() {
        val session = TripSession(backend)
        session.startTrip(63)
        // Granted before the confirmation screen exists, so tapping a photo slot opens the camera.
        // The other test neither grants it nor taps a slot.
        shadowOf(context).grantPermissions(*PermissionUtil.permissionsCamera())

        val confirmation = Robolectric.buildActivity(DamageConfirmationActivity::class.java, pickFrontBumperScratch()).setup().get()
        settleMain()
        // The three choices are shown joined by " > " in the order they were picked.
        assertTrue(visibleTexts(confirmation).contains("Front > Front bumper > Scratch"))
        takePhoto(confirmation)
        clickText(confirmation, "Confirm")

        // Registered on the trip, with its photo moved under the damage.
        val damages = myTripDamages(session)
        // Exactly one damage, whose exterior element text is the chosen element and which has one
        // image attached.
        assertEquals(1, damages.size())
        val damage = damages[0].asJsonObject
        assertEquals("Front bumper", damage.getAsJsonObject("exterior").getAsJsonObject("element").get("text").asString)
        assertEquals(1, damage.getAsJsonArray("damagesImages").size())

        // The user acknowledges; the screen hands RESULT_OK back to the damage list.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Only the positive button of the acknowledgement dialog sets the result and closes the
        // screen.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settleMain()
        assertEquals(Activity.RESULT_OK, shadowOf(confirmation).resultCode)
        assertTrue(confirmation.isFinishing)
    }

    @Test
    fun damageWithoutPhotoIsNotSent() {
        val session = TripSession(backend)
        session.startTrip(63)

        val confirmation = Robolectric.buildActivity(DamageConfirmationActivity::class.java, pickFrontBumperScratch()).setup().get()
        settleMain()
        // Confirm is tapped with no photo taken.
        clickText(confirmation, "Confirm")

        // Nothing is registered on the trip, and the screen stays open.
        assertEquals(0, myTripDamages(session).size())
        assertTrue(!confirmation.isFinishing)
    }
}
