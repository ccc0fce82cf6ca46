/*
 * Tests the code check of step 2 against an account created before the screen opens. Before each
 * test the account is created and signed in on the backend, and the resulting mail holds the code.
 * The register host is then started with status PRT, which puts it directly on step 2. Each test
 * types into the token field, clicks a button, settles and checks the destination, a toast or the
 * mailbox.
 */
package com.melledor.core.ui.register

import android.widget.Button
import android.widget.EditText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.R
import com.melledor.testing.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.melledor.testing.allowNotifications

/** A user who created the account (PRT) confirms the e-mail with the code sent to it. */
@RunWith(AndroidJUnit4::class)
class RegisterStep2FragmentTest {

    @get:Rule
    val backend = BackendRule()

    private val email = "eva.sanz@example.com"

    @Before
    fun accountCreated() {
        allowNotifications()
        // Creating the account sends the mail that lastMail returns, and signIn stores the session
        // the screen reads.
        backend.createAccount(email, "Nueva-2024")
        backend.signIn(email, "Nueva-2024")
    }

    @Test
    fun codeFromTheMailVerifiesTheEmailAndGoesToStep3() {
        val activity = launchRegister("PRT", email)
        assertEquals(R.id.registerStep2Fragment, currentDestination(activity))

        // The whole text of the last mail is typed in as the code.
        activity.findViewById<EditText>(R.id.token)!!.setText(backend.backend.lastMail(email))
        activity.findViewById<Button>(R.id.send_button)!!.performClick()
        settle()

        assertEquals(R.id.registerStep3Fragment, currentDestination(activity))
    }

    @Test
    fun wrongCodeStaysOnStep2WithAnError() {
        val activity = launchRegister("PRT", email)

        // A code that is not the mailed one must keep step 2 and show a toast.
        activity.findViewById<EditText>(R.id.token)!!.setText("000000")
        activity.findViewById<Button>(R.id.send_button)!!.performClick()
        settle()

        assertEquals(R.id.registerStep2Fragment, currentDestination(activity))
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun resendSendsANewCode() {
        val activity = launchRegister("PRT", email)
        val first = backend.backend.lastMail(email)

        activity.findViewById<Button>(R.id.resend_email_button)!!.performClick()
        settle()

        // Resending must replace the last mail with a different one and show a dialog.
        assertNotEquals(first, backend.backend.lastMail(email))
        assertNotNull(ShadowDialog.getLatestDialog())
    }
}
