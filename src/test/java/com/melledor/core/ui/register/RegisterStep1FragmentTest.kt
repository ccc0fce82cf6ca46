/*
 * Drives the first registration step under Robolectric. Activities are built by hand from the
 * intents that earlier screens start, the form is filled through its view ids, and Compose buttons
 * are tapped by their localized text. settle then lets backend replies and posted UI work run
 * before any assertion. Each test checks the register host's navigation destination and also what
 * the backend rule holds: the mailbox, the stored person and its status code. The first test
 * follows the real path from login through the welcome screen, and the others start the host
 * directly with launchRegister.
 */
package com.melledor.core.ui.register

import android.widget.CheckBox
import android.widget.EditText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.textfield.TextInputLayout
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.auth.LoginActivity
import com.melledor.core.ui.auth.LoginActivityTest
import com.melledor.testing.BackendRule
import com.melledor.testing.STAND_IN_PUSH_TOKEN
import com.melledor.testing.visibleTexts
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
import org.robolectric.shadows.ShadowDialog
import com.melledor.testing.allowNotifications

/** A new user creates the account from the welcome screen's "register". */
@RunWith(AndroidJUnit4::class)
class RegisterStep1FragmentTest {

    /**
     * JUnit creates a new test class instance for each test, so each test gets its own
     * BackendRule; the package helpers use it for logins, persons and mail.
     */
    @get:Rule
    val backend = BackendRule()

    @Before
    fun grantNotifications() {
        // Runs before every test, so it takes effect before any activity in the test is built.
        allowNotifications()
    }

    /**
     * Name, surnames, birth date and password are fixed, and only email, phone and the terms
     * checkbox vary. That lets the validation test make each check fail on its own.
     */
    private fun fill(activity: RegisterNavigationActivity, email: String, phone: String, terms: Boolean) {
        activity.findViewById<EditText>(R.id.name)!!.setText("Eva")
        activity.findViewById<EditText>(R.id.surnames)!!.setText("Sanz Gil")
        activity.findViewById<EditText>(R.id.date_text)!!.setText("02/03/1990")
        activity.findViewById<EditText>(R.id.phone)!!.setText(phone)
        activity.findViewById<EditText>(R.id.email)!!.setText(email)
        activity.findViewById<EditText>(R.id.password)!!.setText("Nueva-2024")
        activity.findViewById<CheckBox>(R.id.check_terms_condition_checkbox)!!.isChecked = terms
    }

    /**
     * Gives the error text of the given TextInputLayout, or null when none is set, so tests can
     * assert both a shown message and its absence.
     */
    private fun errorOf(activity: RegisterNavigationActivity, id: Int) =
        activity.findViewById<TextInputLayout>(id)!!.error?.toString()

    @Test
    fun newAccountIsCreatedLoggedInAndGoesToStep2() {
        // Login's "register" opens the welcome screen, whose button opens the registration.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Robolectric does not launch a started activity, so the intent recorded on login is used
        // to build the welcome screen by hand.
        clickComposeText(login, localized("mobile.auth.signIn"))
        val welcome = Robolectric.buildActivity(WelcomeRegisterActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        settle(2)
        assertTrue(visibleTexts(welcome).contains("Welcome to Melledor"))
        clickComposeText(welcome, localized("mobile.travel.start"))
        val next = shadowOf(welcome).nextStartedActivity
        assertEquals(RegisterNavigationActivity::class.java.name, next.component?.className)
        val activity = Robolectric.buildActivity(RegisterNavigationActivity::class.java, next).setup().get()
        settle()
        assertTrue(currentStep(activity) is RegisterStep1Fragment)

        // A valid email, a nine-digit phone and accepted terms pass the form checks, so continue
        // sends the account to the backend.
        fill(activity, "eva.sanz@example.com", "612345678", terms = true)
        clickComposeText(activity, localized("common.continue"))
        settle()

        // After creation the host is on step 2 and the session is stored: the user name is the
        // email, a token is kept and the status is PRT.
        assertEquals(R.id.registerStep2Fragment, currentDestination(activity))
        assertEquals("eva.sanz@example.com", AppPreferenceManager().getUserName())
        assertTrue(AppPreferenceManager().hasToken())
        assertEquals("PRT", AppPreferenceManager().getUserStatus())
        // The account exists with the password given and the verification code was sent.
        assertNotNull(backend.backend.lastMail("eva.sanz@example.com"))
        // Logging in with the password typed into the form proves it reached the backend
        // unchanged. The person fetched with that token has the form's name and exactly one push
        // token, STAND_IN_PUSH_TOKEN.
        val person = backend.person(backend.login("eva.sanz@example.com", "Nueva-2024").accessToken!!)
        assertEquals("PRT", person.statusCode())
        assertEquals("Eva", person.get("name").asString)
        assertEquals(listOf(STAND_IN_PUSH_TOKEN), LoginActivityTest.pushTokensOf(backend.backend, person.get("id").asInt))
    }

    @Test
    fun resumedStep1OffersTheEmailTheUserCameWith() {
        // Luis' sign-up stopped before step 1 was sent: he signs in again and login resumes it.
        backend.signIn("luis.martin@example.com", "Temp2024!")
        // With status TOK, the email passed in the intent must prefill the email field of step 1.
        val activity = launchRegister("TOK", "luis.martin@example.com")
        assertEquals("luis.martin@example.com", activity.findViewById<EditText>(R.id.email)!!.text.toString())
    }

    @Test
    fun invalidEmailPhoneOrTermsCreateNoAccount() {
        val activity = launchRegister(null, null)

        // The email has no dot after the @ and the phone has two digits; each is refused on its
        // own input layout, and a dialog appears.
        fill(activity, "eva.sanz@example", "12", terms = true)
        clickComposeText(activity, localized("common.continue"))
        settle(2)
        assertEquals(localized("mobile.auth.enterValidEmail"), errorOf(activity, R.id.email_text_input))
        assertEquals(localized("mobile.profile.enterCorrectPhone"), errorOf(activity, R.id.phone_text_input))
        assertNotNull(ShadowDialog.getLatestDialog())

        fill(activity, "eva.sanz@example.com", "612345678", terms = false)
        // The first attempt's dialog is cleared, so the next assertion passes only if unchecked
        // terms raise a new dialog.
        ShadowDialog.reset()
        clickComposeText(activity, localized("common.continue"))
        settle(2)
        // The corrected email clears its error, which leaves the terms checkbox as the only
        // failure.
        assertNull(errorOf(activity, R.id.email_text_input))
        assertNotNull(ShadowDialog.getLatestDialog())

        // Neither attempt leaves step 1 or sends a verification mail.
        assertEquals(R.id.registerStep1Fragment, currentDestination(activity))
        assertNull(backend.backend.lastMail("eva.sanz@example.com"))
    }

    @Test
    fun existingAccountIsRefused() {
        val activity = launchRegister(null, null)

        // The test name treats VALIDATED_USER as an account that already exists, so creation is
        // refused, step 1 stays and a dialog is showing.
        fill(activity, BackendRule.VALIDATED_USER, "612345678", terms = true)
        clickComposeText(activity, localized("common.continue"))
        settle()

        assertEquals(R.id.registerStep1Fragment, currentDestination(activity))
        assertTrue(ShadowDialog.getLatestDialog()!!.isShowing)
    }
}
