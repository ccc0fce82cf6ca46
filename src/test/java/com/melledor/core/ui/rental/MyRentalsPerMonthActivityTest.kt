package com.melledor.core.ui.rental

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.melledor.backend.Backend
import com.melledor.core.R
import com.melledor.core.ui.damage.TripSession
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.uiadapters.rental.MonthsRentalsAdapter
import com.melledor.core.ui.travel.settleMain
import com.melledor.testing.BackendRule
import com.melledor.testing.visibleTexts
import com.melledor.testing.BackendRule.Companion.VALIDATED_PASSWORD
import com.melledor.testing.BackendRule.Companion.VALIDATED_USER
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.time.ZoneId
import java.util.Calendar

/** The finished rentals grouped by month, opened from the menu. */
@RunWith(AndroidJUnit4::class)
class MyRentalsPerMonthActivityTest {

    @get:Rule
    val backend = BackendRule()

    private val context: Application get() = ApplicationProvider.getApplicationContext()

    private fun signIn(user: String, password: String) {
        val token = backend.login(user, password)
        AppPreferenceManager().setUserName(user)
        AppPreferenceManager().setUserToken(token.accessToken)
    }

    /** Started as MenuFragment starts it. */
    private fun launch(): MyRentalsPerMonthActivity {
        val activity = Robolectric.buildActivity(MyRentalsPerMonthActivity::class.java, Intent(context, MyRentalsPerMonthActivity::class.java))
            .setup().get()
        settleMain(30)
        return activity
    }

    @Test
    fun showsTheMonthsRentalAndOpensItsDetail() {
        signIn(VALIDATED_USER, VALIDATED_PASSWORD)
        val activity = launch()

        // The seeded booking 900 ended 37 days ago and started 40 days ago: its month is listed.
        val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -40) }
        val texts = visibleTexts(activity)
        assertTrue(texts.toString(), texts.any { it.endsWith(" ${start.get(Calendar.YEAR)}") })
        assertTrue(texts.toString(), texts.contains("1234-KLM"))
        // The rental finished (TFI): neither the not-started nor the cancelled row shows.
        assertFalse(texts.toString(), texts.contains("Rental cancelled"))

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val card = (0 until list.childCount).map { list.getChildAt(it) }.firstNotNullOf { it.findViewById<View>(R.id.item_rental_card) }
        card.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RentalDetailTabsActivity::class.java.name, next.component?.className)
        assertEquals(900, next.getIntExtra("rentalId", 0))
    }

    /**
     * The same month of this year and of last year: a page asked for last year's month and left before it
     * came is not added to this year's, opened again meanwhile.
     */
    @Test
    fun aPageOfAMonthLeftBeforeItComesStaysOutOfTheSameMonthOfAnotherYear() {
        signIn(VALIDATED_USER, VALIDATED_PASSWORD)
        // Booking 900 once more, a year earlier.
        val store = backend.backend.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(backend.backend)
        @Suppress("UNCHECKED_CAST")
        val bookings = store.javaClass.getDeclaredField("bookings").apply { isAccessible = true }.get(store) as MutableList<JsonObject>
        bookings.add(bookings.first { it["id"].asInt == 900 }.deepCopy().apply {
            addProperty("id", 901)
            listOf("start", "finish").forEach {
                addProperty(it, Instant.ofEpochMilli(this[it].asLong).atZone(ZoneId.of("Europe/Madrid")).minusYears(1).toInstant().toEpochMilli())
            }
        })
        val activity = launch()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val months = list.adapter as MonthsRentalsAdapter
        // This year's month is open with its rental; last year's follows it, closed.
        assertEquals(1, months.expandableList.groups[0].itemCount)
        val thisYear = list.findViewHolderForAdapterPosition(0)!!.itemView
        val lastYear = list.findViewHolderForAdapterPosition(2)!!.itemView

        // This year's closed, last year's opened (its page is asked for), this year's opened again.
        thisYear.performClick()
        lastYear.performClick()
        thisYear.performClick()
        settleMain(30)
        assertEquals(1, months.expandableList.groups[0].itemCount)
    }

    @Test
    fun aFinishedSharedTripCostsWhatItsStopCharged() {
        Backend.payments = Backend.Payments.PAID
        val trip = TripSession(backend)
        trip.startTrip(64)
        trip.send("PUT", "v1.2/travel/user/101/vehicle/64/stop/price", "\"\"")
        val activity = launch()

        // Unlocking the Mó (0.50) and a minute of it (0.26), tax in.
        assertTrue(visibleTexts(activity).toString(), visibleTexts(activity).containsAll(listOf("4455-MTZ", "0.92 €")))
    }

    @Test
    fun userWithoutFinishedRentalsSeesTheEmptyMessage() {
        signIn("marta.ruiz@example.com", "Reset-0001")
        val activity = launch()
        val empty = activity.findViewById<View>(R.id.empty_list_message)
        assertEquals(View.VISIBLE, empty.visibility)
        assertTrue(visibleTexts(activity).toString(), visibleTexts(activity).contains("You have no rentals"))
    }
}
