/*
 * Drives the created-subscription detail screen end to end against the BackendRule server. Each
 * test signs in, sets paid payments, creates a subscription on the server and launches
 * SubscriptionCreatedActivity with its id through ActivityScenario. Compose text is polled in the
 * semantics tree with waitForText, while the server's answers show up in classic dialogs read
 * through latestDialogText. The PIN test switches the PIN preference on and turns it off again in
 * a finally block, so later tests see it off.
 */
package com.melledor.core.compose.subscriptions

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.backend.Backend
import com.melledor.core.compose.subscriptions.ui.SubscriptionCreatedActivity
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.payment_methods.latestDialogText
import com.melledor.core.ui.payment_methods.signIn
import com.melledor.core.ui.payment_methods.subscribeOnServerAnswer
import com.melledor.core.ui.payment_methods.waitUntil
import com.melledor.testing.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/**
 * A created subscription (from the list of bookings and subscriptions) shows its detail and is
 * cancelled after confirming. The cancel question is a bottom sheet, so Compose's test rule drives it.
 */
@RunWith(AndroidJUnit4::class)
class SubscriptionCreatedActivityTest {

    /**
     * Order 0 makes the backend the outer rule, so the server is up before the compose rule starts
     * and stays up until it has finished.
     */
    @get:Rule(order = 0)
    val backend = BackendRule()

    /**
     * The empty compose rule owns no activity and finds the screens that ActivityScenario
     * launches, so each test launches its activity itself.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Polls the merged tree for up to 10 s until any node shows the text, and fails the test on
     * timeout. The 20 ms sleep between checks gives background work such as server replies time to
     * progress.
     */
    private fun waitForText(text: String) {
        compose.waitUntil(10_000) {
            Thread.sleep(20)
            compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun createdSubscriptionIsShownAndCancelled() {
        val token = signIn(backend)
        Backend.payments = Backend.Payments.PAID
        val (code, id) = subscribeOnServerAnswer(backend, token)
        assertEquals(200, code)

        // The id arrives as text and may carry whitespace, so it is trimmed before toInt(). A
        // non-numeric body fails here with NumberFormatException.
        val intent = Intent(ApplicationProvider.getApplicationContext(), SubscriptionCreatedActivity::class.java)
            .putExtra("isSubscriptionCreated", true)
            .putExtra("id", id.trim().toInt())
        // use closes the scenario at the end, destroying the activity even when an assertion
        // fails.
        ActivityScenario.launch<SubscriptionCreatedActivity>(intent).use {
            waitForText("Madrid Atocha")
            compose.onNodeWithText("Monthly fee").assertExists()
            compose.onNodeWithText("555.39€").assertExists()

            // Cancel opens the bottom sheet, and its confirm button can only be clicked once its
            // text has appeared, hence the wait.
            compose.onNodeWithText("Cancel").performClick()
            waitForText("Cancel subscription")
            compose.onNodeWithText("Cancel subscription").performClick()

            // The server's answer is shown in a View dialog, not in Compose, so it is polled
            // through latestDialogText rather than through the compose rule.
            waitUntil("the cancellation's answer") { latestDialogText().contains("Subscription cancelled") }
            assertTrue(latestDialogText().contains("Subscription cancelled"))
        }
    }

    @Test
    fun withAPinTheCancelAsksItAndAWrongOneIsRefused() {
        val token = signIn(backend)
        Backend.payments = Backend.Payments.PAID
        val (_, id) = subscribeOnServerAnswer(backend, token)
        // As a premium build leaves it for an operator that asks PINs (MainFragment).
        AppPreferenceManager().setPinAvailable(true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), SubscriptionCreatedActivity::class.java)
            .putExtra("isSubscriptionCreated", true)
            .putExtra("id", id.trim().toInt())
        // The preference outlives the test, so finally turns it off even when an assertion fails.
        try {
            ActivityScenario.launch<SubscriptionCreatedActivity>(intent).use {
                // One cancel attempt: open the sheet, confirm, wait for the PIN prompt, type into
                // the text field and accept. onNode fails if no field, or more than one, can take
                // text.
                fun cancelWithPin(pin: String) {
                    compose.onNodeWithText("Cancel").performClick()
                    waitForText("Cancel subscription")
                    compose.onNodeWithText("Cancel subscription").performClick()
                    waitForText("Enter your PIN")
                    compose.onNode(hasSetTextAction()).performTextInput(pin)
                    compose.onNodeWithText("Accept").performClick()
                }
                waitForText("Madrid Atocha")
                cancelWithPin("0000")
                waitUntil("the refusal") { latestDialogText().contains("Wrong PIN") }

                // The refusal dialog is dismissed before the second attempt is made on the same
                // screen.
                ShadowDialog.getLatestDialog().dismiss()
                cancelWithPin("1234")
                waitUntil("the cancellation's answer") { latestDialogText().contains("Subscription cancelled") }
            }
        } finally {
            AppPreferenceManager().setPinAvailable(false)
        }
    }
}
