/*
 * Drives the branch picker through Robolectric against the test backend. searchPickUp signs in,
 * stores the token and starts the activity with the extras the availability screen passes, then
 * waits until both branches are shown. Each test taps a branch and reads the result the activity
 * set. The second test first sets the static EXACT_ADDRESS build flag, so the pick only ends after
 * an address sheet is filled. The @After hook puts that flag back to 0, because every later test
 * in the same JVM would otherwise see it.
 */
package com.melledor.core.ui.main

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.compose.reservation.shownTexts
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.auth.waitUntil
import com.melledor.core.ui.my_places.ShadowPlaces
import com.melledor.core.ui.payment_methods.clickOn
import com.melledor.core.ui.payment_methods.windowRoots
import com.melledor.core.ui.profile.typeComposeText
import com.melledor.testing.BackendRule
import com.melledor.testing.BackendRule.Companion.VALIDATED_PASSWORD
import com.melledor.testing.BackendRule.Companion.VALIDATED_USER
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The branch search of the availability flow lists the category's branches and hands back the one picked. */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowPlaces::class], instrumentedPackages = ["com.google.android.libraries.places.api"], qualifiers = "w411dp-h891dp")
class SearchBranchActivityTest {

    @get:Rule
    val backend = BackendRule()

    @After
    fun resetBuildFlags() {
        // Without this reset, a later test would still find branch 11 flagged, and its pick would
        // open the address sheet instead of finishing.
        AppBuildConfiguration.EXACT_ADDRESS = 0
    }

    /** As the availability screen starts it for the pick-up of the Economy category. */
    private fun searchPickUp(): SearchBranchActivity {
        // The token is stored before buildActivity, so it is already in preferences while setup()
        // runs the activity's creation.
        AppPreferenceManager().setUserToken(backend.login(VALIDATED_USER, VALIDATED_PASSWORD).accessToken)
        val intent = Intent(ApplicationProvider.getApplicationContext(), SearchBranchActivity::class.java)
            .putExtra("idOwner", 1).putExtra("isStart", true).putExtra("idCategory", 31L)
        val search = Robolectric.buildActivity(SearchBranchActivity::class.java, intent).setup().get()
        assertTrue(waitUntil { shownTexts().containsAll(listOf("Madrid Atocha", "Barcelona Sants")) })
        return search
    }

    @Test
    fun listsTheBranchesOfTheCategoryAndReturnsThePickedOne() {
        val search = searchPickUp()
        clickOn(search.window.decorView, "Madrid Atocha")

        assertTrue(search.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        // 11 is the id expected for Madrid Atocha. The -1 default makes a missing extra fail the
        // check instead of passing.
        assertEquals(11, shadowOf(search).resultIntent.getIntExtra("branchId", -1))
    }

    @Test
    fun theExactAddressBranchAsksForTheAddressFirst() {
        AppBuildConfiguration.EXACT_ADDRESS = 11
        val search = searchPickUp()
        clickOn(search.window.decorView, "Madrid Atocha")
        assertTrue(waitUntil { shownTexts().contains(localized("exactAddress")) })
        // With the flag set, the first tap no longer finishes the activity: it shows the address
        // sheet.
        assertTrue(!search.isFinishing)

        // The sheet is in a window of its own, so it is taken as the first window root that is not
        // the activity's decor view.
        val sheet = windowRoots().first { it !== search.window.decorView }
        typeComposeText(sheet, "Calle Mayor 1, Madrid")
        clickOn(sheet, localized("common.continue"))

        assertTrue(search.isFinishing)
        assertEquals(11, shadowOf(search).resultIntent.getIntExtra("branchId", -1))
        // The typed address is kept in preferences as the pick-up address, besides the branch id
        // in the result.
        assertEquals("Calle Mayor 1, Madrid", AppPreferenceManager().pickUpAddress)
    }
}
