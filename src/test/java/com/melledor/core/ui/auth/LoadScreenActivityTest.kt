/*
 * Drives the splash screen under Robolectric and checks where it sends the user for three kinds of
 * stored session. Each test either leaves AppPreferenceManager empty or fills it first. It then
 * builds the splash and polls the main looper until the splash queues another activity. Finally it
 * compares that activity's class name, and what is left in preferences, with what is expected.
 */
package com.melledor.core.ui.auth

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.main.MainActivity
import com.melledor.testing.BackendRule
import com.melledor.testing.BackendRule.Companion.VALIDATED_PASSWORD
import com.melledor.testing.BackendRule.Companion.VALIDATED_USER
import com.melledor.testing.nextStarted
import com.melledor.testing.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.melledor.testing.allowNotifications

/** The splash restores the session or sends the user to login. */
@RunWith(AndroidJUnit4::class)
class LoadScreenActivityTest {

    /**
     * A field rule, so JUnit creates it again for every test instance and wraps each test with it.
     */
    @get:Rule
    val backend = BackendRule()

    @Before
    fun grantNotifications() {
        allowNotifications()
    }

    /**
     * Fully sets up the splash and waits until it has queued a start. It then returns the class
     * name that nextStarted reports, so callers compare it with a class name string. A timeout in
     * waitUntil is not asserted here; nextStarted is read either way.
     */
    private fun launchSplash(): String? {
        val splash = Robolectric.buildActivity(LoadScreenActivity::class.java).setup().get()
        // The splash's delay runs on the coroutines' own clock (real time), the calls on their threads.
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        return nextStarted(splash)
    }

    @Test
    fun withoutStoredTokenShowsTheVersionAndEndsOnLogin() {
        val splash = Robolectric.buildActivity(LoadScreenActivity::class.java).setup().get()
        // Checked straight after setup, while the splash is still waiting and has not moved on
        // yet.
        assertTrue(visibleTexts(splash).contains("v3.12.0"))
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, nextStarted(splash))
    }

    @Test
    fun storedSessionOfValidatedUserEndsOnMain() {
        // A real login against the backend gives tokens that the backend will accept when the
        // splash restores the session.
        val token = backend.login(VALIDATED_USER, VALIDATED_PASSWORD)
        AppPreferenceManager().setUserName(VALIDATED_USER)
        AppPreferenceManager().setUserToken(token.accessToken)
        AppPreferenceManager().setUserRefreshToken(token.refreshToken)

        assertEquals(MainActivity::class.java.name, launchSplash())
        // The test stores only the name and tokens, and checks the status after the splash has
        // run.
        assertEquals("VAL", AppPreferenceManager().getUserStatus())
    }

    @Test
    fun refusedRefreshTokenEndsOnLoginWithSessionCleared() {
        AppPreferenceManager().setUserName(VALIDATED_USER)
        // The backend refuses these tokens, so the splash has to fall back to login and drop the
        // stored tokens, as the hasToken check below shows.
        AppPreferenceManager().setUserToken("expired")
        AppPreferenceManager().setUserRefreshToken("expired")

        assertEquals(LoginActivity::class.java.name, launchSplash())
        assertEquals(false, AppPreferenceManager().hasToken())
    }
}
