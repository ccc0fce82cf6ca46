/*
 * Tests that CommentDamageActivity posts a damage comment for the vehicle named in its extras and
 * refuses a blank one. Each test starts the screen through launch, types into the binding's
 * comment field and taps the button by its label. It then checks the comments the backend stored,
 * read by reflection, and the activity's result and finishing state.
 */
package com.melledor.core.ui.damage

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.melledor.core.R
import com.melledor.core.ui.travel.clickText
import com.melledor.core.ui.travel.settleMain
import com.melledor.testing.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A comment on a damage of the vehicle (POST v1/comment, type DMG). */
@RunWith(AndroidJUnit4::class)
class CommentDamageActivityTest {

    @get:Rule
    val backend = BackendRule()

    private val context: Application get() = ApplicationProvider.getApplicationContext()

    /** Nothing in the app starts it yet: started with the extras it reads. */
    private fun launch(): CommentDamageActivity {
        // Logging in here stores the validated user's name and token in preferences, so the screen
        // finds a session when it is built.
        TripSession(backend)
        val intent = Intent(context, CommentDamageActivity::class.java)
            .putExtra("vehicleId", 63)
            .putExtra("vehicleReg", "9012-MNP")
        val activity = Robolectric.buildActivity(CommentDamageActivity::class.java, intent).setup().get()
        settleMain()
        return activity
    }

    /** The comments the stand-in received. */
    @Suppress("UNCHECKED_CAST")
    private fun receivedComments(): List<JsonObject> {
        // Reflection reads the private field store of the backend, then its comments list;
        // renaming either field makes getDeclaredField throw NoSuchFieldException.
        val store = backend.backend.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(backend.backend)
        return store.javaClass.getDeclaredField("comments").apply { isAccessible = true }.get(store) as List<JsonObject>
    }

    @Test
    fun sendsTheComment() {
        val activity = launch()
        activity.binding.comment.setText("The scratch is deeper than it looks")
        clickText(activity, "Add a comment")

        // single() fails on zero comments and on two or more, so a comment sent twice also fails
        // the test.
        val comment = receivedComments().single()
        assertEquals("The scratch is deeper than it looks", comment.get("comment").asString)
        // 63 is the vehicleId extra put in launch, so the vehicle comes from the intent.
        assertEquals(63, comment.get("vehicle").asInt)
        assertEquals("DMG", comment.get("type").asString)

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Only after the dialog's positive button is clicked does the screen set RESULT_OK and
        // finish.
        settleMain()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun blankCommentIsNotSent() {
        val activity = launch()
        // Three spaces count as empty: no comment is sent, the input layout shows an error and the
        // screen stays open.
        activity.binding.comment.setText("   ")
        clickText(activity, "Add a comment")

        assertTrue(receivedComments().isEmpty())
        assertEquals("Write a comment", activity.findViewById<TextInputLayout>(R.id.comment_input_layout).error?.toString())
        assertFalse(activity.isFinishing)
    }
}
