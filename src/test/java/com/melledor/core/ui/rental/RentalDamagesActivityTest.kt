package com.melledor.core.ui.rental

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.ui.damage.TripSession
import com.melledor.core.ui.travel.settleMain
import com.melledor.core.ui.travel.shownTexts
import com.melledor.testing.BackendRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** K1, legacy screen: the damages of the trip in progress; nothing starts it, started as itself. */
@RunWith(AndroidJUnit4::class)
class RentalDamagesActivityTest {

    @get:Rule
    val backend = BackendRule()

    private val context: Application get() = ApplicationProvider.getApplicationContext()

    private fun launch() {
        val intent = Intent(context, RentalDamagesActivity::class.java)
            .putExtra("vehicleId", 63)
            .putExtra("vehicleRegNumber", "9012-MNP")
            .putExtra("vehicleType", "CAR")
        Robolectric.buildActivity(RentalDamagesActivity::class.java, intent).setup()
        settleMain(30)
    }

    @Test
    fun listsTheTripsDamages() {
        val session = TripSession(backend)
        session.startTrip(63)
        session.reportDamage("INS", 11, 63)
        launch()
        // Interior damages read element > position > type.
        assertTrue(shownTexts().toString(), shownTexts().contains("Seat > Rear > Stain"))
    }

    @Test
    fun tripWithoutDamagesShowsNoDamage() {
        TripSession(backend).startTrip(63)
        launch()
        assertTrue(shownTexts().toString(), shownTexts().contains("No damages"))
    }
}
