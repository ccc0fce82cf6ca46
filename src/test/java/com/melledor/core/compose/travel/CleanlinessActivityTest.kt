package com.melledor.core.compose.travel

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.compose.travel.ui.CleanlinessActivity
import com.melledor.core.extensions.localized
import com.melledor.testing.BackendRule
import com.melledor.testing.idle
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** I6, the Compose cleanliness screen: registered, it starts as itself and offers the three ratings. */
@RunWith(AndroidJUnit4::class)
class CleanlinessActivityTest {

    @get:Rule(order = 0)
    val backend = BackendRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun offersTheThreeRatings() {
        ActivityScenario.launch<CleanlinessActivity>(Intent(ApplicationProvider.getApplicationContext(), CleanlinessActivity::class.java))
        repeat(2) { idle(500); compose.waitForIdle() }
        listOf("cleanliness.dirty", "cleanliness.normal", "cleanliness.clean").forEach { key ->
            assertTrue(key, compose.onAllNodes(hasText(localized(key))).fetchSemanticsNodes().isNotEmpty())
        }
    }
}
