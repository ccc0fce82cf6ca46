/*
 * Stores an owner id, a user id and a user name in preferences, launches TestActivity and checks
 * that each expected text, including the device's Android release, appears in at least one Compose
 * node.
 */
package com.melledor.core.compose

import android.os.Build
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.testing.BackendRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The test screen shows the stored session values. */
@RunWith(AndroidJUnit4::class)
class TestActivityTest {

    /**
     * Lower order is outer, so the backend rule is set up before the empty compose rule and torn
     * down after it.
     */
    @get:Rule(order = 0)
    val backend = BackendRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun showsStoredSessionValues() {
        AppPreferenceManager().setOwnerId(1)
        AppPreferenceManager().setUserId(101)
        AppPreferenceManager().setUserName("ana.garcia@example.com")
        // use closes the scenario, and with it the activity, once the checks end.
        ActivityScenario.launch(TestActivity::class.java).use {
            compose.waitForIdle()
            // onAllNodesWithText matches whole texts by default, so "OwnerId: " and "1" must each
            // be the full text of some node.
            for (text in listOf("Registro de la aplicación", "OwnerId: ", "1", "101", "ana.garcia@example.com", Build.VERSION.RELEASE))
                assertTrue(text, compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty())
        }
    }
}
