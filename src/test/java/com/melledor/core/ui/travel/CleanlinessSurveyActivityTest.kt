/*
 * Drives the cleanliness survey screen for a trip already started on the shared car. It launches
 * the activity for a result, using the rental id read back from the backend, and clicks localized
 * choices followed by continue. The outcome is read from the scenario: a clean rating ends the
 * activity with RESULT_OK, while a dirty rating leaves it running.
 */
package com.melledor.core.ui.travel

import android.app.Activity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonParser
import com.melledor.core.compose.travel.ShadowLocationServices
import com.melledor.core.compose.travel.TravelSession
import com.melledor.core.compose.travel.settleScreen
import com.melledor.core.extensions.localized
import com.melledor.testing.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The cleanliness survey of the trip's car. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class CleanlinessSurveyActivityTest {

    /**
     * Order 0 makes the backend the outer rule, so it is set up before the Compose rule and torn
     * down after it.
     */
    @get:Rule(order = 0)
    val backend = BackendRule()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Assigned in tripInProgress before every test. It is launched for a result, which is the only
     * reason scenario.result can be read in ratesTheCarClean.
     */
    private lateinit var scenario: ActivityScenario<CleanlinessSurveyActivity>

    @Before
    fun tripInProgress() {
        val session = TravelSession(backend).signIn()
        session.startTripOnSharedCar()
        // The trip must already be started here. The rental id is the rentalId field of the JSON
        // body, the second element of the returned pair, read as an Int.
        val rentalId = JsonParser.parseString(session.call("GET", "v1/travel/existent/user").second).asJsonObject.get("rentalId").asInt
        // The start survey launches it through its contract, with the trip's rental.
        scenario = ActivityScenario.launchActivityForResult(
            CleanlinessSurveyActivity.Contract().createIntent(ApplicationProvider.getApplicationContext(), rentalId)
        )
        // The condition holds once any node shows the localized clean option, so no test clicks
        // before the choices are drawn.
        settleScreen(compose, 8.0) { compose.onAllNodes(hasText(localized("cleanliness.clean"))).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun settle() = settleScreen(compose, 2.0)

    private fun click(key: String) {
        // Requiring a click action and taking the first match means a label that also appears as
        // plain text, or appears twice, still hits the first clickable node.
        compose.onAllNodes(hasText(localized(key)) and hasClickAction()).onFirst().performClick()
        settle()
    }

    @Test
    fun ratesTheCarClean() {
        click("cleanliness.clean")
        click("common.continue")
        // The condition reads isFinishing on the activity's thread through onActivity, and the
        // result code is only asserted after it turns true.
        settleScreen(compose, 8.0) { var done = false; scenario.onActivity { done = it.isFinishing }; done }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
    }

    @Test
    fun aDirtyCarNeedsAPhoto() {
        click("cleanliness.dirty")
        click("common.continue")
        // Starts as true so the assertion fails if the onActivity block never runs.
        var finishing = true
        scenario.onActivity { finishing = it.isFinishing }
        assertFalse(finishing)
    }
}
