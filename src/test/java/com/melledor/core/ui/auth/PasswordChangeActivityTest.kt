/*
 * Walks through the forced password change. openFromLogin logs in as a user with a pending reset
 * and checks that the login screen hands the old password on in its intent. It then tears the
 * login screen down and builds PasswordChangeActivity from that same intent. Tests fill the two
 * fields and tap the localized update text. They then check the field error, the alert dialogs,
 * the next screen, and which password the backend accepts afterwards.
 */
package com.melledor.core.ui.auth

import android.content.DialogInterface
import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.textfield.TextInputLayout
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.testing.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.melledor.testing.allowNotifications

/** A user whose password was set by the company must change it on first login. */
@RunWith(AndroidJUnit4::class)
class PasswordChangeActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Before
    fun grantNotifications() {
        allowNotifications()
    }

    /** Logs in as the user with a pending password reset; the login screen sends them here. */
    private fun openFromLogin(): PasswordChangeActivity {
        // Keeps the controller rather than only the activity, so the login screen can be driven
        // through the rest of its lifecycle further down.
        val loginScreen = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = loginScreen.get()
        type(login, R.id.email, USER)
        type(login, R.id.password, PASSWORD)
        tapText(login, localized("mobile.auth.logIn"))
        assertTrue(waitUntil { shadowOf(login).peekNextStartedActivity() != null })
        val next: Intent = shadowOf(login).nextStartedActivity
        assertEquals(PasswordChangeActivity::class.java.name, next.component?.className)
        assertEquals(PASSWORD, next.getStringExtra("password"))
        // The login screen is gone once the next one is up (its loader stops with it).
        loginScreen.pause().stop().destroy()
        // Reuses the captured intent as is, so the change screen receives the same extras, old
        // password included.
        return Robolectric.buildActivity(PasswordChangeActivity::class.java, next).setup().get()
    }

    @Test
    fun newPasswordIsSavedAndTheUserGoesOn() {
        val change = openFromLogin()
        type(change, R.id.password, "Changed-2024")
        tapText(change, localized("updatePasswordMuvon"))
        // With only the first field filled, the complaint appears as an error on the repeat
        // field's layout, not as an alert.
        assertEquals(localized("mobile.auth.youMustEnterValue"), change.findViewById<TextInputLayout>(R.id.repeat_password_input)!!.error)
        type(change, R.id.repeat_password, "Changed-2024")
        tapText(change, localized("updatePasswordMuvon"))

        // The success alert shows only after the backend call, hence the wait. Its positive button
        // is what moves the user on.
        assertTrue(waitUntil { shownAlert() != null })
        assertEquals(localized("mobile.auth.dialogResetPassword"), shownAlert()!!.messageText())
        shownAlert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(waitUntil { shadowOf(change).peekNextStartedActivity() != null })
        assertEquals(
            "com.melledor.core.ui.register.RegisterNavigationActivity",
            shadowOf(change).nextStartedActivity.component?.className
        )
        // Logging in with both passwords proves the change reached the backend: the new one gets a
        // token, and the old one's accessToken is null.
        assertNotNull(backend.login(USER, "Changed-2024").accessToken)
        assertNull(backend.login(USER, PASSWORD).accessToken)
    }

    @Test
    fun passwordsThatDifferOrAreTooShortAreRefused() {
        val change = openFromLogin()
        type(change, R.id.password, "Changed-2024")
        type(change, R.id.repeat_password, "Changed-2025")
        tapText(change, localized("updatePasswordMuvon"))
        // The mismatch alert is shown straight away, with no wait. Dismissing it means the next
        // shownAlert call finds only the newer alert.
        assertEquals(localized("errors.passwordsNotMatch"), shownAlert()?.messageText())
        shownAlert()!!.dismiss()

        // Both fields now match, so only the length rule can refuse "short".
        type(change, R.id.password, "short")
        type(change, R.id.repeat_password, "short")
        tapText(change, localized("updatePasswordMuvon"))
        assertEquals(localized("mobile.register.passwordGenericError"), shownAlert()?.messageText())
        assertNull(shadowOf(change).nextStartedActivity)
        // The old password still logs in, so neither refused attempt changed it on the backend.
        assertNotNull(backend.login(USER, PASSWORD).accessToken)
    }

    companion object {
        /**
         * A backend user with a pending password reset. LoginActivityTest uses the same pair for
         * its routing check.
         */
        const val USER = "marta.ruiz@example.com"
        const val PASSWORD = "Reset-0001"
    }
}
