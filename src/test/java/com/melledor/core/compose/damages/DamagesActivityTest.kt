package com.melledor.core.compose.damages

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.ui.damage.AddDamageActivity
import com.melledor.core.ui.damage.TripSession
import com.melledor.core.ui.travel.clickIn
import com.melledor.core.ui.travel.clickText
import com.melledor.core.ui.travel.composeRoots
import com.melledor.core.ui.travel.settleMain
import com.melledor.testing.BackendRule
import com.melledor.testing.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The damages of the trip in progress, opened from the start survey. */
@RunWith(AndroidJUnit4::class)
class DamagesActivityTest {

    @get:Rule
    val backend = BackendRule()

    private val context: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Only launchAndRead assigns this. Reading it before a launch throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: DamagesActivity

    /** Started as StartSurveyActivity starts it (DamagesActivity.Contract); what it shows once loaded. */
    private fun launchAndRead(until: String): List<String> {
        // The 63 is the same number the tests pass to startTrip and reportDamage, and the one the
        // add-damage intent must carry back as vehicleId.
        val intent = DamagesActivity.Contract().createIntent(context, DamagesContract(63, "9012-MNP", "CAR", "Renault Zoe", true))
        activity = Robolectric.buildActivity(DamagesActivity::class.java, intent).setup().get()
        // The list is published once each damage's photos are fetched; its items are composed as it is laid out.
        fun read() = composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }.let { visibleTexts(activity) }
        // The loop polls for up to ten seconds of wall-clock time, advancing the main looper one
        // step at a time. If the text never shows, it returns whatever is on screen and leaves the
        // failure to the test's own assertion.
        val end = System.currentTimeMillis() + 10_000
        while (!read().contains(until) && System.currentTimeMillis() < end) settleMain(1)
        return read()
    }

    /** The add-damage sheet: it opens in a window of its own, the newest one but for its drag handle's tooltip. */
    @Suppress("UNCHECKED_CAST")
    private fun sheetWindow(): View {
        val global = Class.forName("android.view.WindowManagerGlobal")
        // mViews is read by reflection on the hidden WindowManagerGlobal singleton, because the
        // sheet's root view lives in a window that the activity's decor view does not hold.
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null))
        return (views as List<View>).last { it.javaClass.simpleName != "PopupLayout" }
    }

    @Test
    fun listsTheDamageReportedInTheTrip() {
        val session = TripSession(backend)
        session.startTrip(63)
        // startTrip comes first because the damage is reported on the trip it opens. The "EXT"
        // type is the same code the second test expects from the exterior choice.
        session.reportDamage("EXT", 1, 63)

        // The text waited for is the exact one asserted below, so the list is known to be composed
        // before it is checked.
        val texts = launchAndRead("Front > Front bumper > Scratch")
        assertTrue(texts.toString(), texts.contains("Damages during the rental"))
        assertTrue(texts.toString(), texts.contains("Front > Front bumper > Scratch"))
        assertFalse(texts.contains("No damages"))
    }

    @Test
    fun tripWithoutDamagesShowsNoDamageAndOffersToAddOne() {
        TripSession(backend).startTrip(63)
        val texts = launchAndRead("No damages")
        assertTrue(texts.toString(), texts.contains("No damages"))

        clickText(activity, "Add damage")
        // The choice is looked for in the sheet's own window, not in the activity's decor view.
        clickIn(sheetWindow(), "exterior")
        // Picking a category starts AddDamageActivity for a result. The shadow hands over that
        // request without running the activity.
        val add = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(AddDamageActivity::class.java.name, add.component?.className)
        assertEquals("EXT", add.getStringExtra("damageType"))
        assertEquals(63, add.getIntExtra("vehicleId", 0))
    }
}
