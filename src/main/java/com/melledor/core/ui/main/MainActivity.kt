package com.melledor.core.ui.main

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.melledor.core.R
import com.melledor.core.compose.main.ui.BottomNavigationMenu
import com.melledor.core.compose.main.ui.BottomNavigationMenuCallbacks
import com.melledor.core.compose.main.viewmodel.BottomNavigationViewModel
import com.melledor.core.compose.reservation.viewmodel.ReservesViewModel
import com.melledor.core.compose.reservation.viewmodel.SubscriptionsViewModel
import com.melledor.core.compose.subscriptions.ui.SubscriptionInTravelFragment
import com.melledor.core.compose.travel.ui.RentalInTravelFragment
import com.melledor.core.databinding.MainAppActivityBinding
import com.melledor.core.databinding.TipWelcomeToAppAlertBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.di.AppComponents
import com.melledor.core.extensions.localized
import com.melledor.core.livedata.NetworkConnectivityLiveData
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.main.myapps.MyAppsFragment
import com.melledor.core.ui.reservation.ReservesAndSubscriptionsFragment
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.utils.PagerAlertsUtil
import com.melledor.core.viewmodel.main.MainAppViewModel
import com.melledor.core.viewmodel.main.MainViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.stripe.android.PaymentConfiguration
import dagger.hilt.android.AndroidEntryPoint

/**
 * Root of the app once the user is logged in. The bottom navigation (AppComponents.MENU_ITEMS)
 * swaps the screen of each tag into the main container; the travel entry shows up while the user
 * is in a travel. The search sheet, the travel detail and the general alerts raised by the
 * fragments through MainAppViewModel are shown here.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), TravelMapFragment.OnGuidedTravelModeChangeListener,
    TravelMapFragment.FinishTravelActionListener, SearchMapFragment.OnPlaceClickListener {

    private lateinit var binding: MainAppActivityBinding

    /**
     * Kept in this activity's store, so the fragments asking for activity view models share them.
     */
    internal val mainViewModel: MainViewModel by lazy(LazyThreadSafetyMode.NONE, MainActivityViewModelMain(this, null, null, null))
    internal val mainAppViewModel: MainAppViewModel by lazy(LazyThreadSafetyMode.NONE, MainActivityViewModelMainApp(this, null, null, null))
    internal val reservesViewModel: ReservesViewModel by lazy(LazyThreadSafetyMode.NONE, MainActivityViewModelReserves(this, null, null, null))
    internal val subscriptionsViewModel: SubscriptionsViewModel by lazy(LazyThreadSafetyMode.NONE, MainActivityViewModelSubscriptions(this, null, null, null))
    private val bottomNavigationViewModel: BottomNavigationViewModel by viewModels()

    /**
     * Tag of the screen shown in the main container.
     */
    private var currentTag = AppComponents.TAG_EXPLORE

    private val closeSearchCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            hideSearch()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The travel and search screens talk back to this activity, also the ones restored in
        // super.onCreate.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            when (fragment) {
                is TravelMapFragment -> {
                    fragment.setOnGuidedTravelModeChangeListener(this)
                    fragment.setOnFinishTravelActionListener(this)
                }
                is SearchMapFragment -> fragment.setOnPlaceSearchClickListener(this)
            }
        }
        super.onCreate(savedInstanceState)

        binding = MainAppActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setInitConfiguration(savedInstanceState)
    }

    /***************************** INIT CONFIGURATION ************************************/

    private fun setInitConfiguration(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addCallback(this, closeSearchCallback)
        // The travel entry is shared by every main of the process: each one that starts opens the travel anew.
        if (savedInstanceState == null) menuItemOf(AppComponents.TAG_TRAVEL)?.isVisible = false

        setBottomNavigation()
        setConnectivityBar()
        setTravelDetail()
        setObservers()
        getInitData()

        if (savedInstanceState == null) {
            // Explore asks with the user's operator: while none is stored, it waits for user/settings.
            if (intent.getBooleanExtra("showMyApps", false)) goTo(AppComponents.TAG_MY_APPS) else if (AppPreferenceManager().owner > 0) goTo(AppComponents.TAG_EXPLORE)
            if (intent.getBooleanExtra("iSearch", false)) showSearch()
        } else {
            currentTag = supportFragmentManager.findFragmentById(R.id.main_fragment_container)?.tag ?: AppComponents.TAG_EXPLORE
            bottomNavigationViewModel.changeIndexBottomBar(menuItemOf(currentTag)?.id ?: 1)
        }
    }

    private fun setBottomNavigation() {
        setMenuItems()
        // The bar is drawn by Compose over the bottom menu's place in the layout.
        binding.menuBottom.menuGridView.visibility = View.GONE
        binding.menuBottom.root.addView(ComposeView(this).apply {
            setContent {
                F2GTheme {
                    BottomNavigationMenu(
                        model = bottomNavigationViewModel,
                        callbacks = BottomNavigationMenuCallbacks(goTo = { tag -> goTo(tag) })
                    )
                }
            }
        })
    }

    /**
     * Hands the bar the items to draw: the hidden ones (the travel entry outside a travel) stay out.
     */
    private fun setMenuItems() {
        bottomNavigationViewModel.setListItemsBottomBar(ArrayList(AppComponents.MENU_ITEMS.filter { it.isVisible }))
    }

    private fun menuItemOf(tag: String): MenuItem? = AppComponents.MENU_ITEMS.firstOrNull { it.tag == tag }

    private fun setConnectivityBar() {
        binding.connectionBottomIndicator.visibility = View.GONE
        binding.connectionTextView.text = localized("common.offline")
        binding.connectivityHelpImageButton.setOnClickListener {
            MaterialDialog.createInfoDialog(this) {
                with(MaterialDialog) {
                    message(localized("mobile.travel.errorNoConnectionNetwork"))
                    positiveButton(localized("mobile.common.ok"))
                }
            }.show()
        }
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        NetworkConnectivityLiveData(connectivityManager).observe(this) { isConnected ->
            binding.connectionBottomIndicator.visibility = if (isConnected == false) View.VISIBLE else View.GONE
        }
    }

    private fun setTravelDetail() {
        binding.travelDetailSurface.visibility = View.GONE
        binding.travelDetailFragmentContainer.visibility = View.GONE
        binding.bottomSheetFragmentContainer.visibility = View.GONE
        binding.closeTravelDetail.setOnClickListener {
            mainAppViewModel.showTravelDetail.value = false
        }
    }

    /***************************** START-UP CALLS ************************************/

    private fun getInitData() {
        mainAppViewModel.fetchPerson()
        mainAppViewModel.getUserTravel()
        getUserSettings()
        getNumReservesAndSubscriptions()
    }

    private fun getUserSettings() {
        mainAppViewModel.getUserSettings().observe(this) { result ->
            if (result is ResultWrapper.Success) {
                // The user's operator is stored before the calls that read it: when it changed, main
                // starts again with it (as My apps does), and the new one asks the payment key and
                // opens the travel the user is in (this one leaves the travel entry to it).
                result.value?.owner?.takeIf { it != AppPreferenceManager().owner }?.let {
                    AppPreferenceManager().setOwnerId(it)
                    mainAppViewModel.userInTravel.removeObservers(this)
                    startActivity(intent)
                    finish()
                    return@observe
                }
                getStripeKey()
                // The welcome tips are shown until the user goes through them once.
                if (result.value?.tipMain == true && AppBuildConfiguration.NUM_STEPS_TIPS > 0) {
                    showTipsWelcome()
                }
            }
            // Without an operator, Explore waited for the answer.
            if (result !is ResultWrapper.Loading && supportFragmentManager.findFragmentById(R.id.main_fragment_container) == null) goTo(currentTag)
        }
    }

    private fun showTipsWelcome() {
        PagerAlertsUtil.tipMainAlert(
            layoutInflater,
            this,
            TipWelcomeAdapter(AppBuildConfiguration.MESSAGES_TIPS, AppBuildConfiguration.IMAGES_TIPS, AppBuildConfiguration.TITLE_TIPS),
            TipWelcomeToAppAlertBinding.inflate(layoutInflater)
        ) {
            mainAppViewModel.saveTipValueSetting("tipMain", false)
        }
    }

    private fun getStripeKey() {
        mainAppViewModel.getStripeKey(AppPreferenceManager().owner).observe(this) { result ->
            if (result is ResultWrapper.Success) {
                AppPreferenceManager().setPaymentsKey(result.value?.publicKey)
                // Stripe's card form reads the operator's key from its own configuration.
                result.value?.publicKey?.let { PaymentConfiguration.init(this, it) }
            }
        }
    }

    private fun getNumReservesAndSubscriptions() {
        mainAppViewModel.removeNumReservesAndSubscriptions()
        reservesViewModel.getReservations { mainAppViewModel.updateNumReservesAndSubscriptions(it) }
        subscriptionsViewModel.getSubscriptionsOfUser { mainAppViewModel.updateNumReservesAndSubscriptions(it) }
    }

    /***************************** OBSERVERS ************************************/

    private fun setObservers() {
        // The badge of the reservations entry shows how many reservations and subscriptions the
        // user has.
        mainAppViewModel.numReservesAndSubscriptions.observe(this) { num ->
            menuItemOf(AppComponents.TAG_RESERVES)?.let { item ->
                item.badge = num > 0
                item.textBadge = num.toString()
                setMenuItems()
            }
        }
        // The travel entry is shown while the user is in a travel, and the travel screen opens.
        mainAppViewModel.userInTravel.observe(this) { userInTravel ->
            val travelItem = menuItemOf(AppComponents.TAG_TRAVEL) ?: return@observe
            val wasVisible = travelItem.isVisible
            travelItem.isVisible = userInTravel != null
            setMenuItems()
            if (userInTravel != null && !wasVisible) {
                goTo(AppComponents.TAG_TRAVEL)
            } else if (userInTravel == null && currentTag == AppComponents.TAG_TRAVEL) {
                goTo(AppComponents.TAG_EXPLORE)
            }
        }
        mainAppViewModel.showTravelDetail.observe(this) { isVisible ->
            if (isVisible == true) showTravelDetail() else hideTravelDetail()
        }
        mainAppViewModel.showMyApps.observe(this) { isVisible ->
            if (isVisible == true) {
                goTo(AppComponents.TAG_MY_APPS)
            } else if (currentTag == AppComponents.TAG_MY_APPS) {
                goTo(AppComponents.TAG_EXPLORE)
            }
        }
        mainAppViewModel.isVisibleBottomSheet().observe(this) { isVisible ->
            if (isVisible == false) hideSearch()
        }
        mainAppViewModel.placeSelected.observe(this) { latLng ->
            if (currentTag != AppComponents.TAG_EXPLORE) goTo(AppComponents.TAG_EXPLORE)
            (supportFragmentManager.findFragmentByTag(AppComponents.TAG_EXPLORE) as? MainFragment)
                ?.mapVehiclesFragment?.takeIf { it.isResumed }?.moveMapTo(latLng, true)
        }
        // The fragments raise the flag and then set the alert to show; the alert's buttons lower
        // the flag again.
        mainAppViewModel.alertCustomized.observe(this, MainActivityObserverAdapter { showGeneralAlert() })
    }

    private fun showGeneralAlert() {
        if (mainAppViewModel.isVisibleMainAlert().value != true) return
        val alert = mainAppViewModel.alertCustomized.value ?: return
        val isError = alert.type == "ERROR"
        val builder = MaterialAlertDialogBuilder(
            this,
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        )
            .setTitle(alert.title.ifBlank { " " })
            .setIcon(if (isError) R.drawable.exclamationmark_circle_fill else R.drawable.info_circle_fill)
        with(MaterialDialog) {
            builder.message(alert.message)
            builder.cancel(false)
            if (isError) {
                builder.positiveButton(alert.positiveButton, MainActivityIsVisibleGeneralAlertErrorAction(this@MainActivity, builder))
            } else {
                builder.positiveButton(alert.positiveButton, MainActivityIsVisibleGeneralAlertInfoAction(this@MainActivity, builder))
            }
            if (alert.negativeButton.isNotBlank()) {
                builder.negativeButton(alert.negativeButton) {
                    mainAppViewModel.isVisibleMainAlert().value = false
                }
            }
        }
        builder.create().show()
    }

    /***************************** NAVIGATION ************************************/

    /**
     * Shows the screen of the given bottom navigation tag in the main container.
     */
    fun goTo(tag: String) {
        if (tag == AppComponents.TAG_SEARCH) {
            showSearch()
            return
        }
        currentTag = tag
        menuItemOf(tag)?.id?.let { bottomNavigationViewModel.changeIndexBottomBar(it) }
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_fragment_container, createFragment(tag), tag)
            .commit()
    }

    private fun createFragment(tag: String): Fragment = when (tag) {
        AppComponents.TAG_MENU -> MenuFragment()
        AppComponents.TAG_TRAVEL -> {
            // A travel of a subscription has its own screen; the others are followed on the map.
            if (mainAppViewModel.userInTravel.value?.subscription != null) SubscriptionInTravelFragment()
            else TravelMapFragment()
        }
        AppComponents.TAG_RESERVES -> ReservesAndSubscriptionsFragment()
        AppComponents.TAG_MY_APPS -> MyAppsFragment()
        else -> MainFragment()
    }

    private fun showSearch() {
        binding.bottomSheetFragmentContainer.visibility = View.VISIBLE
        if (supportFragmentManager.findFragmentByTag(AppComponents.TAG_SEARCH) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.bottom_sheet_fragment_container, SearchMapFragment(), AppComponents.TAG_SEARCH)
                .commit()
        }
        closeSearchCallback.isEnabled = true
    }

    private fun hideSearch() {
        closeSearchCallback.isEnabled = false
        binding.bottomSheetFragmentContainer.visibility = View.GONE
        supportFragmentManager.findFragmentByTag(AppComponents.TAG_SEARCH)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    private fun hideTravelDetail() {
        binding.travelDetailSurface.visibility = View.GONE
        binding.travelDetailFragmentContainer.visibility = View.GONE
        supportFragmentManager.findFragmentByTag(RentalInTravelFragment.TAG)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /***************************** CALLBACKS ************************************/

    override fun onPlaceSearchClick(place: Place) {
        hideSearch()
        place.location?.let { mainAppViewModel.placeSelected.value = it }
    }

    override fun showTravelDetail() {
        binding.travelDetailSurface.visibility = View.VISIBLE
        binding.travelDetailFragmentContainer.visibility = View.VISIBLE
        if (supportFragmentManager.findFragmentByTag(RentalInTravelFragment.TAG) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.travel_detail_fragment_container, RentalInTravelFragment(), RentalInTravelFragment.TAG)
                .commit()
        }
    }

    /**
     * While the guided travel mode leads the user to a zone, the bottom navigation steps aside.
     */
    override fun onGuideTravelModeStart() {
        binding.menuBottom.root.visibility = View.GONE
    }

    override fun onGuideTravelModeEnd() {
        binding.menuBottom.root.visibility = View.VISIBLE
    }
}
