/*
 * Covers password recovery across two activities. askForCode types an e-mail and taps submit; the
 * code field then appears, and the code the backend mailed is read with lastMail. A correct code
 * starts PasswordResetActivity, which the tests build from the captured intent and give the new
 * password twice. They check the final screen and that the backend accepts the new password. They
 * also check that a bad e-mail or a wrong code is refused in place. Unlike the other auth tests,
 * no @Before grants notifications here.
 */
package com.melledor.core.ui.auth

import android.content.DialogInterface
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.textfield.TextInputLayout
import com.melledor.core.R
import com.melledor.core.extensions.localized
import com.melledor.core.ui.main.MainActivity
import com.melledor.testing.BackendRule
import com.melledor.testing.visibleTexts
import com.melledor.testing.BackendRule.Companion.VALIDATED_USER
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Recover a forgotten password from the login screen's link: e-mail, mailed code, new password. */
@RunWith(AndroidJUnit4::class)
class PasswordRecoveryActivityTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Returns without waiting. Callers wait for the code field, which the tests treat as the sign
     * that the code was sent.
     */
    private fun askForCode(email: String): PasswordRecoveryActivity {
        val recovery = Robolectric.buildActivity(PasswordRecoveryActivity::class.java).setup().get()
        type(recovery, R.id.email_edit_text, email)
        tapText(recovery, localized("common.submit"))
        return recovery
    }

    @Test
    fun mailedCodeLetsTheUserSetANewPasswordAndLogIn() {
        val recovery = askForCode(VALIDATED_USER)
        // findViewById returns null until the code field exists, so its arrival marks the move to
        // the second step.
        assertTrue(waitUntil { recovery.findViewById<View>(R.id.token_edit_text) != null })
        // lastMail can be null, hence assertNotNull before the !! on the next use.
        val code = backend.backend.lastMail(VALIDATED_USER)
        assertNotNull(code)

        type(recovery, R.id.token_edit_text, code!!)
        tapText(recovery, localized("common.continue"))
        assertTrue(waitUntil { shadowOf(recovery).peekNextStartedActivity() != null })
        val resetIntent = shadowOf(recovery).nextStartedActivity
        assertEquals(PasswordResetActivity::class.java.name, resetIntent.component?.className)

        // The reset screen is built from the recovery screen's own intent, so whatever that intent
        // carries about the user reaches it.
        val reset = Robolectric.buildActivity(PasswordResetActivity::class.java, resetIntent).setup().get()
        type(reset, R.id.password, "NewSecret9!")
        type(reset, R.id.repeat_password, "NewSecret9!")
        tapText(reset, localized("mobile.auth.recovery"))
        assertTrue(waitUntil { shownAlert() != null })
        assertEquals(localized("mobile.auth.dialogResetPassword"), shownAlert()!!.messageText())
        shownAlert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The e-mail step remembered the user, so the new password logs them straight in.
        assertTrue(waitUntil { shadowOf(reset).peekNextStartedActivity() != null })
        // The new password leads straight to main, with no stop at the login screen.
        assertEquals(MainActivity::class.java.name, shadowOf(reset).nextStartedActivity.component?.className)
        assertNotNull(backend.login(VALIDATED_USER, "NewSecret9!").accessToken)
    }

    @Test
    fun userWithoutAStatusIsLoggedInAndSentToCreateThePin() {
        val user = "luis.martin@example.com"
        // The status is cleared first. The same flow still logs the user in, but routes them to
        // the register steps with a blank status extra.
        backend.backend.operatorClearsStatus(user)
        val recovery = askForCode(user)
        assertTrue(waitUntil { recovery.findViewById<View>(R.id.token_edit_text) != null })
        type(recovery, R.id.token_edit_text, backend.backend.lastMail(user)!!)
        tapText(recovery, localized("common.continue"))
        assertTrue(waitUntil { shadowOf(recovery).peekNextStartedActivity() != null })

        // Takes the queued intent from the recovery screen and builds the reset screen from it
        // directly.
        val reset = Robolectric.buildActivity(PasswordResetActivity::class.java, shadowOf(recovery).nextStartedActivity).setup().get()
        type(reset, R.id.password, "NewSecret9!")
        type(reset, R.id.repeat_password, "NewSecret9!")
        tapText(reset, localized("mobile.auth.recovery"))
        assertTrue(waitUntil { shownAlert() != null })
        shownAlert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(waitUntil { shadowOf(reset).peekNextStartedActivity() != null })
        val next = shadowOf(reset).nextStartedActivity
        assertEquals("com.melledor.core.ui.register.RegisterNavigationActivity", next.component?.className)
        assertEquals("", next.getStringExtra("userStatus"))
    }

    @Test
    fun emptyOrMalformedEmailIsRefusedInPlace() {
        // Empty e-mail: the error lands on the TextInputLayout at once, so no wait is needed.
        val recovery = askForCode("")
        assertEquals(localized("mobile.auth.youMustEnterEmail"), recovery.findViewById<TextInputLayout>(R.id.email_input)!!.error)

        // Same activity, with the text replaced. This submit hits the format rule instead of the
        // empty-field rule.
        type(recovery, R.id.email_edit_text, "ana.garcia")
        tapText(recovery, localized("common.submit"))
        assertEquals(localized("mobile.auth.enterValidEmail"), recovery.findViewById<TextInputLayout>(R.id.email_input)!!.error)
    }

    @Test
    fun codeThatDoesNotMatchGoesNoFurther() {
        val recovery = askForCode(VALIDATED_USER)
        assertTrue(waitUntil { recovery.findViewById<View>(R.id.token_edit_text) != null })

        // Types "000000" unless that happens to be the mailed code, and "999999" otherwise. If the
        // mailed code is 000000, for example, the test types 999999, so the code never matches.
        type(recovery, R.id.token_edit_text, "000000".takeIf { it != backend.backend.lastMail(VALIDATED_USER) } ?: "999999")
        tapText(recovery, localized("common.continue"))
        assertTrue(waitUntil { "Invalid or expired code" in visibleTexts(recovery) })
        assertNull(shadowOf(recovery).nextStartedActivity)
        // No ProgressDialogFragment is left behind after the error, so the screen still takes
        // input.
        assertNull(recovery.supportFragmentManager.findFragmentByTag("ProgressDialogFragment"))

        // The loader is gone, so the right code still goes on.
        type(recovery, R.id.token_edit_text, backend.backend.lastMail(VALIDATED_USER)!!)
        // A second attempt on the same activity, now with the mailed code, starts the reset
        // screen.
        tapText(recovery, localized("common.continue"))
        assertTrue(waitUntil { shadowOf(recovery).peekNextStartedActivity() != null })
    }
}
