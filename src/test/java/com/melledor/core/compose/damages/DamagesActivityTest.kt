package com.melledor.core.compose.damages

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.ui.damage.AddDamageActivity
import com.melledor.core.ui.damage.TripSession
import com.melledor.core.ui.travel.clickText
import com.melledor.core.ui.travel.settleMain
import com.melledor.core.ui.travel.shownTexts
import com.melledor.testing.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** K1: the damages of the trip in progress, opened from the start survey. */
@RunWith(AndroidJUnit4::class)
class DamagesActivityTest {

    @get:Rule
    val backend = BackendRule()

    private val context: Application get() = ApplicationProvider.getApplicationContext()

    /** Started as StartSurveyActivity starts it (DamagesActivity.Contract). */
    private fun launch(): DamagesActivity {
        val intent = DamagesActivity.Contract().createIntent(context, DamagesContract(63, "9012-MNP", "CAR", "Renault Zoe", true))
        val activity = Robolectric.buildActivity(DamagesActivity::class.java, intent).setup().get()
        settleMain()
        return activity
    }

    @Test
    fun listsTheDamageReportedInTheTrip() {
        val session = TripSession(backend)
        session.startTrip(63)
        session.reportDamage("EXT", 1, 63)

        launch()
        val texts = shownTexts()
        assertTrue(texts.toString(), texts.contains("Damages during the rental"))
        assertTrue(texts.toString(), texts.contains("Front > Front bumper > Scratch"))
        assertFalse(texts.contains("No damages"))
    }

    @Test
    fun addingAnExteriorDamageOpensTheDamageForm() {
        val session = TripSession(backend)
        session.startTrip(63)
        val activity = launch()
        assertTrue(shownTexts().toString(), shownTexts().contains("No damages"))

        clickText("Add damage")
        clickText("exterior")
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AddDamageActivity::class.java.name, next.component?.className)
        assertEquals("EXT", next.getStringExtra("damageType"))
        assertEquals(63, next.getIntExtra("vehicleId", -1))
        assertEquals("CAR", next.getStringExtra("vehicleType"))
    }
}
