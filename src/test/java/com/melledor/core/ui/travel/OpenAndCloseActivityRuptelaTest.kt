/*
 * Checks whether OpenAndCloseActivityRuptela stores a phone identity for the stored vehicle 63,
 * depending on whether a trip was started. Before each test a RUPTELA VehicleSurvey is written
 * through the VehicleRepository taken from Koin. Each test then sets up its trip state with
 * TripSession, builds the activity through Robolectric with typeSurvey 0 and vehicle 63, and waits
 * before reading phoneUUIDPreference.
 */
package com.melledor.core.ui.travel

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.models.VehicleSurvey
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.repository.vehicle.VehicleRepository
import com.melledor.core.ui.damage.TripSession
import com.melledor.testing.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric

/**
 * The Ruptela device screen. Nothing in the app starts it; started as itself, it asks the
 * backend for the phone's grant on the trip's device (POST v1/vehicle/bluetooth/grant).
 */
@RunWith(AndroidJUnit4::class)
class OpenAndCloseActivityRuptelaTest {

    @get:Rule
    val backend = BackendRule()

    private val context: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun storeVehicle() {
        // runBlocking makes the vehicle write finish before any test launches the activity.
        runBlocking {
            GlobalContext.get().get<VehicleRepository>().setVehicleInDatabase(
                VehicleSurvey(63, "CAR", "Renault Zoe", "9012-MNP", "+34900000000", 4, "GAS", "FRE", "", 50.0, "RUP", "", 0, "RUPTELA")
            )
        }
    }

    private fun launch() {
        val intent = Intent(context, OpenAndCloseActivityRuptela::class.java).putExtra("typeSurvey", 0).putExtra("vehicleId", 63)
        Robolectric.buildActivity(OpenAndCloseActivityRuptela::class.java, intent).setup()
        // Thirty rounds of settleMain, each idling 100 and then sleeping 15 ms, give the backend's
        // answer time to arrive before the preference is read.
        settleMain(30)
    }

    @Test
    fun grantedPhoneKeepsItsIdentity() {
        TripSession(backend).startTrip(63)
        launch()
        val phone = AppPreferenceManager().phoneUUIDPreference ?: ""
        // The stored identity must be exactly 32 lower-case hex characters, and the value itself
        // is the failure message.
        assertTrue(phone, Regex("[0-9a-f]{32}").matches(phone))
    }

    @Test
    fun withoutTripNoGrantIsStored() {
        // A session with no startTrip, in contrast to grantedPhoneKeepsItsIdentity.
        TripSession(backend)
        launch()
        // A missing preference and an empty one both read as empty here.
        assertEquals("", AppPreferenceManager().phoneUUIDPreference ?: "")
    }
}
