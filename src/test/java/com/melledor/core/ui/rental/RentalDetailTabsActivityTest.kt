/*
 * Opens a finished rental's detail screen from an intent with an int rentalId, after a @Before
 * step stores the logged-in user in AppPreferenceManager. The tests then move the outer ViewPager2
 * between tabs and poll visible texts with waitUntil. The photo tests first upload files under the
 * rental's upload path: pick-up photos named EPP and return photos named TRA. On the trip tab,
 * index 2, they then read the pairs built by the exterior comparison adapter. The failure tests
 * read the error dialog's fail_text, both for an unknown id and for a deep link whose id is not a
 * number.
 */
package com.melledor.core.ui.rental

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.melledor.core.R
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.payment_methods.waitUntil
import com.melledor.core.ui.register.upload
import com.melledor.core.ui.travel.settleMain
import com.melledor.core.uiadapters.rental.ImageComparisonAdapter
import com.melledor.testing.BackendRule
import com.melledor.testing.visibleTexts
import com.melledor.testing.BackendRule.Companion.VALIDATED_PASSWORD
import com.melledor.testing.BackendRule.Companion.VALIDATED_USER
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** A finished rental's detail, its four tabs (summary, payments, trip, contact). */
@RunWith(AndroidJUnit4::class)
class RentalDetailTabsActivityTest {

    @get:Rule
    val backend = BackendRule()

    private val context: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Runs before every test, so the user name and access token are in place before any activity
     * is built.
     */
    @Before
    fun signIn() {
        val token = backend.login(VALIDATED_USER, VALIDATED_PASSWORD)
        AppPreferenceManager().setUserName(VALIDATED_USER)
        AppPreferenceManager().setUserToken(token.accessToken)
    }

    /** Started as MyRentalsPerMonthActivity starts it. */
    private fun launch(rentalId: Int): RentalDetailTabsActivity {
        val intent = Intent(context, RentalDetailTabsActivity::class.java).putExtra("rentalId", rentalId)
        val activity = Robolectric.buildActivity(RentalDetailTabsActivity::class.java, intent).setup().get()
        settleMain(30)
        return activity
    }

    @Test
    fun showsTheRentalInItsFourTabs() {
        val activity = launch(900)
        waitUntil("the summary") { visibleTexts(activity).contains("Rental number 900") }

        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        // Tab indices follow the order summary, payments, trip, contact. Each tab's text is polled
        // because it arrives after the page is shown.
        pager.currentItem = 1
        waitUntil("the payments") { visibleTexts(activity).contains("Rental contract") }

        // The trip tab is only passed through and settled here; its photos are checked in the
        // tests below.
        pager.currentItem = 2
        settleMain()
        pager.currentItem = 3
        waitUntil("the contact") { visibleTexts(activity).contains("Customer support") }
    }

    @Test
    fun eachExteriorPhotoIsComparedWithItsOwnReturnPhoto() {
        // Eleven pick-up photos, and the return photo of rental-10 listed before that of rental-1.
        val photos = backend.backend.baseUrl() + "upload/rentals/900/"
        (0..10).forEach { upload(photos + "EPP-rental-$it.jpg", byteArrayOf(1)) }
        // The return photo of rental-10 is uploaded before that of rental-1. The assertions below
        // only check pair 1, which must still join rental-1's pick-up photo with rental-1's return
        // photo.
        listOf(10, 1).forEach { upload(photos + "TRA-rental-$it.jpg", byteArrayOf(1)) }
        val activity = launch(900)
        waitUntil("the summary") { visibleTexts(activity).contains("Rental number 900") }

        activity.findViewById<ViewPager2>(R.id.view_pager).currentItem = 2
        // A lambda, so the inner pager is looked up again on every poll. It is null until the trip
        // tab's view exists, and the nullable cast keeps that null rather than throwing.
        val comparison = { activity.findViewById<ViewPager2>(R.id.exterior_comparison_images_view_pager)?.adapter as ImageComparisonAdapter? }
        waitUntil("the exterior comparison") { comparison() != null }

        // Each item is a pair of URLs: first the pick-up photo, second the return photo.
        val pair = comparison()!!.items[1]
        assertEquals(photos + "EPP-rental-1.jpg", pair.first)
        assertEquals(photos + "TRA-rental-1.jpg", pair.second)
    }

    @Test
    fun withMoreReturnPhotosThePickUpPhotoStaysOnTheLeft() {
        // One pick-up photo and two return photos.
        val photos = backend.backend.baseUrl() + "upload/rentals/900/"
        // With one pick-up photo and two return photos, the list grows to the larger count.
        upload(photos + "EPP-rental-0.jpg", byteArrayOf(1))
        (0..1).forEach { upload(photos + "TRA-rental-$it.jpg", byteArrayOf(1)) }
        val activity = launch(900)
        waitUntil("the summary") { visibleTexts(activity).contains("Rental number 900") }

        activity.findViewById<ViewPager2>(R.id.view_pager).currentItem = 2
        val comparison = { activity.findViewById<ViewPager2>(R.id.exterior_comparison_images_view_pager)?.adapter as ImageComparisonAdapter? }
        waitUntil("the exterior comparison") { comparison() != null }

        val pairs = comparison()!!.items
        assertEquals(photos + "EPP-rental-0.jpg", pairs[0].first)
        assertEquals(photos + "TRA-rental-0.jpg", pairs[0].second)
        // The second return photo has no pick-up photo to face, so its pair holds null on the
        // left, while the single pick-up photo stays in pair 0.
        assertEquals(null, pairs[1].first)
        assertEquals(photos + "TRA-rental-1.jpg", pairs[1].second)
    }

    @Test
    fun unknownRentalShowsTheLoadingError() {
        // 999_999 names no rental on the backend. The dialog is found through ShadowDialog, since
        // the activity is not returned for this check.
        launch(999_999)
        val message = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.fail_text)?.text?.toString()
        assertEquals("The information could not be loaded", message)
    }

    @Test
    fun deepLinkWithANonNumericRentalIdShowsTheLoadingError() {
        // HOST_SCHEME is a global shared by every test. It is saved here and restored in finally,
        // so a failed assertion cannot leak the changed value.
        val host = AppBuildConfiguration.HOST_SCHEME
        AppBuildConfiguration.HOST_SCHEME = "melledor.example"
        try {
            // The link's host equals the value just put in HOST_SCHEME, and its rentalId query
            // value, abc, is not a number.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://melledor.example/rental?rentalId=abc"))
                .setClass(context, RentalDetailTabsActivity::class.java)
            Robolectric.buildActivity(RentalDetailTabsActivity::class.java, intent).setup()
            settleMain(30)
            val message = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.fail_text)?.text?.toString()
            assertEquals("The information could not be loaded", message)
        } finally {
            AppBuildConfiguration.HOST_SCHEME = host
        }
    }
}
