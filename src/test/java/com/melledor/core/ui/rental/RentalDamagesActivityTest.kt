/*
 * Drives the legacy damages screen under Robolectric against BackendRule's backend, with
 * TripSession standing in for the user who starts the trip and reports damages. Each test builds
 * the activity from an intent carrying the vehicle's id, registration and type, then lets the main
 * looper settle before checking. Call order matters: in the second test the damage is reported
 * before startTrip and is still expected among the vehicle's damages.
 */
package com.melledor.core.ui.rental

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.ui.damage.TripSession
import com.melledor.core.ui.travel.settleMain
import com.melledor.core.viewmodel.damage.RentalDamagesViewModel
import com.melledor.testing.BackendRule
import com.melledor.testing.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric

/** Legacy screen: the damages of the trip in progress; nothing starts it, started as itself. */
@RunWith(AndroidJUnit4::class)
class RentalDamagesActivityTest {

    @get:Rule
    val backend = BackendRule()

    private val context: Application get() = ApplicationProvider.getApplicationContext()

    @Test
    fun listsTheTripsDamages() {
        val session = TripSession(backend)
        session.startTrip(63)
        // Reported after startTrip, so this damage is the one taken while the trip is in progress.
        session.reportDamage("INS", 11, 63)
        val intent = Intent(context, RentalDamagesActivity::class.java)
            .putExtra("vehicleId", 63)
            .putExtra("vehicleRegNumber", "9012-MNP")
            .putExtra("vehicleType", "CAR")
        val activity = Robolectric.buildActivity(RentalDamagesActivity::class.java, intent).setup().get()
        settleMain(30)
        // Interior damages read element > position > type.
        assertTrue(visibleTexts(activity).toString(), visibleTexts(activity).contains("Seat > Rear > Stain"))
    }

    @Test
    fun theVehiclesEarlierDamagesReachTheScreen() {
        val session = TripSession(backend)
        // Reported before the trip, so it belongs to no rental of this trip.
        val earlier = com.google.gson.JsonParser.parseString(session.reportDamage("INS", 11, 63)).asJsonObject["id"].asInt
        session.startTrip(63)
        val intent = Intent(context, RentalDamagesActivity::class.java)
            .putExtra("vehicleId", 63)
            .putExtra("vehicleRegNumber", "9012-MNP")
            .putExtra("vehicleType", "CAR")
        val activity = Robolectric.buildActivity(RentalDamagesActivity::class.java, intent).setup().get()
        settleMain(30)
        val viewModel = activity.getViewModel<RentalDamagesViewModel>()
        // The view model is taken from the built activity through Koin and asked directly. The
        // looper is settled again so vehicleDamages holds that request's answer. Its ids must be
        // exactly the id parsed from the earlier report's JSON response.
        viewModel.getVehicleDamages()
        settleMain(30)
        assertEquals(listOf(earlier), viewModel.vehicleDamages.value?.map { it.id })
    }
}
