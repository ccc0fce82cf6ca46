package com.melledor.core.ui.main

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.R
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.melledor.backend.Backend
import com.melledor.core.compose.reservation.TUESDAY
import com.melledor.core.compose.reservation.at
import com.melledor.core.compose.reservation.callServer
import com.melledor.core.compose.reservation.ui.CreateReserveActivity
import com.melledor.core.compose.subscriptions.ui.SubscriptionInTravelFragment
import com.melledor.core.compose.sharing.ui.VehicleSharingDetail
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.models.AreaZone
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.auth.LoginActivity
import com.melledor.core.ui.auth.LoginActivityTest.Companion.pushTokensOf
import com.melledor.core.ui.auth.messageText
import com.melledor.core.ui.auth.shownAlert
import com.melledor.core.ui.auth.tapText
import com.melledor.core.ui.auth.type
import com.melledor.core.ui.auth.waitUntil
import com.melledor.core.ui.camera.barcodedetection.CameraBarcodeScanActivity
import com.melledor.core.ui.main.mapLists.MapVehiclesFragment
import com.melledor.core.ui.notification.MyBroadcastReceiver
import com.melledor.core.viewmodel.main.MainAppViewModel
import com.melledor.core.viewmodel.main.MainViewModel
import com.melledor.testing.BackendRule
import com.melledor.testing.BackendRule.Companion.VALIDATED_PASSWORD
import com.melledor.testing.BackendRule.Companion.VALIDATED_USER
import com.melledor.testing.STAND_IN_PUSH_TOKEN
import com.melledor.testing.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.melledor.core.compose.travel.ShadowBitmapDescriptorFactory
import com.melledor.core.compose.travel.ShadowLocationServices
import com.melledor.core.compose.travel.deviceLocation
import com.melledor.core.compose.travel.locationAt
import com.melledor.core.ui.my_places.ShadowPlaces
import com.melledor.core.ui.payment_methods.subscribeOnServerAnswer
import com.melledor.testing.allowNotifications

/**
 * The main shell (start-up calls, bottom navigation), log out from the menu, the data the
 * explore map is handed, the place search sheet and a scanned QR, from MainActivity as the
 * login or the splash opens it.
 */
@RunWith(AndroidJUnit4::class)
@Config(
    shadows = [ShadowPlaces::class, ShadowLocationServices::class, ShadowBitmapDescriptorFactory::class],
    instrumentedPackages = ["com.google.android.libraries.places.api", "com.google.android.gms.location", "com.google.android.gms.maps.model"],
    qualifiers = "w411dp-h891dp"
)
class MainActivityTest {

    @get:Rule
    val backend = BackendRule()

    @Before
    fun grantNotifications() {
        allowNotifications()
    }

    @After
    fun resetBuildFlags() {
        deviceLocation = null
        AppBuildConfiguration.LOGOUT_MENU = false
        AppBuildConfiguration.NEEDS_QR = false
    }

    /**
     * A session a previous login left on the device, as the splash finds it, with the operator main stored then
     * (none right after a sign-in); gives its access token.
     */
    private fun storedSession(owner: Int = 1): String {
        val token = backend.login(VALIDATED_USER, VALIDATED_PASSWORD)
        AppPreferenceManager().setUserName(VALIDATED_USER)
        AppPreferenceManager().setUserToken(token.accessToken)
        AppPreferenceManager().setUserRefreshToken(token.refreshToken)
        AppPreferenceManager().setOwnerId(owner)
        return token.accessToken!!
    }

    private fun launchMain(intent: Intent? = null): MainActivity =
        (if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)).setup().get()

    /** Main as a sign-in opens it, with no operator stored: it starts again with the one user/settings brings. */
    private fun signedInMain(started: Intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)): MainActivity {
        val first = Robolectric.buildActivity(MainActivity::class.java, started).setup()
        assertTrue(waitUntil { shadowOf(first.get()).peekNextStartedActivity() != null })
        assertEquals(1, AppPreferenceManager().owner)
        val restart = shadowOf(first.get()).nextStartedActivity
        first.pause().stop().destroy()
        return launchMain(restart)
    }

    /** Forgets what the screen started so far (the next asserts look at what a tap starts). */
    private fun forgetStarted(main: Activity) {
        while (shadowOf(main).nextStartedActivity != null) { }
    }

    private fun shownScreen(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.main_fragment_container)

    /** Taps the [index]th entry of the bottom navigation. */
    private fun tapBottomItem(main: Activity, index: Int) {
        val clickable = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            if (node.config.contains(SemanticsActions.OnClick)) clickable.add(node)
            node.children.forEach { walk(it) }
        }
        fun walk(v: View) {
            if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(main.findViewById<View>(R.id.menu_bottom)!!)
        clickable[index].config[SemanticsActions.OnClick].action!!.invoke()
        com.melledor.testing.idle(200)
    }

    @Test
    fun startsWithTheUserLoadedAndTheExploreScreen() {
        storedSession()
        val main = launchMain()
        val app = ViewModelProvider(main)[MainAppViewModel::class.java]

        assertTrue(waitUntil { app.person.value != null })
        assertEquals(VALIDATED_USER, app.person.value?.username)
        assertTrue(shownScreen(main) is MainFragment)
        assertTrue(visibleTexts(main).contains(localized("mobile.menu.explore")))
        // The user is in no travel, so the travel entry stays out of the bar.
        assertTrue(waitUntil { app.userInTravel.value == null })
        assertTrue(waitUntil { app.numReservesAndSubscriptions.value != null })

        tapBottomItem(main, 0)
        assertTrue(waitUntil { shownScreen(main) is MenuFragment })
        assertTrue(waitUntil { visibleTexts(main).contains(localized("mobile.menu.menu")) })
        // No vehicle is held: that is no error to tell of.
        assertFalse(ShadowToast.showedToast(localized("errors.vehicleReservedNotFound")))
    }

    /** The device reports a fix in the centre of Madrid, as the fused provider would. */
    private fun deviceInMadrid() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        deviceLocation = locationAt(40.4168, -3.7038)
    }

    private fun mapOf(main: MainActivity): MainMapFragment =
        (shownScreen(main) as MainFragment).mapVehiclesFragment

    @Test
    fun exploreIsHandedTheVehiclesAndStationsNearTheUser() {
        storedSession()
        deviceInMadrid()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        val vm = ViewModelProvider(main)[MainViewModel::class.java]

        // The shared vehicles of the user's company around the user, as markers of the map.
        assertTrue(waitUntil { vm.vehicleMapList.value?.isNotEmpty() == true })
        assertEquals(setOf(63, 64), vm.vehicleMapList.value!!.map { it.id }.toSet())
        assertTrue(vm.markersList.value!!.map { it.id }.containsAll(listOf("v63", "v64")))
        // A vehicle's marker tapped: its zone, read as the map reads it, has Madrid centro's corners.
        mapOf(main).onClusterItemClick(vm.markersList.value!!.first { it.id == "v63" })
        assertTrue(waitUntil { vm.vehicleList.any { it.id == 63 } })
        val zone = Gson().fromJson(vm.vehicleList.first { it.id == 63 }.zone?.area, Array<AreaZone>::class.java)
        assertEquals(listOf(40.46 to -3.73, 40.46 to -3.65, 40.38 to -3.65, 40.38 to -3.73),
            zone.single().shapes!!.single().map { it.lat to it.lng })
        // After a pause the map asks again, still around the user.
        vm.vehicleMapList.value = null
        screen.pause()
        assertTrue(waitUntil { vm.vehicleMapList.value != null })
        assertEquals(setOf(63, 64), vm.vehicleMapList.value!!.map { it.id }.toSet())
    }

    @Test
    fun withoutAFixNothingIsNear() {
        storedSession()
        val main = launchMain()
        val vm = ViewModelProvider(main)[MainViewModel::class.java]

        // Without a known position the map asks around 0,0: no vehicle, branch or station is near.
        assertTrue(waitUntil { vm.vehicleMapList.value != null })
        assertEquals(0, vm.vehicleMapList.value!!.size)
        assertEquals(0, vm.branchOfficeList.value?.size ?: 0)
        assertEquals(0, vm.parkingList.value?.size ?: 0)
    }

    @Test
    fun pickingAStationListsItsVehicles() {
        storedSession(owner = 0)
        deviceInMadrid()
        val main = signedInMain()
        val vm = ViewModelProvider(main)[MainViewModel::class.java]
        assertTrue(waitUntil { vm.vehicleMapList.value?.isNotEmpty() == true })
        // The map shown again once the position is known (as after a camera move) asks for the
        // branches and stations around the user.
        mapOf(main).showMap()
        assertTrue(waitUntil { vm.markersList.value?.any { it.id == "s21" } == true })

        // The user taps the station's marker (the map renderer hands the tap to the fragment).
        backend.backend.received.clear()
        mapOf(main).onClusterItemClick(vm.markersList.value!!.first { it.id == "s21" })
        assertTrue(waitUntil { visibleTexts(main).contains("Parking Castellana") })
        assertTrue(waitUntil { visibleTexts(main).contains("Zoe") })
        assertFalse(visibleTexts(main).contains("Mó 125"))
        // One screen, which asks for the station and for its vehicles once.
        assertEquals(1, (shownScreen(main) as MainFragment).childFragmentManager.fragments.count { it is SelectBuildingFragment })
        assertEquals(1, backend.backend.received.count { it.endsWith("parking/user/21") })
        assertEquals(1, backend.backend.received.count { it.contains("vehicle/FRE/list?") })
    }

    @Test
    fun pickingABranchListsOnlyItsVehicles() {
        storedSession()
        deviceInMadrid()
        deviceLocation = locationAt(41.3790, 2.1400) // at Barcelona Sants instead
        val main = launchMain()
        val vm = ViewModelProvider(main)[MainViewModel::class.java]
        assertTrue(waitUntil { vm.vehicleMapList.value != null })
        mapOf(main).showMap()
        assertTrue(waitUntil { vm.markersList.value?.any { it.id == "b12" } == true })

        mapOf(main).onClusterItemClick(vm.markersList.value!!.first { it.id == "b12" })
        assertTrue(waitUntil { visibleTexts(main).contains("Barcelona Sants") })
        // The branch has no shared vehicle: its list, once answered, is empty (not Madrid's shared cars).
        val building = (shownScreen(main) as MainFragment).requireView().findViewById<View>(R.id.select_building_fragment)
        assertTrue(waitUntil { building.findViewById<View>(R.id.loading_vehicles)?.visibility == View.GONE })
        assertEquals(0, building.findViewById<RecyclerView>(R.id.vehicle_list)!!.adapter!!.itemCount)
    }

    @Test
    fun aHeldVehicleIsCountedDownFromItsHold() {
        // The user held the shared Zoe from its detail just before.
        callServer(backend, storedSession(), "POST", "v1.1/vehicle/63/status/reserved", "")
        val main = launchMain()
        val left = { (shownScreen(main) as MainFragment).view?.findViewById<TextView>(R.id.remaining_time_reserved)?.text?.toString() }
        // A hold lasts the 20 minutes the main screen counts down.
        assertTrue(waitUntil { left()?.startsWith("00:19:") == true || left() == "00:20:00" })
    }

    @Test
    fun aSignInDuringASubscriptionsTripOpensTheTrip() {
        // Ana picked the car of her subscription up; she signs in again.
        val token = storedSession(owner = 0)
        Backend.payments = Backend.Payments.PAID
        val rental = subscribeOnServerAnswer(backend, token, System.currentTimeMillis() + 60_000).second.trim()
        val vehicle = JsonParser.parseString(callServer(backend, token, "GET", "v1/rental/$rental/user")).asJsonObject["vehicleId"].asInt
        callServer(backend, token, "POST", "v1.2/travel/vehicle/$vehicle", "")
        val main = signedInMain()
        assertTrue(waitUntil { shownScreen(main) is SubscriptionInTravelFragment })
        // She leaves with Back and opens the app again, then taps a TRAVEL push: each main opens the trip.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
        val reopened = launchMain()
        assertTrue(waitUntil { shownScreen(reopened) is SubscriptionInTravelFragment })
        MyBroadcastReceiver().onReceive(main, Intent("notificationBroadcast").putExtra("type", "TRAVEL"))
        val notifications = main.getSystemService(NotificationManager::class.java)
        val pushed = launchMain(shadowOf(shadowOf(notifications).allNotifications.single().contentIntent).savedIntent)
        assertTrue(waitUntil { shownScreen(pushed) is SubscriptionInTravelFragment })
    }

    @Test
    fun loggingOutFromTheMenuEndsTheSession() {
        AppBuildConfiguration.LOGOUT_MENU = true
        val loginScreen = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = loginScreen.get()
        type(login, R.id.email, VALIDATED_USER)
        type(login, R.id.password, VALIDATED_PASSWORD)
        tapText(login, localized("mobile.auth.logIn"))
        assertTrue(waitUntil { shadowOf(login).peekNextStartedActivity() != null })
        val userId = AppPreferenceManager().getUserId()
        assertEquals(listOf(STAND_IN_PUSH_TOKEN), pushTokensOf(backend.backend, userId))

        val started = shadowOf(login).nextStartedActivity
        // The login screen is gone once main is up (its loader stops with it).
        loginScreen.pause().stop().destroy()
        val main = signedInMain(started)
        tapBottomItem(main, 0)
        assertTrue(waitUntil { main.findViewById<View>(R.id.log_out_button)?.isShown == true })
        forgetStarted(main)
        main.findViewById<View>(R.id.log_out_button)!!.performClick()

        assertTrue(waitUntil { shadowOf(main).peekNextStartedActivity() != null })
        val next = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertFalse(AppPreferenceManager().hasToken())
        assertEquals("", AppPreferenceManager().getUserName())
        assertTrue(pushTokensOf(backend.backend, userId).isEmpty())
    }

    @Test
    fun searchOpensThePlaceSheetAndBackClosesIt() {
        storedSession()
        val main = launchMain()
        com.melledor.testing.idle(500)
        forgetStarted(main)
        main.findViewById<View>(R.id.search_cities_fab_button)!!.performClick()
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertTrue(restart.getBooleanExtra("iSearch", false))

        val searching = launchMain(restart)
        com.melledor.testing.idle(500)
        assertTrue(searching.findViewById<View>(R.id.bottom_sheet_fragment_container)!!.isShown)
        assertNotNull(searching.supportFragmentManager.findFragmentByTag("SEARCH"))

        searching.onBackPressedDispatcher.onBackPressed()
        com.melledor.testing.idle(500)
        assertFalse(searching.findViewById<View>(R.id.bottom_sheet_fragment_container)!!.isShown)
        assertFalse(searching.isFinishing)
    }

    @Test
    fun scannedQrOpensTheVehicleAndAnUnknownOneIsReported() {
        AppBuildConfiguration.NEEDS_QR = true
        storedSession()
        val main = launchMain()
        assertTrue(waitUntil { main.findViewById<View>(R.id.scan_qr_fab_button)?.isShown == true })
        forgetStarted(main)

        main.findViewById<View>(R.id.scan_qr_fab_button)!!.performClick()
        val scan = shadowOf(main).nextStartedActivity
        assertEquals(CameraBarcodeScanActivity::class.java.name, scan.component?.className)
        // The camera screen hands back the text it read.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(CameraBarcodeScanActivity.QR_CODE, "QR-63"))
        assertTrue(waitUntil { shadowOf(main).peekNextStartedActivity() != null })
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(VehicleSharingDetail::class.java.name, detail.component?.className)
        assertEquals(63, detail.getIntExtra("vehicleId", -1))

        main.findViewById<View>(R.id.scan_qr_fab_button)!!.performClick()
        val scanAgain = shadowOf(main).nextStartedActivity
        shadowOf(main).receiveResult(scanAgain, Activity.RESULT_OK, Intent().putExtra(CameraBarcodeScanActivity.QR_CODE, "QR-999"))
        assertTrue(waitUntil { shownAlert() != null })
        assertEquals("No vehicle with this QR code", shownAlert()!!.messageText())
    }

    @Test
    fun rentButtonOfTheCompanyListsItsSharedVehicles() {
        // The user's company comes with the user's settings: none was chosen in My apps.
        storedSession(owner = 0)
        deviceInMadrid()
        val main = signedInMain()

        val rent = localized("rent")
        val tabs = listOf(rent, localized("common.booking"), localized("subscribe")).map { it.lowercase() }
        assertTrue(waitUntil { visibleTexts(main).map { it.lowercase() }.containsAll(tabs) })
        tapText(main, visibleTexts(main).first { it.equals(rent, ignoreCase = true) })
        // The list of free-floating vehicles of the company (a REN Zoe and a SEA Mó 125).
        assertTrue(waitUntil { visibleTexts(main).containsAll(listOf("Zoe", "Mó 125")) })
        // Their distances from the user in Puerta del Sol.
        assertTrue(waitUntil { visibleTexts(main).containsAll(listOf("1.5 km", "150 m")) })
        // Explore asked nothing with operator 0.
        assertEquals(emptyList<String>(), backend.backend.received.filter { it.contains("owner/0") })
    }

    @Test
    fun anOperatorWithOnlySharedVehiclesShowsTheirListUnderItsTitle() {
        // Costa Motos offers vehicles alone (no bookings, no subscriptions): one page, no tabs.
        storedSession(owner = 2)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.MelledorTheme)
        val host = controller.setup().get()
        val lists = MapVehiclesFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, lists).commitNow()
        val view = lists.requireView()

        assertTrue(waitUntil { view.findViewById<View>(R.id.profile_tab_layout).visibility == View.GONE })
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.view_pager).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.title).visibility)
        assertEquals(localized("rent"), view.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun aBookableVehicleTappedOnTheMapWithDatesChosenOpensItsBooking() {
        storedSession()
        deviceInMadrid()
        val main = launchMain()
        val vm = ViewModelProvider(main)[MainViewModel::class.java]
        assertTrue(waitUntil { vm.vehicleMapList.value != null })
        // Dates already chosen on the map: a tap on the Ibiza's card (the pager hands it to the
        // fragment) checks them for the vehicle, under a progress dialog, then opens its booking.
        vm.dateStart.value = at(TUESDAY)
        vm.dateFinish.value = at(TUESDAY.plusDays(3))
        forgetStarted(main)
        MainMapFragment::class.java.getDeclaredMethod("vehicleDetailClick", Int::class.javaPrimitiveType,
            String::class.java, String::class.java, MaterialCardView::class.java)
            .apply { isAccessible = true }.invoke(mapOf(main), 61, "Ibiza", "USC", null)

        assertTrue(waitUntil { shadowOf(main).peekNextStartedActivity() != null })
        assertEquals(CreateReserveActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
