/*
 * Exercises the login screen: the field layout, a successful login, a server-side refusal, local
 * form checks, and the routing of users whose registration or password is still pending. Most
 * tests go through logIn, which types both fields and taps the localized log-in text. They then
 * poll the main looper until the activity queues its next start or shows a toast. Assertions read
 * the next Intent, the latest Toast and AppPreferenceManager. pushTokensOf reads the backend's
 * private token map by reflection.
 */
package com.melledor.core.ui.auth

import android.view.View
import android.widget.EditText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.textfield.TextInputLayout
import com.melledor.backend.Backend
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.main.MainActivity
import com.melledor.testing.BackendRule
import com.melledor.testing.BackendRule.Companion.VALIDATED_PASSWORD
import com.melledor.testing.BackendRule.Companion.VALIDATED_USER
import com.melledor.testing.STAND_IN_PUSH_TOKEN
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.melledor.testing.allowNotifications

/** Log in with e-mail and password, from the login screen the splash opens. */
@RunWith(AndroidJUnit4::class)
class LoginActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Before
    fun grantNotifications() {
        allowNotifications()
    }

    /**
     * Returns without waiting. The backend call finishes later, so callers must poll with
     * waitUntil before they look at results.
     */
    private fun logIn(email: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        type(login, R.id.email, email)
        type(login, R.id.password, password)
        tapText(login, localized("mobile.auth.logIn"))
        return login
    }

    @Test
    fun fieldsShowTheirHintsAboveTheButton() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val email = login.findViewById<TextInputLayout>(R.id.login_email_text_input)
        val password = login.findViewById<TextInputLayout>(R.id.login_password_text_input)

        // assertSame proves that the EditTexts looked up by id are the very ones inside the
        // TextInputLayouts, so typing by id fills the visible fields.
        assertSame(login.findViewById<EditText>(R.id.email), email.editText)
        assertSame(login.findViewById<EditText>(R.id.password), password.editText)
        assertEquals("Email", email.hint)
        assertEquals("Password", password.hint)
        // The button's top must not be above the password layout's bottom, so the button sits
        // below the fields.
        assertTrue(login.findViewById<View>(R.id.log_in_button).top >= password.bottom)
    }

    @Test
    fun validatedUserEndsOnMainWithSessionAndPushTokenStored() {
        val login = logIn(VALIDATED_USER, VALIDATED_PASSWORD)

        // Wrapping waitUntil in assertTrue turns a timeout into a failure here, instead of a
        // confusing null intent on the next line.
        assertTrue(waitUntil { shadowOf(login).peekNextStartedActivity() != null })
        // peek in the wait leaves the intent queued; nextStartedActivity here takes it off the
        // queue.
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        assertTrue(login.isFinishing)
        assertTrue(AppPreferenceManager().hasToken())
        assertEquals(VALIDATED_USER, AppPreferenceManager().getUserName())
        assertEquals("VAL", AppPreferenceManager().getUserStatus())
        // The device's push token was registered for the user.
        assertEquals(listOf(STAND_IN_PUSH_TOKEN), pushTokensOf(backend.backend, AppPreferenceManager().getUserId()))
    }

    @Test
    fun wrongPasswordShowsTheServersErrorAndStays() {
        val login = logIn(VALIDATED_USER, "not-the-password")

        // The server's message only arrives after the call returns, hence the wait on the toast
        // rather than an immediate read.
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("Bad credentials", ShadowToast.getTextOfLatestToast())
        // nextStartedActivity is null when nothing was started, which shows the screen stayed put.
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals(false, AppPreferenceManager().hasToken())
    }

    @Test
    fun formErrorsAreShownBeforeAnyCall() {
        // No wait here: each form error must already be toasted within tapText's own idle, before
        // any backend call could answer. Each logIn builds a fresh activity, and the latest toast
        // replaces the earlier one.
        logIn("", "")
        assertEquals(localized("errors.completeAllFields"), ShadowToast.getTextOfLatestToast())

        // The password is valid and the e-mail field holds something that is not an e-mail
        // address, so only the format check can refuse it.
        logIn("ana.garcia", VALIDATED_PASSWORD)
        assertEquals(localized("mobile.auth.enterValidEmail"), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unfinishedRegistrationGoesOnToTheRegisterSteps() {
        // This user's registration is unfinished. Login routes to the register steps and passes
        // the user's status on as an extra.
        val login = logIn("luis.martin@example.com", "Temp2024!")

        assertTrue(waitUntil { shadowOf(login).peekNextStartedActivity() != null })
        val next = shadowOf(login).nextStartedActivity
        assertEquals("com.melledor.core.ui.register.RegisterNavigationActivity", next.component?.className)
        assertEquals("TOK", next.getStringExtra("userStatus"))
    }

    @Test
    fun userWithoutAStatusStillGoesOnToChangeTheResetPassword() {
        // Clears the user's status on the backend before login. The same user and password open
        // the password change screen in PasswordChangeActivityTest.
        backend.backend.operatorClearsStatus("marta.ruiz@example.com")
        val login = logIn("marta.ruiz@example.com", "Reset-0001")

        assertTrue(waitUntil { shadowOf(login).peekNextStartedActivity() != null })
        val next = shadowOf(login).nextStartedActivity
        assertEquals(PasswordChangeActivity::class.java.name, next.component?.className)
        // An empty string rather than null: the status extra is present, but it is blank.
        assertEquals("", next.getStringExtra("userStatus"))
    }

    companion object {
        /** The push tokens the backend stand-in holds for a user. */
        @Suppress("UNCHECKED_CAST")
        fun pushTokensOf(backend: Backend, userId: Int): List<String> {
            val store = Backend::class.java.getDeclaredField("store").apply { isAccessible = true }.get(backend)
            val tokens = store.javaClass.getDeclaredField("fcmTokens").apply { isAccessible = true }.get(store) as Map<Int, List<String>>
            return tokens[userId].orEmpty()
        }
    }
}
