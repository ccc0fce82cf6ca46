package com.melledor.core.compose.travel

import android.content.Intent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.compose.travel.ui.RentalInTravelFragment
import com.melledor.core.di.AppComponents
import com.melledor.core.extensions.localized
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.main.TravelMapFragment
import com.melledor.core.ui.travel.WebHtmlActivity
import com.melledor.testing.BackendRule
import com.melledor.testing.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * I2 the in-trip dashboard (the travel map and its panel, the trip's detail), I3 opening and
 * closing the car from it, I7 the instructions screen of the help.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class TravelDashboardTest {

    @get:Rule(order = 0)
    val backend = BackendRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private lateinit var session: TravelSession

    @Before
    fun signIn() {
        session = TravelSession(backend).signIn()
    }

    private fun settle(rounds: Int = 8) {
        repeat(rounds) { idle(500); compose.waitForIdle() }
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun openMain(): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch<MainActivity>(Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java))
        settle()
        return scenario
    }

    @Test
    fun theTripOpensOnTheTravelMapWithItsCarAndDetail() {
        session.startTripOnSharedCar()
        val scenario = openMain()
        scenario.onActivity {
            assertNotNull(it.supportFragmentManager.findFragmentByTag(AppComponents.TAG_TRAVEL) as? TravelMapFragment)
        }
        assertTrue(shows(SHARED_CAR_PLATE))

        // The detail of the trip opens over the map.
        scenario.onActivity { it.showTravelDetail() }
        settle()
        scenario.onActivity { assertNotNull(it.supportFragmentManager.findFragmentByTag(RentalInTravelFragment.TAG)) }
        assertTrue(shows(localized("issueActions.FIN")))
    }

    @Test
    fun opensAndClosesTheCarFromThePanel() {
        session.startTripOnSharedCar()
        openMain()
        val unlock = hasText(localized("sensorization.unlock").uppercase()) and hasClickAction()
        val lock = hasText(localized("sensorization.lock").uppercase()) and hasClickAction()
        compose.onNode(unlock).performClick()
        settle(4)
        compose.onNode(unlock).assertIsEnabled()
        compose.onNode(lock).performClick()
        settle(4)
        compose.onNode(lock).assertIsEnabled()
    }

    @Test
    fun instructionsShowAndLeadBackToTheMap() {
        val scenario = ActivityScenario.launch<WebHtmlActivity>(
            Intent(ApplicationProvider.getApplicationContext(), WebHtmlActivity::class.java)
                .putExtra("title", "Instructions of Parking Castellana")
                .putExtra("message", "<p>Plant -2, bays 40-48</p>")
        )
        settle(2)
        compose.onNode(hasText(localized("common.continue")) and hasClickAction()).performClick()
        settle(2)
        scenario.onActivity {
            assertEquals(MainActivity::class.java.name, shadowOf(it).nextStartedActivity?.component?.className)
        }
    }
}
