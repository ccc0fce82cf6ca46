/*
 * Runs the subscription step of a booking. It shows a Compose screen with two routes, or a loader,
 * and after the user picks options it hands a booking object to the next screen. The two view
 * models hold all shared state. `subscriptionViewModel` holds the loaded subscription, the request
 * being priced and the values to display, and `configurationSubscriptionViewModel` holds the
 * user's editable choices and the option lists; this activity copies values between them. On
 * create it registers back handling and reads the intent extras, then loads the subscription. A
 * successful load feeds both view models, sets up the entry-fee slider, updates the price request
 * and loads the options, which may load permanences in turn. `goToNextView` writes the selections
 * onto `reservationPrice`, then checks franchises and extras to choose one of three next screens,
 * each of which receives `reservationPrice` and `stageCRMObject`.
 */
package com.melledor.core.compose.subscriptions.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.activity.viewModels
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.melledor.core.compose.reservation.ui.FranchiseActivity
import com.melledor.core.compose.subscriptions.viewmodel.ConfigurationSubscriptionViewModel
import com.melledor.core.compose.subscriptions.viewmodel.SubscriptionViewModel
import com.melledor.core.databinding.SubscriptionActivityBinding
import com.melledor.core.extensions.isNullOrZero
import com.melledor.core.extensions.localized
import com.melledor.core.models.Permanence
import com.melledor.core.models.StageCRM
import com.melledor.core.models.Subscription
import com.melledor.core.models.SubscriptionKM
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.LoaderView
import com.melledor.core.ui.category.ExtraAndAdditionalServicesActivity
import com.melledor.core.ui.compose.MainRoutes
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.reservation.PaySubscriptionDetailFragment
import com.melledor.core.ui.reservation.ReservationPriceInfo
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.ui.travel.WebHtmlActivity
import com.melledor.core.utils.CalendarUtil
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.reservation.ResponseReservationPriceToCreate
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.Sentry
import java.util.TimeZone

@AndroidEntryPoint
class SubscriptionActivity: Hilt_SubscriptionActivity() {

    /**
     * Scoped to this activity, so it survives configuration changes and is the same instance every
     * time it is read here and by the route contents that receive this activity.
     */
    internal val subscriptionViewModel : SubscriptionViewModel by viewModels()
    /**
     * Source of `kmSelected`, `permanenceSelected`, `currentFee` and `entryFee`.
     * `setSelectionPrice`, `setConfigurationOfSubscription` and `updateReservationPriceToAsk` copy
     * them into `subscriptionViewModel` and onto price requests.
     */
    internal val configurationSubscriptionViewModel : ConfigurationSubscriptionViewModel by viewModels()
    private lateinit var binding: SubscriptionActivityBinding
    /**
     * Set only by `configureAndSetCrm`. Every next screen receives it as an extra, so it arrives
     * as null if that method never ran.
     */
    private var stageCRMObject: StageCRM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Compose is hosted inside a view-binding layout, so `setContentView` must get the binding
        // root before `subscriptionComposeView` can be reached.
        binding = SubscriptionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Content is set before `setInitConfiguration` starts loading, so the screen already
        // observes `isLoading` when the first request flips it.
        binding.subscriptionComposeView.setContent{
            F2GTheme{
                SubscriptionScreen()
            }
        }
        setInitConfiguration()
    }

    @Composable
    internal fun SubscriptionScreen(){
        // The initial value is false, so the `NavHost` can be composed briefly before the first
        // Loading result turns the loader on.
        val isLoading = subscriptionViewModel.isLoading.observeAsState(false)
        // Remembered outside the loading branch, so the controller and its back stack survive
        // while the `NavHost` leaves composition during loading.
        val navController = rememberNavController()
        Box(
            modifier = Modifier.fillMaxSize()
        ){
            // While loading, the `NavHost` is removed from composition entirely rather than
            // overlaid.
            if (isLoading.value){
                LoaderView()
            }else {
                // Both route contents receive this activity and the controller, so they can call
                // this class's internal functions and move between `CreateSubscriptionDetail` (the
                // start route) and `ConfigurationSubscriptionDetail`.
                NavHost(
                    navController = navController,
                    startDestination = MainRoutes.CreateSubscriptionDetail.route,
                    modifier = Modifier.fillMaxSize(),
                ) {
                    composable(MainRoutes.CreateSubscriptionDetail.route) {
                        createSubscriptionDetailContent(this@SubscriptionActivity, navController)
                    }

                    composable(MainRoutes.ConfigurationSubscriptionDetail.route) {
                        configurationSubscriptionDetailContent(this@SubscriptionActivity, navController)
                    }
                }
            }
        }
    }

    /* *********************************
    *   REQUIRED FUNCTIONS
    ********************************* */
    internal fun setSelectionPrice(reservationPrice: ResponseReservationPriceToCreate){
        // Mutates the given request in place with the configuration view model's current choices,
        // then stores that same object. The caller's reference therefore sees the new `km`,
        // `permanence` and `entry`.
        reservationPrice.subscriptionKM = configurationSubscriptionViewModel.kmSelected.value
        reservationPrice.permanence = configurationSubscriptionViewModel.permanenceSelected.value
        reservationPrice.entry = configurationSubscriptionViewModel.currentFee.value
        subscriptionViewModel.setReservationPriceToAsk(reservationPrice)
    }

    /**
     * Copies the configuration choices into `subscriptionViewModel` for display only; no price
     * request is touched. This uses `entryFee`, not `currentFee` as `setSelectionPrice` does, and
     * a null fee is shown as 0.0.
     */
    internal fun setConfigurationOfSubscription(){
        subscriptionViewModel.setPermanenceSelected(configurationSubscriptionViewModel.permanenceSelected.value)
        subscriptionViewModel.setKmSelected(configurationSubscriptionViewModel.kmSelected.value)
        subscriptionViewModel.setEntryPriceToPrint(configurationSubscriptionViewModel.entryFee.value ?: 0.0)
    }

    internal fun goToClickInstructions(message: String){
        // Opens the HTML viewer with a title made of the localized label plus the branch office
        // name, and passes the message text and a "map" tag.
        val intent = Intent(this, WebHtmlActivity::class.java)
        intent.putExtra("title", "${"instructionsOf".localized()} ${subscriptionViewModel.subscription.value?.branchOffice?.name}")
        intent.putExtra("message", message)
        intent.putExtra("tag","map")
        startActivity(intent)
    }
    /* *********************************
    *   INIT FUNCTIONS
    ********************************* */
    private fun setInitConfiguration(){
        // Back handling is registered before any extra is read or any request is started.
        setCallbackOnBackPressed()
        getIntents()
    }

    private fun getIntents(){
        // A missing id extra leaves the id unset, and a present extra that is not an Int gives 0.
        // The typed `getSerializableExtra` overload exists only from API 33, hence the version
        // check; `javaObjectType` requests the boxed Integer class that a serialized Int is stored
        // as.
        if (intent.hasExtra("id"))
            subscriptionViewModel.setSubscriptionId(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ){
                    intent.getSerializableExtra("id", Int::class.javaObjectType) ?: 0
                }else{
                    intent.getSerializableExtra("id") as? Int ?: 0
                }
            )
        // The price request is built only here, from the stored `reservationPriceInfo`. An extra
        // of the wrong type stores null, and the request is then built with null `categoryId` and
        // `branchOfficeId`, `dateStart` 0 and `idOwner` 0.
        if (intent.hasExtra("reservationPriceInfo")) {
            subscriptionViewModel.setReservationPrice(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ){
                    intent.getSerializableExtra("reservationPriceInfo", ReservationPriceInfo::class.java)
                }else{
                    intent.getSerializableExtra("reservationPriceInfo") as? ReservationPriceInfo
                }
            )
            setReservationPriceToAsk()
        }

        // When this extra is absent the flag is left untouched rather than set to false.
        if (intent.hasExtra("isSubscriptionCreated"))
            subscriptionViewModel.setIsSubscriptionCreate(intent.getBooleanExtra("isSubscriptionCreated", false))

        // Runs whatever extras were found; the id and request set above must already be in place
        // before it starts.
        getSubscription()
    }

    private fun setReservationPriceToAsk(){
        // Fields not taken from `reservationPrice` are left null, empty lists or -1L. Km,
        // permanence and entry are filled in later by `updateReservationPriceToAsk` or
        // `setSelectionPrice`.
        val reservationPriceToAsk = ResponseReservationPriceToCreate(
            subscriptionViewModel.reservationPrice.value?.categoryId,
            null,
            null,
            null,
            null,
            subscriptionViewModel.reservationPrice.value?.dateStart ?: 0L,
            -1L,
            null,
            null,
            subscriptionViewModel.reservationPrice.value?.branchOfficeId,
            null,
            arrayListOf(),
            arrayListOf(),
            null,
            null,
            null,
            subscriptionViewModel.reservationPrice.value?.idOwner ?: 0,
            null,
            null
        )
        subscriptionViewModel.setReservationPriceToAsk(reservationPriceToAsk)
    }

    private fun setCallbackOnBackPressed(){
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Back always goes to `MainActivity`. `CLEAR_TOP` with `SINGLE_TOP` reuses an
                // existing `MainActivity` in the task and finishes the activities above it instead
                // of stacking a new copy, and `finish()` then removes this screen as well.
                override fun handleOnBackPressed() {
                    val intent = Intent(this@SubscriptionActivity, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivity(intent)
                    finish()
                }
            }
        )
    }

    private fun getSubscription(){
        // The observer is bound to this activity's lifecycle, so results stop being handled once
        // the activity is destroyed.
        subscriptionViewModel.getSubscriptionSelected().observe(this){resultSubscription ->
            when(resultSubscription){
                is ResultWrapper.Loading -> {
                    subscriptionViewModel.setLoadingVisible(true)
                }
                is ResultWrapper.Success -> {
                    // With a subscription, the steps run in a fixed order. Display values come
                    // first, then configuration values, then the entry slider and then the request
                    // update. The options load runs last, and it may update the request again.
                    if (resultSubscription.value != null){
                        setSubscriptionDetailToPage(resultSubscription.value)
                        setSubscriptionConfiguration(resultSubscription.value)
                        setEntryIfIsAvailable(resultSubscription.value)
                        // Passes entryMinAmount as entryAmount and a null permanence. When entryMinAmount
                        // is non-null, the request's permanence is therefore cleared until a later
                        // update supplies one.
                        updateReservationPriceToAsk(resultSubscription.value, resultSubscription.value.entryMinAmount, null, resultSubscription.value.subscriptionKM)
                        getOptionsSubscription(resultSubscription.value)
                    }else{
                        // A successful load with no subscription skips configuration. It hides the
                        // loader and prices the current request, and the callback re-applies the
                        // configuration choices through `setSelectionPrice` when a request exists.
                        subscriptionViewModel.setLoadingVisible(false)
                        subscriptionViewModel.getSubscriptionPrice({ subscriptionViewModel.reservationPriceToAsk.value?.let { price -> setSelectionPrice(price) } })
                    }
                }
                is ResultWrapper.Error -> {
                    // Failures are only reported to Sentry, with code and error, and the loader is
                    // hidden; nothing else changes.
                    Sentry.captureMessage("${resultSubscription.code} - getSubscription(): ${resultSubscription.error}")
                    subscriptionViewModel.setLoadingVisible(false)
                }
            }
        }
    }

    private fun setSubscriptionDetailToPage(response: Subscription){
        // Fills the display state from the response; a null `entryMinAmount` is shown as 0.0.
        subscriptionViewModel.setSubscription(response)
        subscriptionViewModel.setPermanenceSelected(response.subscriptionPermanence)
        subscriptionViewModel.setPermanencePriceToPrint(response.subscriptionPermanence?.price)
        subscriptionViewModel.setKmSelected(response.subscriptionKM)
        subscriptionViewModel.setEntryFeeSelected(response.entryMinAmount ?: 0.0)
    }

    private fun setSubscriptionConfiguration(subscription: Subscription){

        // Seeds the configuration view model with the subscription's own choices, then sets the
        // display prices from them. A null time-type code becomes an empty string.
        configurationSubscriptionViewModel.setSubscriptionId(subscription.id)
        configurationSubscriptionViewModel.setTimeTypeSubscription(subscription.timeType.code ?: "")
        configurationSubscriptionViewModel.setPermanenceSelected(subscription.subscriptionPermanence)
        configurationSubscriptionViewModel.setKmSelected(subscription.subscriptionKM)
        configurationSubscriptionViewModel.setEntryFeeV2(subscription.entryMinAmount ?: 0.0)

        // Repeats the permanence choice made in `setSubscriptionDetailToPage` with the same value,
        // and also sets the km price, which that method leaves alone.
        subscriptionViewModel.setPermanenceSelected(subscription.subscriptionPermanence)
        subscriptionViewModel.setPermanencePriceToPrint(subscription.subscriptionPermanence?.price)
        subscriptionViewModel.setKmPriceToPrint(subscription.subscriptionKM?.price)
        subscriptionViewModel.setEntryPriceToPrint(subscription.entryMinAmount ?: 0.0)
    }

    private fun setEntryIfIsAvailable(subscription: Subscription){
        // The fee slider is shown only when min, max and tranche are all present and max and
        // tranche also pass the `isNullOrZero` checks. Because of this check the elvis fallbacks
        // below are never taken.
        if (subscription.entryMinAmount != null && subscription.entryMaxAmount != null && !subscription.entryMaxAmount.isNullOrZero() && subscription.entryTranche != null && !subscription.entryTranche.isNullOrZero() ) {
            configurationSubscriptionViewModel.setVisibleSubscriptionEntryFee(true)
            configurationSubscriptionViewModel.setEntryTranche(subscription.entryTranche ?: 0)
            configurationSubscriptionViewModel.setMinEntryFee(subscription.entryMinAmount ?: 0.0)
            configurationSubscriptionViewModel.setMaxEntryFee(subscription.entryMaxAmount ?: 0.0)
            configurationSubscriptionViewModel.setEntryFeeV2(subscription.entryMinAmount ?: 0.0, subscription.entryMinAmount ?: 0.0)
            // Number of slider steps between the minimum and maximum entry fee
            val range: Int = ((subscription.entryMaxAmount ?: 0.0).toInt() - (subscription.entryMinAmount ?: 0.0).toInt()) / (subscription.entryTranche ?: (subscription.entryMaxAmount ?: 0.0).toInt()) + 1
            // The arithmetic is integer arithmetic after `toInt` truncation. For example, min
            // 100.0, max 500.0 and tranche 50 give (500 - 100) / 50 + 1 = 9 steps, and max 520.0
            // also gives 9 because the remainder of 20 is dropped.
            configurationSubscriptionViewModel.setRangeStepsSliderEntryFee(range)

        }else{
            // Hiding the slider leaves any earlier min, max and tranche values in the
            // configuration view model as they were.
            configurationSubscriptionViewModel.setVisibleSubscriptionEntryFee(false)
        }
    }

    /**
     * With a null entryAmount, km and permanence come from the subscription and a fresh price request is
     * made. With a non-null entryAmount, the km and permanence arguments are used as given, even when
     * null. Nothing happens until reservationPriceToAsk has been set, which only occurs when the
     * reservationPriceInfo extra is present.
     */
    private fun updateReservationPriceToAsk(subscription: Subscription, entryAmount : Double?, permanence: Permanence?, km: SubscriptionKM?){
        // The stored request is edited in place and then stored again.
        val response = subscriptionViewModel.reservationPriceToAsk.value
        if (response != null){
            // In every call in this class, `entryAmount` is the subscription's `entryMinAmount`.
            // So the branch chosen here depends only on whether that minimum is null.
            response.subscriptionKM = if (entryAmount == null){ subscription.subscriptionKM } else { km }
            response.permanence = if (entryAmount == null){ subscription.subscriptionPermanence } else { permanence }
            // The entry is replaced by the subscription's minimum only for a non-null, nonzero
            // entryAmount. An entryAmount of 0.0 keeps the entry already on the request.
            response.entry = if (entryAmount != null && entryAmount != 0.0 ){ subscription.entryMinAmount } else { response.entry }
            subscriptionViewModel.setReservationPriceToAsk(response)

            // The display state is made to match the request just written; a null entry is shown
            // as 0.0.
            subscriptionViewModel.setPermanenceSelected(response.permanence)
            subscriptionViewModel.setKmSelected(response.subscriptionKM)
            subscriptionViewModel.setEntryFeeSelected(response.entry ?: 0.0)
            subscriptionViewModel.setPermanencePriceToPrint(if (entryAmount == null){ subscription.subscriptionPermanence?.price } else { permanence?.price })
            subscriptionViewModel.setKmPriceToPrint(if (entryAmount == null){ subscription.subscriptionKM?.price } else { km?.price })
            // The price is requested again only in the null-`entryAmount` branch. With a non-null
            // `entryAmount`, only the values are updated.
            if(entryAmount == null) subscriptionViewModel.getSubscriptionPrice()
        }
    }

    private fun getOptionsSubscription(subscription: Subscription){
        configurationSubscriptionViewModel.getOptionsSubscription().observe(this){result ->
            when(result){
                is ResultWrapper.Loading -> {}
                is ResultWrapper.Success ->{
                    // A null options result sets an empty km list rather than skipping the update.
                    configurationSubscriptionViewModel.setKmList(result.value?.subscriptionKM ?: arrayListOf())
                    // Reads the subscription stored by `setSubscriptionDetailToPage`, which is the
                    // same object as the parameter. A nonzero maximum entry makes the permanences
                    // load separately; otherwise the request keeps the subscription's own
                    // permanence and the options' permanences are used.
                    if (subscriptionViewModel.subscription.value?.entryMaxAmount != null && subscriptionViewModel.subscription.value?.entryMaxAmount != 0.0){
                        getPermanencesWithEntry(true, subscription.subscriptionKM)
                    }
                    else{
                        updateReservationPriceToAsk(subscription, subscription.entryMinAmount, subscription.subscriptionPermanence, subscription.subscriptionKM)
                        configurationSubscriptionViewModel.setPermanences(result.value?.subscriptionPermanence ?: arrayListOf(), true)
                    }
                    // Hidden in both branches, including before the separate permanence load has
                    // returned.
                    subscriptionViewModel.setLoadingVisible(false)
                }
                is ResultWrapper.Error -> {
                    subscriptionViewModel.setLoadingVisible(false)
                    val owner = AppPreferenceManager().owner
                    // The owner from `AppPreferenceManager` is appended so a failure report can be
                    // matched to an owner.
                    Sentry.captureMessage("${result.code} - getSubscription(): ${result.error} || ownerId = $owner")
                }
            }
        }
    }

    internal fun getPermanencesWithEntry(isOnInit : Boolean, subscriptionKM: SubscriptionKM?){
        // `isOnInit` is passed straight through to `setPermanences`. `subscriptionKM` only reaches
        // the request when the stored subscription's `entryMinAmount` is non-null.
        configurationSubscriptionViewModel.getPermanencesWithEntry().observe(this){result ->
            when(result){
                is ResultWrapper.Loading -> {}
                is ResultWrapper.Success ->{
                    configurationSubscriptionViewModel.setPermanences(result.value ?: arrayListOf(), isOnInit)
                    if(subscriptionViewModel.subscription.value != null)
                        // The permanence written here is the configuration view model's selection
                        // after `setPermanences` has run, not the subscription's own. Nothing is
                        // updated if no subscription is stored.
                        updateReservationPriceToAsk(subscriptionViewModel.subscription.value!!, subscriptionViewModel.subscription.value?.entryMinAmount, configurationSubscriptionViewModel.permanenceSelected.value, subscriptionKM)
                    subscriptionViewModel.setLoadingVisible(false)
                }
                is ResultWrapper.Error -> {
                    subscriptionViewModel.setLoadingVisible(false)
                    val owner = AppPreferenceManager().owner
                    Sentry.captureMessage("${result.code} - getSubscription(): ${result.error} || ownerId = $owner")
                }
            }
        }
    }

    /* *********************************
    *   CRM
    ********************************* */
    internal fun configureAndSetCrm(){
        // Builds the CRM record. The start label is the start branch name plus `dateStart`,
        // formatted in the owner's time zone or in the device default when none is set; a missing
        // date formats as 0.
        val name = subscriptionViewModel.subscription.value?.name ?: ""
        val start = "${subscriptionViewModel.subscription.value?.branchStart?.name} ${CalendarUtil.getFullDateTextZone(subscriptionViewModel.reservationPrice.value?.dateStart ?: 0L, subscriptionViewModel.reservationPrice.value?.ownerTimeZone ?: TimeZone.getDefault().id)}"
        // The finish label falls back to the start branch name when the finish branch name is null
        // or empty.
        val finish = "${if (subscriptionViewModel.subscription.value?.branchFinish?.name.isNullOrEmpty()) subscriptionViewModel.subscription.value?.branchStart?.name else subscriptionViewModel.subscription.value?.branchFinish?.name} ${CalendarUtil.getFullDateTextZone(subscriptionViewModel.reservationPrice.value?.dateFinish ?: 0L, subscriptionViewModel.reservationPrice.value?.ownerTimeZone ?: TimeZone.getDefault().id)}"
        // The amount uses `applyTax()` on the priced subscription, or 0.0 when there is no price
        // yet.
        val amount = subscriptionViewModel.priceSubscription.value?.applyTax() ?: 0.0
        val currency = AppPreferenceManager().ownerCurrency
        val email =  AppPreferenceManager().userName

        // The same formatted dates without branch names are passed separately as `initialDate` and
        // `finishDate`.
        val startDate = CalendarUtil.getFullDateTextZone(subscriptionViewModel.reservationPrice.value?.dateStart ?: 0L, subscriptionViewModel.reservationPrice.value?.ownerTimeZone ?: TimeZone.getDefault().id)
        val endDate = CalendarUtil.getFullDateTextZone(subscriptionViewModel.reservationPrice.value?.dateFinish ?: 0L, subscriptionViewModel.reservationPrice.value?.ownerTimeZone ?: TimeZone.getDefault().id)
        stageCRMObject = StageCRM(
            name,
            start,
            finish,
            "",
            "",
            "",
            amount,
            currency,
            email,
            initialDate = startDate,
            finishDate = endDate,
        )
        // Called only right after the assignment above, which keeps the non-null assertion in
        // `setCrmStage` from failing.
        setCrmStage()
    }

    private fun setCrmStage(){
        // The returned `LiveData` is observed with an empty body, so the result is not used here.
        subscriptionViewModel.setCrmStage("APLOG", stageCRMObject!!).observe(this){}
    }

    /* *********************************
    *   NAVIGATION
    ********************************* */
    internal fun goToNextView(){
        // Each write is a safe call, so nothing is set when `reservationPrice` is null, and
        // `checkFranchises` then gets null and asks for category 0. The entry comes from
        // `entryFeeSelectedPriceToPrint`.
        subscriptionViewModel.reservationPrice.value?.subscriptionKM = subscriptionViewModel.kmSelected.value
        subscriptionViewModel.reservationPrice.value?.permanence = subscriptionViewModel.permanenceSelected.value
        subscriptionViewModel.reservationPrice.value?.entry = subscriptionViewModel.entryFeeSelectedPriceToPrint.value
        subscriptionViewModel.reservationPrice.value?.isFromSubscription = true
        subscriptionViewModel.reservationPrice.value?.haveCost = subscriptionViewModel.subscription.value?.haveCost ?: false
        subscriptionViewModel.reservationPrice.value?.solicitude = subscriptionViewModel.subscription.value?.pending ?: false
        checkFranchises(subscriptionViewModel.reservationPrice.value)
    }

    private fun checkFranchises(reservationPriceInfo: ReservationPriceInfo?){
        // A non-empty franchise list leads to the franchise screen, while a null or empty list
        // moves on to the extras check. An error only hides the next-step loader, so the user
        // stays here.
        subscriptionViewModel.getFranchisesCategory(reservationPriceInfo?.categoryId ?: 0, false).observe(this){response ->
            when(response){
                is ResultWrapper.Loading -> {}
                is ResultWrapper.Success -> {
                    if (response.value != null && response.value.isNotEmpty()){
                        goToFranchises()
                        subscriptionViewModel.setLoadingNextStepVisible(false)
                    }else{
                        checkExtrasAndOptionalServices()
                    }
                }
                is ResultWrapper.Error -> {
                    subscriptionViewModel.setLoadingNextStepVisible(false)
                }
            }
        }
    }

    private fun checkExtrasAndOptionalServices(){
        // When both lists are empty (null counts as empty), the payment sheet opens; otherwise the
        // extras screen opens. The next-step loader is hidden in either case.
        if(subscriptionViewModel.subscription.value?.extraList.isNullOrEmpty() && subscriptionViewModel.subscription.value?.additionalServicesList.isNullOrEmpty()){
            goToCreateReservation()
        }else{
            goToExtrasAndAdditionalServices()

        }
        subscriptionViewModel.setLoadingNextStepVisible(false)
    }

    private fun goToFranchises(){
        // Each destination calls this first, so the `reservationPrice` extra carries the category
        // flags set there.
        setConfigurationFromCategory()
        val intent = Intent(this, FranchiseActivity::class.java)
        intent.putExtra("reservationPriceInfo", subscriptionViewModel.reservationPrice.value)
        var hasExtras = true
        // `hasExtras` is false only when both lists are empty. For example, no extras but one
        // additional service gives true.
        if (subscriptionViewModel.subscription.value?.extraList.isNullOrEmpty()){
            hasExtras = subscriptionViewModel.subscription.value?.additionalServicesList.isNullOrEmpty().not()
        }
        intent.putExtra("extrasAdditionalServices", hasExtras)
        intent.putExtra("stageCRMObject", stageCRMObject)
        startActivity(intent)
    }

    private fun goToExtrasAndAdditionalServices(){
        setConfigurationFromCategory()
        val intent = Intent(this, ExtraAndAdditionalServicesActivity::class.java)
        intent.putExtra("reservationPriceInfo", subscriptionViewModel.reservationPrice.value)
        intent.putExtra("stageCRMObject", stageCRMObject)
        startActivity(intent)
    }

    private fun goToCreateReservation(){
        setConfigurationFromCategory()
        // Shown as a dialog over this activity instead of starting a new activity, so this screen
        // stays underneath.
        val newFragment = PaySubscriptionDetailFragment.newInstance(subscriptionViewModel.reservationPrice.value, stageCRMObject)
        newFragment.show(supportFragmentManager, "ExtrasAndAdditionalServices")
    }

    private fun setConfigurationFromCategory(){
        // Mutates the current `reservationPrice` in place, clears `earlyPay` and stores the object
        // again.
        subscriptionViewModel.reservationPrice.value?.isFromCategory = true
        // Defaults to true without a subscription, whereas `goToNextView` defaults to false. This
        // later value is the one the next screens receive.
        subscriptionViewModel.reservationPrice.value?.haveCost = subscriptionViewModel.subscription.value?.haveCost ?: true
        subscriptionViewModel.reservationPrice.value?.earlyPay = null
        subscriptionViewModel.setReservationPrice(subscriptionViewModel.reservationPrice.value)
    }
}
