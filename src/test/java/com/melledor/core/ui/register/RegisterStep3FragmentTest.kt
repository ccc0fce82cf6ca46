/*
 * Tests step 3 of registration, the PIN, which is reached by doing step 2 on screen with the
 * mailed code. The account is created and signed in before each test, and the access token kept in
 * token is used afterwards to read the person's status from the backend. An accepted PIN moves the
 * host to step 4 and the status to POK, while a refused one keeps step 3 and shows a toast. The
 * terms link is checked through the label's clickable span.
 */
package com.melledor.core.ui.register

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.R
import com.melledor.core.ui.support.PolicyAndTermsDetailActivity
import com.melledor.testing.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.melledor.testing.allowNotifications

/** After confirming the e-mail the user sets the PIN (and can read the terms). */
@RunWith(AndroidJUnit4::class)
class RegisterStep3FragmentTest {

    @get:Rule
    val backend = BackendRule()

    private val email = "eva.sanz@example.com"
    private lateinit var token: String

    @Before
    fun accountCreated() {
        allowNotifications()
        backend.createAccount(email, "Nueva-2024")
        token = backend.signIn(email, "Nueva-2024")
    }

    /** Step 2 done on screen, as the user gets to step 3. */
    private fun openStep3(): RegisterNavigationActivity {
        // Step 2 is done through the app's own screen rather than the backend, so step 3 is
        // reached by real navigation. If that fails, the assertion stops the test early.
        val activity = launchRegister("PRT", email)
        activity.findViewById<EditText>(R.id.token)!!.setText(backend.backend.lastMail(email))
        activity.findViewById<Button>(R.id.send_button)!!.performClick()
        settle()
        assertEquals(R.id.registerStep3Fragment, currentDestination(activity))
        return activity
    }

    @Test
    fun pinIsSetAndTheUserGoesToStep4() {
        val activity = openStep3()

        activity.findViewById<EditText>(R.id.pin_edit_text)!!.setText("4321")
        activity.findViewById<Button>(R.id.continue_button)!!.performClick()
        settle()

        assertEquals(R.id.registerStep4Fragment, currentDestination(activity))
        // Storing the PIN moves the backend status from PRT to POK.
        assertEquals("POK", backend.person(token).statusCode())
    }

    @Test
    fun termsLinkOpensTheTerms() {
        val activity = openStep3()
        val label = activity.findViewById<TextView>(R.id.check_terms_condition)!!
        // All clickable spans on the label are collected and the first one is invoked directly,
        // because a click on a TextView does not reach a span without a touch at its position.
        val spans = (label.text as Spanned).getSpans(0, label.text.length, ClickableSpan::class.java)

        spans.first().onClick(label)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PolicyAndTermsDetailActivity::class.java.name, started.component?.className)
        // The type extra tells the terms screen which text to show.
        assertEquals("terms", started.getStringExtra("type"))
    }

    @Test
    fun refusedPinStaysOnStep3() {
        val activity = openStep3()

        // Four characters enable the button; the backend takes digits only.
        activity.findViewById<EditText>(R.id.pin_edit_text)!!.setText("12a4")
        activity.findViewById<Button>(R.id.continue_button)!!.performClick()
        settle()

        assertEquals(R.id.registerStep3Fragment, currentDestination(activity))
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }
}
