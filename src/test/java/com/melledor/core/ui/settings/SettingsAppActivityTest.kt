/*
 * Checks the app-settings screen against the backend: each test signs in through a shared helper
 * that returns a token, builds the activity and waits until the units row reads kilometres, which
 * marks the user's settings as loaded. One test flips the promotions toggle and picks miles in the
 * units dialog, leaves with a back press, and polls the backend's settings with the same token
 * until both changes appear. The others tap the delete-account row: with isInProcessUnsubscribe
 * false the confirmation leads to a deletion request and a second tap only reports it in process;
 * with it true nothing is sent.
 */
package com.melledor.core.ui.settings

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.profile.dialogTexts
import com.melledor.core.ui.profile.get
import com.melledor.core.ui.profile.shownDialog
import com.melledor.core.ui.profile.signIn
import com.melledor.core.ui.profile.waitFor
import com.melledor.testing.BackendRule
import com.melledor.testing.BackendRule.Companion.VALIDATED_PASSWORD
import com.melledor.testing.BackendRule.Companion.VALIDATED_USER
import com.melledor.testing.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** App settings and deleting my account (MENU -> SettingsAppActivity). */
@RunWith(AndroidJUnit4::class)
class SettingsAppActivityTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Set by launchSettings; every test calls that first, before reading the backend with it.
     */
    private lateinit var token: String

    private fun launchSettings(inProcessUnsubscribe: Boolean = false): SettingsAppActivity {
        token = backend.signIn(VALIDATED_USER, VALIDATED_PASSWORD, 101)
        val intent = Intent(ApplicationProvider.getApplicationContext(), SettingsAppActivity::class.java)
            .putExtra("isInProcessUnsubscribe", inProcessUnsubscribe)
        val settings = Robolectric.buildActivity(SettingsAppActivity::class.java, intent).setup().get()
        // waitFor yields a boolean, so assertTrue turns a false result into a failed test instead
        // of carrying on with settings not yet loaded.
        assertTrue(waitFor { settings.findViewById<View>(R.id.units)!!.findViewById<TextView>(R.id.sub_text)!!.text.toString() == localized("mobile.settings.kilometers") })
        return settings
    }

    @Test
    fun changedSettingsAreSavedOnLeaving() {
        val settings = launchSettings()
        // The user's map as first loaded: the plain map.
        assertEquals(localized("mobile.settings.topological"), settings.findViewById<View>(R.id.map)!!.findViewById<TextView>(R.id.sub_text)!!.text.toString())
        val promotions = settings.findViewById<View>(R.id.promotions)!!.findViewById<CompoundButton>(R.id.toggle)!!
        assertTrue(promotions.isChecked)
        // Only changed on screen here; the backend is checked for it after leaving the screen.
        promotions.isChecked = false

        settings.findViewById<View>(R.id.units)!!.performClick()
        idle()
        // In the units dialog the second radio button is miles, as the row's text below confirms;
        // R.id.button then accepts the choice.
        shownDialog()!!.findViewById<View>(R.id.radio_button_second)!!.performClick()
        shownDialog()!!.findViewById<View>(R.id.button)!!.performClick()
        idle()
        assertTrue(settings.findViewById<View>(R.id.units)!!.findViewById<TextView>(R.id.sub_text)!!.text.toString() == localized("mobile.settings.miles"))

        // Leaving the screen is what sends the changes. The settings JSON is polled because the
        // save completes after the activity is already finishing.
        settings.onBackPressedDispatcher.onBackPressed()
        assertTrue(settings.isFinishing)
        assertTrue(waitFor {
            val saved = backend.get(token, "secured/v1/user/settings")
            saved.contains("\"units\":\"MLS\"") && saved.contains("\"promotions\":false")
        })
    }

    @Test
    fun deletesMyAccountAfterConfirmation() {
        val settings = launchSettings()
        settings.findViewById<View>(R.id.unsuscribe)!!.performClick()
        idle()
        assertTrue(dialogTexts().contains(localized("areYouSureRemoveAccount")))
        (shownDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // Confirming marks the person record with accountDeletion true, and an OK dialog follows
        // once the request is done.
        assertTrue(waitFor { backend.get(token, "secured/v1/person").contains("\"accountDeletion\":true") })
        assertTrue(waitFor { dialogTexts().contains("OK") })

        // A second tap only tells that the deletion is in process.
        settings.findViewById<View>(R.id.unsuscribe)!!.performClick()
        // The row now answers with the in-process message instead of a new confirmation.
        idle()
        assertTrue(dialogTexts().contains(localized("justInProcessRemoveUser")))
    }

    @Test
    fun deletionAlreadyInProcessSendsNothing() {
        val settings = launchSettings(inProcessUnsubscribe = true)
        settings.findViewById<View>(R.id.unsuscribe)!!.performClick()
        idle()
        assertTrue(dialogTexts().contains(localized("justInProcessRemoveUser")))
        // Checked once right after idle: the person record must not carry accountDeletion true,
        // since the extra said a deletion was already in process.
        assertTrue(!backend.get(token, "secured/v1/person").contains("\"accountDeletion\":true"))
    }
}
