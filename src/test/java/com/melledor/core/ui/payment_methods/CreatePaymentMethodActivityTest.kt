/*
 * Tests the card form with Robolectric, the backend rule and ShadowStripe, whose static confirms
 * flag decides how the Stripe step ends. addCard opens the form, fills the card widget and taps
 * the add button. It then answers the Stripe screen the activity started with RESULT_OK, settling
 * between steps. listedCards opens the payment methods screen afresh and reads the last four
 * digits it loaded. Because confirms is static, it is set back to false after each test, so a test
 * that leaves it unset never inherits true.
 */
package com.melledor.core.ui.payment_methods

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.R
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.main.MainActivity
import com.melledor.testing.BackendRule
import com.melledor.testing.idle
import com.stripe.android.view.CardInputWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** From the payment methods, a card typed in the form is confirmed by Stripe and saved. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowStripe::class], instrumentedPackages = ["com.stripe.android"])
class CreatePaymentMethodActivityTest {

    @get:Rule
    val backend = BackendRule()

    @After
    fun unconfirmAgain() {
        ShadowStripe.confirms = false
    }

    /** Opens the form as the payment methods screen does, types a card and taps the button. */
    private fun addCard(): CreatePaymentMethodActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), CreatePaymentMethodActivity::class.java)
            .putExtra("ownerId", 1)
        val activity = Robolectric.buildActivity(CreatePaymentMethodActivity::class.java, intent).setup().get()
        // The form is given time to finish its own start-up before the widget is filled.
        settle(500)
        activity.findViewById<CardInputWidget>(R.id.cardInputWidget).apply {
            setCardNumber("4242424242424242")
            setExpiryDate(12, 2030)
            setCvcCode("123")
        }
        clickOn(activity.window.decorView, "Add a new payment method")
        settle(3000)
        // Stripe's confirmation screen answers.
        val stripeScreen = shadowOf(activity).nextStartedActivityForResult
        // Feeding this result back is what makes the activity act on ShadowStripe's outcome.
        shadowOf(activity).receiveResult(stripeScreen.intent, Activity.RESULT_OK, Intent())
        settle(2000)
        return activity
    }

    private fun listedCards(): List<String?> {
        val list = Robolectric.buildActivity(PaymentMethodsActivity::class.java).setup().get()
        settle(2000)
        return list.paymentMethods.map { it.last4 }
    }

    @Test
    fun cardConfirmedByStripeIsSavedAndListed() {
        signIn(backend)
        ShadowStripe.confirms = true

        val activity = addCard()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // One card more than in the unconfirmed test, whose list holds only the account's existing
        // two.
        assertEquals(listOf("4242", "4444", "1881"), listedCards())
    }

    @Test
    fun cardFormOpensCleanAfterTheStartUp() {
        signIn(backend)
        // Exceptions thrown on other threads do not fail the test by themselves. They are
        // collected here and compared with an empty list once the old handler is back.
        val uncaught = ArrayList<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        try {
            // The main screen obtains the operator's publishable key; the card form needs it.
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // The form is only started after the key is in preferences, as the comment above
            // requires.
            waitUntil("the payment key") { AppPreferenceManager().paymentsKey != null }
            val intent = Intent(ApplicationProvider.getApplicationContext(), CreatePaymentMethodActivity::class.java)
                .putExtra("ownerId", 1)
            Robolectric.buildActivity(CreatePaymentMethodActivity::class.java, intent).setup()
            settle(2000)
        } finally {
            // Restored in finally, so later tests keep the earlier handler even when a step
            // throws.
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun cardLeftUnconfirmedIsNotSaved() {
        signIn(backend)

        val activity = addCard()

        // A refused confirmation leaves the activity open and shows the error dialog instead.
        assertFalse(activity.isFinishing)
        assertTrue(latestDialogText().contains("There was an error with the payment"))
        assertEquals(listOf("4242", "4444"), listedCards())
    }
}
