package com.melledor.core.ui.main

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.R
import com.melledor.core.compose.travel.ShadowBitmapDescriptorFactory
import com.melledor.core.compose.travel.ShadowLocationServices
import com.melledor.core.db.models.PlaceSearch
import com.melledor.core.di.AppComponents
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.auth.waitUntil
import com.melledor.core.ui.my_places.ShadowPlaces
import com.melledor.core.ui.payment_methods.layOut
import com.melledor.testing.BackendRule
import com.melledor.testing.BackendRule.Companion.VALIDATED_PASSWORD
import com.melledor.testing.BackendRule.Companion.VALIDATED_USER
import com.melledor.testing.visibleTexts
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * The place search sheet of the map. Places autocomplete is an outside service (its stand-in
 * answers nothing), so what the app's own code does here is the history: the places picked before.
 */
@RunWith(AndroidJUnit4::class)
@Config(
    shadows = [ShadowPlaces::class, ShadowLocationServices::class, ShadowBitmapDescriptorFactory::class],
    instrumentedPackages = ["com.google.android.libraries.places.api", "com.google.android.gms.location", "com.google.android.gms.maps.model"],
    qualifiers = "w411dp-h891dp"
)
class SearchMapFragmentTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theSheetListsThePlacesPickedBefore() {
        AppPreferenceManager().setUserToken(backend.login(VALIDATED_USER, VALIDATED_PASSWORD).accessToken)
        // As the city search button of the map restarts main.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("iSearch", true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertTrue(waitUntil { main.supportFragmentManager.findFragmentByTag(AppComponents.TAG_SEARCH) != null })
        val search = main.supportFragmentManager.findFragmentByTag(AppComponents.TAG_SEARCH) as SearchMapFragment
        // Two places a pick of the sheet stored on an earlier visit.
        search.mainViewModel.insertPlaceSearchIntoHistory(PlaceSearch("place-sol", "Puerta del Sol", "Madrid"))
        search.mainViewModel.insertPlaceSearchIntoHistory(PlaceSearch("place-sants", "Sants", "Barcelona"))

        val list = search.requireView().findViewById<RecyclerView>(R.id.places_list)
        assertTrue(waitUntil { layOut(list); visibleTexts(main).containsAll(listOf("Puerta del Sol", "Sants")) })
    }
}
