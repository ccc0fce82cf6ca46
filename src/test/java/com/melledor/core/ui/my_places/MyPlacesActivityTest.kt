/*
 * Covers the saved-places screens with Robolectric against the test backend. launchList signs in,
 * starts MyPlacesActivity and waits for the single place to load. It then measures and lays out
 * the list by hand, so the first row exists as a child view. The delete and edit tests go through
 * the row's edit button and the options dialog it shows; edit then builds EditPlaceMapActivity
 * from the intent the list started. The two error tests start the add and edit screens directly.
 * They check that saving without a name sets the field error and keeps the screen open.
 */
package com.melledor.core.ui.my_places

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.models.Address
import com.melledor.core.models.Place
import com.melledor.core.ui.profile.clickComposeText
import com.melledor.core.ui.profile.get
import com.melledor.core.ui.profile.shownDialog
import com.melledor.core.ui.profile.signIn
import com.melledor.core.ui.profile.textsOf
import com.melledor.core.ui.profile.waitFor
import com.melledor.testing.BackendRule
import com.melledor.testing.BackendRule.Companion.VALIDATED_PASSWORD
import com.melledor.testing.BackendRule.Companion.VALIDATED_USER
import com.melledor.testing.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My places (MENU -> MyPlacesActivity): list, edit, delete, add. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowPlaces::class], instrumentedPackages = ["com.google.android.libraries.places.api"])
class MyPlacesActivityTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Kept for the backend reads at the end of the delete and edit tests.
     */
    private lateinit var token: String

    private fun launchList(): MyPlacesActivity {
        token = backend.signIn(VALIDATED_USER, VALIDATED_PASSWORD, 101)
        val activity = Robolectric.buildActivity(MyPlacesActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.my_places_list)!!
        // Waiting for the one place means the list is not measured while its adapter is still
        // empty.
        assertTrue(waitFor { (list.adapter?.itemCount ?: 0) == 1 })
        // Exact 1080x1920 specs give the RecyclerView a size, so getChildAt(0) returns the first
        // row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return activity
    }

    @Test
    fun listsMyPlaces() {
        val activity = launchList()
        val row = activity.findViewById<RecyclerView>(R.id.my_places_list)!!.getChildAt(0)
        assertTrue(textsOf(row).contains("Home"))
    }

    @Test
    fun deletesPlaceAfterConfirmation() {
        val activity = launchList()
        val row = activity.findViewById<RecyclerView>(R.id.my_places_list)!!.getChildAt(0)
        // The edit button opens an options dialog whose cards choose between removing and editing.
        row.findViewById<View>(R.id.edit_button)!!.performClick()
        idle()
        shownDialog()!!.findViewById<View>(R.id.remove_card)!!.performClick()
        idle()
        (shownDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The list and the server must both be empty, so a row dropped only from the screen fails
        // the test.
        assertTrue(waitFor { activity.findViewById<RecyclerView>(R.id.my_places_list)!!.adapter!!.itemCount == 0 })
        // trim() ignores whitespace around the body; an empty JSON array means the server has no
        // place left.
        assertEquals("[]", backend.get(token, "secured/v1/user/101/myPlace").trim())
    }

    @Test
    fun editOpensWithThePlaceAndSavesNewName() {
        val activity = launchList()
        val row = activity.findViewById<RecyclerView>(R.id.my_places_list)!!.getChildAt(0)
        row.findViewById<View>(R.id.edit_button)!!.performClick()
        idle()
        shownDialog()!!.findViewById<View>(R.id.edit_card)!!.performClick()
        idle()
        // Robolectric does not start the editor by itself. The started intent is read and the
        // activity is built from it, so the editor gets the extras the list put in.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(EditPlaceMapActivity::class.java.name, started.component!!.className)

        val edit = Robolectric.buildActivity(EditPlaceMapActivity::class.java, started).setup().get()
        edit.findViewById<TextInputEditText>(R.id.name_edit_text)!!.setText("Casa")
        idle()
        // The save control is found by its localized text, and the assertion fails if it could not
        // be clicked.
        assertTrue(clickComposeText(edit, localized("mobile.common.saveChanges")))

        assertTrue(waitFor { edit.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // The new alias is looked for in the raw JSON the backend returns for this user's places.
        assertTrue(backend.get(token, "secured/v1/user/101/myPlace").contains("\"alias\":\"Casa\""))
    }

    @Test
    fun addWithoutNameShowsError() {
        backend.signIn(VALIDATED_USER, VALIDATED_PASSWORD, 101)
        val add = Robolectric.buildActivity(AddPlaceMapActivity::class.java).setup().get()
        idle()
        assertTrue(clickComposeText(add, localized("mobile.common.saveChanges")))
        idle()
        // error is a CharSequence, so it is turned into a String before the comparison.
        assertEquals(localized("mobile.auth.youMustEnterValue"), add.findViewById<TextInputLayout>(R.id.name_text_input)!!.error.toString())
        assertFalse(add.isFinishing)
    }

    @Test
    fun editWithoutNameShowsError() {
        backend.signIn(VALIDATED_USER, VALIDATED_PASSWORD, 101)
        // The place is built in the test, so the editor opens with a known name; that name is then
        // cleared.
        val place = Place(801, 40.418, -3.699, Address(direction = "Calle de Alcalá 10"), "Home")
        val intent = android.content.Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), EditPlaceMapActivity::class.java).putExtra("place", place)
        val edit = Robolectric.buildActivity(EditPlaceMapActivity::class.java, intent).setup().get()
        edit.findViewById<TextInputEditText>(R.id.name_edit_text)!!.setText("")
        idle()
        assertTrue(clickComposeText(edit, localized("mobile.common.saveChanges")))
        idle()
        assertEquals(localized("mobile.auth.youMustEnterValue"), edit.findViewById<TextInputLayout>(R.id.name_text_input)!!.error.toString())
        assertFalse(edit.isFinishing)
    }
}
