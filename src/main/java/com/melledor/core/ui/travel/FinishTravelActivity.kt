/*
 * Runs the end-of-travel screen. onCreate inflates the binding and reads the vehicle id, then
 * loads the user's travel; that result starts the vehicle and survey-photo requests, whose replies
 * go to callback objects built with this activity. Each step row sets one of the binding's
 * tri-state *Ok flags, and isAllFieldsFilled, checkPayments and timeExpired read those flags
 * together with fuelLevel, closeVehicleTime and _finishTravelEnabled. stopTravel sends fuel,
 * comment, rating and photos. A 409 reply lists vehicle failures; a 406 reply can start a Stripe
 * card confirmation whose result returns through onActivityResult to confirmFinishTravel.
 */
package com.melledor.core.ui.travel

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melledor.core.R
import com.melledor.core.adapters.ValidationTaskAdapter
import com.melledor.core.compose.damages.DamagesActivity
import com.melledor.core.compose.damages.DamagesContract
import com.melledor.core.compose.travel.ui.InspectExteriorActivity
import com.melledor.core.databinding.FinishTravelActivityBinding
import com.melledor.core.databinding.FinishTravelFailuresDialogBinding
import com.melledor.core.databinding.ListValidationTaskBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.CurrentFuelKm
import com.melledor.core.models.PaymentMethod
import com.melledor.core.models.Price
import com.melledor.core.models.Promotion
import com.melledor.core.models.ValidationTask
import com.melledor.core.models.Vehicle
import com.melledor.core.models.VehicleFailure
import com.melledor.core.models.VehicleSurvey
import com.melledor.core.models.sumPrices
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.MainRoutes
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.title
import com.melledor.core.ui.dialog.MaterialDialog.Companion.view
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.payment_methods.CreatePaymentMethodActivity
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.ui.progress.ProgressFullScreenDialogFragment
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.uiadapters.main.PaymentFinishTravelDialogAdapter
import com.melledor.core.uiadapters.my_promotions.PromotionAdapater
import com.melledor.core.uiadapters.payment_methods.PaymentMethodsAdapter
import com.melledor.core.adapters.VehicleFailureListAdapter
import com.melledor.core.utils.GenericUtil
import com.melledor.core.utils.StyleUtil
import com.melledor.core.viewmodel.promotion.PromotionViewModel
import com.melledor.core.viewmodel.travel.FinishTravelViewModel
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.payment.ResponseErrorPaymentStripe
import com.melledor.core.webservice.travel.ResponseFinishTravel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.melledor.core.webservice.CONFLICT
import com.melledor.core.webservice.NOT_ACCEPTABLE
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.StripeIntent
import io.sentry.Sentry
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Legacy end-of-travel survey: close the vehicle (after the vehicle's check list), exterior photos
 * or the manager's photos, damages, charging, fuel, comment and rating, payment method and
 * promotions, then stop the travel and pay. Extra: "vehicleId". Each step shows its state through
 * the binding's *Ok flags: null not done, true done, false failed. The result callbacks of the
 * requests are the classes beside this one (VehicleCallback, CheckFuelCallback, ...).
 */
class FinishTravelActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "FinishTravel"
        /**
         * Request code for SeeExteriorPhotosFinalTravelActivity; onActivityResult maps its result
         * code straight onto seePhotosOk.
         */
        private const val REQUEST_SEE_EXTERIOR_PHOTOS = 27
        /**
         * Request code for CreatePaymentMethodActivity; only an OK result reloads the owner's
         * payment methods.
         */
        private const val REQUEST_PAYMENT_METHOD = 12
        /**
         * The fuel read after closing is trusted for 10 minutes; past that the vehicle is closed
         * and read again.
         */
        private val MAX_TIME_IN_MILLIS = TimeUnit.MINUTES.toMillis(10)
    }

    /**
     * Assigned in onCreate before setInitConfiguration runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: FinishTravelActivityBinding

    /**
     * Built on first access instead of at construction, so the activity is fully created before
     * the provider is used.
     */
    private val vm: FinishTravelViewModel by lazy(FinishTravelViewModelProvider(this, null, null, null))
    private val promotionViewModel: PromotionViewModel by lazy(PromotionViewModelProvider(this, null, null, null))

    /**
     * Null until the vehicle request succeeds; nearly every read goes through safe calls with a
     * fallback, so steps tapped before loading see default values.
     */
    internal var vehicle: Vehicle? = null
    internal var typeDeviceVehicle: String = ""
    /**
     * Last percentage returned by getFuel; null if the vehicle reported none or no read has
     * happened yet. stopTravel sends it as it is, while updateFuelAndKm sends 0 in its place.
     */
    internal var fuelLevel: Int? = null
    /**
     * fuelChanged clears this once the new level has been shown.
     */
    internal var currentFuelChanged = false
    /**
     * Number of exterior photos to take. 0 hides both photo rows and makes the photo step count as
     * done; 1 opens the inspection in SINGLE mode and 2 or more in MULTIPLE mode.
     */
    internal var numPhotos = 0
    /**
     * A null list is shown as an empty one by setListPaymentMethods.
     */
    internal var myPaymentsList: ArrayList<PaymentMethod>? = null
    /**
     * For electronic vehicles isAllFieldsFilled needs this flag as well as closeOk; timeExpired
     * clears it.
     */
    internal var _finishTravelEnabled = false

    /**
     * 0 means the intent carried no id; getUserInTravel then takes the travel's vehicle id.
     */
    private var vehicleId = 0
    /**
     * rentalId and travelId stay 0 until getUserInTravel succeeds. rentalId is used for the
     * manager's photos and the fuel update, and travelId for the survey photos.
     */
    private var rentalId = 0
    private var travelId = 0
    /**
     * Stays null until the bar is moved; fractional stars are truncated, so 3.5 becomes 3.
     */
    private var rating: Int? = null
    /**
     * Replaced as a whole by a successful inspection. A cancelled or empty inspection keeps the
     * earlier list but marks the exterior step as failed.
     */
    private var photos: ArrayList<File> = arrayListOf()
    /**
     * When this is empty, closing goes straight to the request without the check-list dialog.
     */
    private var validationList: ArrayList<ValidationTask> = arrayListOf()
    /**
     * Epoch millis of the last successful fuel read. 0 means no read yet, and timeExpired never
     * expires a 0.
     */
    private var closeVehicleTime = 0L
    /**
     * Kept from the last 406 reply so the Stripe result can fall back to its payment intent id.
     */
    private var errorStripe: ResponseErrorPaymentStripe? = null
    /**
     * Kept so onActivityResult hands the confirmation result to the same instance; while it is
     * null, unknown request codes are ignored.
     */
    private var stripe: Stripe? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val travelPhotosContract = registerForActivityResult(InspectExteriorActivity.Contract()) { result ->
        if (!result.getCancelled() && result.getPhotosArray().isNotEmpty()) {
            photos = result.getPhotosArray()
            binding.exteriorOk = true
        } else {
            binding.exteriorOk = false
        }
    }

    /**
     * Only success sets the flag; a failed or backed-out damages screen leaves damagesOk as it
     * was.
     */
    private val addDamageContract = registerForActivityResult(DamagesActivity.Contract()) { result ->
        if (result.success) binding.damagesOk = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FinishTravelActivityBinding.inflate(layoutInflater)
        // Lets LiveData bound in the layout update the views while this activity is active.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // Runs after setContentView because every setup step writes through the binding.
        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        // Read before getUserInTravel, so its fallback can tell whether an id was passed.
        vehicleId = intent.getIntExtra("vehicleId", 0)
        setToolbar()
        setTexts()
        setFinishButton()
        getUserInTravel()
    }

    private fun setToolbar() {
        binding.actionBar.actionBarTitle.text = localized("mobile.quiz.descriptionFinishQuiz")
        binding.actionBar.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.chevron_left)
            navigationIcon?.setTint(ContextCompat.getColor(context, R.color.colorPrimary))
            // Back only closes the screen; the travel is not stopped.
            setNavigationOnClickListener { finish() }
        }
    }

    private fun setTexts() {
        binding.materialTextView.text = localized("mobile.quiz.descriptionFinishQuiz")
        binding.exteriorInspection.text = localized("mobile.quiz.inspectExterior")
        binding.seeExteriorPhotosTextView.text = localized("mobile.quiz.seeExteriorPhotos")
        binding.verifyDamages.text = localized("mobile.travel.reviewDamages")
        binding.damagesQuestionText.text = localized("rental.addDamageBeforeSurvey")
        binding.yesDamagesButton.text = localized("common.yes")
        binding.noDamagesButton.text = localized("common.no")
        binding.needChargingTextView.text = localized("mobile.booking.eFuelTitle")
        binding.fuelLevelTextView.text = localized("travel.price.fuel")
        binding.evaluationComment.text = localized("mobile.travel.evaMsg")
        binding.commentHeaderText.text = localized("mobile.quiz.commentEmpty")
        binding.paymentMethodTitle.text = localized("paymentMethods")
        binding.addNewPaymentButton.text = localized("mobile.payments.addNewPaymentMethod")
        binding.totalTextView.text = localized("mobile.quiz.totalPriceLabel")
        // INVISIBLE keeps the bars' space so the rows do not shift when a bar appears.
        binding.closeVehicleProgress.visibility = View.INVISIBLE
        binding.needChargingProgress.visibility = View.INVISIBLE
        binding.fuelProgress.visibility = View.INVISIBLE
        // These panels stay hidden until the user opens them or a result shows them.
        binding.damagePanel.visibility = View.GONE
        binding.commentPanel.visibility = View.GONE
        binding.travelPaymentsCard.visibility = View.GONE
        binding.noTravelPaymentsErrorTextView.visibility = View.GONE
        binding.panelPromotions.visibility = View.GONE
    }

    private fun setFinishButton() {
        binding.finishButton.setContent {
            F2GTheme {
                ColoredButton(text = localized("issueActions.FIN"), onClick = FinishTravelSubmitAction(this))
            }
        }
    }

    /***************************** LOADING ************************************/

    private fun getUserInTravel() {
        // Loading shows the placeholder. Success stores the ids and starts two requests. Error
        // shows a dialog that cannot be dismissed.
        vm.getUserInTravel().observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> showLoadingInfoVehicle()
                is ResultWrapper.Success -> {
                    // A null value leaves the ids at 0, and the vehicle and photo requests are
                    // still made with those zeros.
                    result.value?.let {
                        rentalId = it.rentalId
                        travelId = it.travelId
                        // An id passed in the intent wins; the travel's id is used only when the
                        // extra was missing.
                        if (vehicleId == 0) vehicleId = it.vehicleId
                    }
                    // The vehicle and survey-photo requests run at the same time, each with its
                    // own progress dialog.
                    vm.getVehicle(vehicleId).observe(this, ObserverFunctionAdapter(VehicleCallback(ProgressDialogFragment.newInstance(), this)))
                    vm.getPhotosSurvey(travelId).observe(this, ObserverFunctionAdapter(PhotosSurveyCallback(ProgressDialogFragment.newInstance(), this)))
                }
                is ResultWrapper.Error -> {
                    hideLoadingInfoVehicle()
                    // Only the error code and tag are reported to Sentry, not the error text.
                    Sentry.captureMessage("${result.code} - GetUserInTravel -> $TAG")
                    MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                        .setTitle(" ")
                        .setIcon(R.drawable.exclamationmark_circle_fill)
                        .also {
                            it.message(result.error ?: localized("errors.generic"))
                            it.positiveButton(StyleUtil.ACCEPT, FinishActivityCallback(this))
                            // With cancel disabled, back and outside taps do nothing, so the
                            // accept button is the only way out.
                            it.setCancelable(false)
                        }.create().show()
                }
            }
        }
    }

    internal fun showLoadingInfoVehicle() {
        binding.loadingSectionInfo.loadingComponent.visibility = View.VISIBLE
        binding.sectionInfo.root.visibility = View.GONE
    }

    internal fun hideLoadingInfoVehicle() {
        binding.loadingSectionInfo.loadingComponent.visibility = View.GONE
    }

    internal fun showSectionInfoVehicle() {
        binding.sectionInfo.root.visibility = View.VISIBLE
    }

    internal fun setVehicleVars(result: ResultWrapper.Success<Vehicle>) {
        vehicle = result.value
        binding.electronic = vehicle?.electronic
        binding.vehicleLogo = vehicle?.ownerLogo
        // listOfNotNull drops missing parts: brand "A" with no model name shows just "A", not "A
        // null".
        binding.sectionInfo.model.text = listOfNotNull(vehicle?.model?.brand?.name, vehicle?.model?.name).joinToString(" ")
        binding.sectionInfo.regNumber.text = vehicle?.regNumber ?: ""
        binding.sectionInfo.phoneSupportButton.setOnClickListener {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + vehicle?.supportPhone?.supportPhone)))
        }
    }

    internal fun setVehicleSurvey(vehicle: Vehicle?) {
        // Arguments are positional, so their order must match the VehicleSurvey constructor.
        // numPhotos is read at call time, so call this after the photo count is known. The
        // immobilizer flag is stored as 1 or 0.
        binding.vehicleSurvey = VehicleSurvey(
            vehicle?.id,
            vehicle?.model?.type?.code,
            vehicle?.model?.name,
            vehicle?.regNumber,
            vehicle?.supportPhone?.supportPhone,
            numPhotos,
            vehicle?.petrol?.code,
            vehicle?.reserveType?.code,
            vehicle?.lockId,
            vehicle?.fuelMaxCapacity,
            vehicle?.deviceConnectionType,
            vehicle?.deviceUUID,
            if (vehicle?.enableImmobilizer == true) 1 else 0,
            vehicle?.deviceModelType
        )
    }

    /**
     * Every step starts undone; finishing is enabled once the vehicle is closed.
     */
    internal fun initProcess() {
        // Null means not done; the check marks read these through data binding.
        binding.closeOk = null
        binding.damagesOk = null
        binding.exteriorOk = null
        binding.seePhotosOk = null
        binding.fuelOk = null
        binding.needChargeOk = null
        // A vehicle that is not electronic starts enabled. An electronic or not-yet-loaded vehicle
        // starts disabled.
        _finishTravelEnabled = vehicle?.electronic == false
    }

    internal fun getUserPaymentMethods(ownerId: Int) {
        // Each call observes a new request with a new progress dialog.
        vm.getUserPaymentMethods(ownerId).observe(this, ObserverFunctionAdapter(PaymentMethodsCallback(ProgressDialogFragment.newInstance(), this)))
    }

    internal fun getValidationList() {
        // Loading and errors keep the previous list; a null success value empties it, so closing
        // then skips the check list.
        vm.getValidationList(vehicleId).observe(this) { result ->
            if (result is ResultWrapper.Success) validationList = result.value ?: arrayListOf()
        }
    }

    /**
     * Free-floating travels show the price per time unit and the owner's promotions; the others
     * pay what the booking adds.
     */
    internal fun setFreeFloatingTexts(isFreeFloating: Boolean, price: Price?) {
        if (isFreeFloating) {
            binding.extraCostTextView.text = localized("mobile.travel.minMinuteCostTitle")
            // The price text includes tax and currency; a null price leaves the line blank.
            binding.extraCostExplanationTextView.text = price?.toStringWithTaxFormattedAndCurrency() ?: ""
            binding.promotionsTitle.text = localized("mobile.menu.promotions")
        } else {
            binding.extraCostTextView.text = localized("mobile.rentals.cost")
            binding.extraCostExplanationTextView.text = ""
            // Only this branch hides the promotions panel; for free-floating travels
            // setPromotionsToFreeFloating controls it.
            binding.panelPromotions.visibility = View.GONE
        }
    }

    internal fun setCloseOrValidationList() {
        // The label depends on the vehicle type code; the check-list dialog's button uses the same
        // helper, so both read the same.
        binding.closeVehicleTextView.text = FinishTravelUtil.getCloseStringResource(vehicle?.model?.type?.code)
    }

    /**
     * Only electric vehicles ask to be left charging.
     */
    internal fun setNeedCharging() {
        // needCharging null counts as false, so the row is hidden.
        val isElectric = vehicle?.needCharging == true
        binding.needChargingButton.visibility = if (isElectric) View.VISIBLE else View.GONE
        binding.needChargingDivider.visibility = if (isElectric) View.VISIBLE else View.GONE
    }

    /**
     * Electronic vehicles are closed from here and inspected by the user; the others show the
     * photos the manager took and are closed by hand.
     */
    internal fun customizeRowsByVehicle(electronic: Boolean) {
        binding.closeVehicleButton.visibility = if (electronic) View.VISIBLE else View.GONE
        binding.exteriorButton.visibility = if (electronic) View.VISIBLE else View.GONE
        // Exactly one photo row is visible: inspection for electronic vehicles, the manager's
        // photos for the others.
        binding.seeExteriorPhotos.visibility = if (electronic) View.GONE else View.VISIBLE
    }

    internal fun setClickListenersByVehicle() {
        binding.closeVehicleButton.setOnClickListener { closeVehicleAction() }
        binding.exteriorButton.setOnClickListener { goToInspectExterior() }
        binding.seeExteriorPhotos.setOnClickListener {
            // rentalId tells the photo screen which rental to load; the result comes back under
            // REQUEST_SEE_EXTERIOR_PHOTOS.
            startActivityForResult(
                Intent(this, SeeExteriorPhotosFinalTravelActivity::class.java).putExtra("rentalId", rentalId),
                REQUEST_SEE_EXTERIOR_PHOTOS
            )
        }
    }

    internal fun setClickListeners() {
        binding.reportDamagesButton.setOnClickListener {
            // Toggles the yes/no question open and shut.
            binding.damagePanel.visibility = if (binding.damagePanel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.yesDamagesButton.setOnClickListener {
            // The question closes before the damages screen opens, so it is not left open on
            // return.
            binding.damagePanel.visibility = View.GONE
            addDamageContract.launch(
                DamagesContract(
                    vehicle?.id,
                    vehicle?.regNumber,
                    vehicle?.model?.type?.code,
                    "${vehicle?.model?.brand?.name} ${vehicle?.model?.name}",
                    false
                )
            )
        }
        binding.noDamagesButton.setOnClickListener {
            binding.damagePanel.visibility = View.GONE
            // Answering no counts the damages step as done.
            binding.damagesOk = true
        }
        // One-way: once tapped, the charging step stays done.
        binding.needChargingButton.setOnClickListener { binding.needChargeOk = true }
        binding.fuelLevelButton.setOnClickListener { getFuel() }
        binding.addCommentButton.setOnClickListener {
            binding.commentPanel.visibility = if (binding.commentPanel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.ratingBar.setOnRatingBarChangeListener { _, value, _ -> rating = value.toInt() }
        binding.addNewPaymentButton.setOnClickListener {
            val intent = Intent(this, CreatePaymentMethodActivity::class.java)
            // The owner id comes from the vehicle; a CreatePaymentMethodActivity result reloads
            // the list.
            intent.putExtra("free", false)
            intent.putExtra("ownerId", vehicle?.owner?.id)
            startActivityForResult(intent, REQUEST_PAYMENT_METHOD)
        }
    }

    internal fun setPromotionsToFreeFloating(result: ResultWrapper.Success<Vehicle>, vehicle: Vehicle) {
        // Only the "FRE" reserve type loads promotions.
        if (vehicle.reserveType.code != "FRE") return
        promotionViewModel.promotionsUserOwnerList.observe(this) { promotions: ArrayList<Promotion>? ->
            val list = promotions ?: arrayListOf()
            // A null list is treated as empty and hides the panel; each emission rebuilds the
            // adapter.
            binding.panelPromotions.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            binding.promotionsRecyclerView.layoutManager = LinearLayoutManager(this)
            binding.promotionsRecyclerView.adapter = PromotionAdapater(list, this, true)
        }
        promotionViewModel.getUserOwnerPromotions(vehicle.owner.id)
    }

    internal fun setListPaymentMethods() {
        val list = myPaymentsList ?: arrayListOf()
        // Default methods sort last with the comparator, so the list is reversed to show them first.
        val adapter = PaymentMethodsAdapter(list.sortedWith(DefaultPaymentMethodComparator()).reversed(), this)
        adapter.setOnPaymentClickListener(object : PaymentMethodsAdapter.OnPaymentClickListener {
            override fun onItemClicked(payment: PaymentMethod?) {
                // A method without a card id does nothing when tapped.
                val cardId = payment?.cardId ?: return
                // Owner id 0 is sent when the vehicle has no owner. Success re-requests the
                // owner's methods, and errors are ignored.
                vm.setDefaultPayment(cardId, vehicle?.owner?.id ?: 0).observe(this@FinishTravelActivity) { result ->
                    if (result is ResultWrapper.Success) getUserPaymentMethods(vehicle?.owner?.id ?: 0)
                }
            }

            // Removing methods is not offered from this screen.
            override fun onRemoveClicked(payment: PaymentMethod?) {}
        })
        binding.paymentMethodsRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.paymentMethodsRecyclerView.adapter = adapter
    }

    /***************************** PHOTOS ************************************/

    internal fun isNoPhotos(): Boolean = numPhotos == 0

    internal fun setNoPhotosConfiguration() {
        // Both photo rows are hidden, and isNoPhotos makes the photo step count as done.
        binding.exteriorButton.visibility = View.GONE
        binding.seeExteriorPhotos.visibility = View.GONE
    }

    internal fun setPhotosConfiguration() {
        // A vehicle not yet loaded is treated as electronic.
        customizeRowsByVehicle(vehicle?.electronic ?: true)
    }

    internal fun setViewNoPhotos() {
        // Resetting the count keeps isNoPhotos true, matching the hidden rows.
        numPhotos = 0
        setNoPhotosConfiguration()
    }

    private fun goToInspectExterior() {
        // Example: numPhotos 3 with no type code opens MULTIPLE mode for "CAR" with three photos.
        travelPhotosContract.launch(
            ExteriorPhotoData(
                if (numPhotos > 1) InspectExteriorActivity.MULTIPLE else InspectExteriorActivity.SINGLE,
                vehicle?.model?.type?.code ?: "CAR",
                numPhotos,
                MainRoutes.InspectExterior.route
            )
        )
    }

    /***************************** CLOSE ************************************/

    /**
     * The vehicle's check list comes first: closing is only offered once every task is ticked.
     */
    private fun closeVehicleAction() {
        if (validationList.isEmpty()) {
            closeVehicle()
            return
        }
        val listBinding = ListValidationTaskBinding.inflate(layoutInflater)
        // Counts ticked tasks through ValidationTaskCountListener; the observer below compares it
        // with the task total.
        val count = MutableLiveData(0)
        val adapter = ValidationTaskAdapter(validationList)
        adapter.setOnItemClickListener(ValidationTaskCountListener(count))
        listBinding.validationTaskListRecyclerView.layoutManager = LinearLayoutManager(this)
        listBinding.validationTaskListRecyclerView.adapter = adapter
        val dialog = MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
            .setTitle(" ")
            .also {
                it.title(localized("mobile.quiz.checkActions"))
                it.view(listBinding.root)
                it.positiveButton(FinishTravelUtil.getCloseStringResource(vehicle?.model?.type?.code)) { closeVehicle() }
            }.create()
        dialog.show()
        // AlertDialog.getButton returns the button only after show(), so the button is disabled
        // after the dialog appears.
        dialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).isEnabled = false
        count.observe(this, ObserverFunctionAdapter(ValidationMaxCountObserver(validationList.size, dialog)))
    }

    /**
     * The bar creeps towards 90 while the server closes the vehicle; CloseVehicleFinishCallback
     * fills it or gives up.
     */
    private fun closeVehicle() {
        // Prevents a second close request while one is running.
        binding.closeVehicleButton.isClickable = false
        binding.closeVehicleProgress.progress = 0
        binding.closeVehicleProgress.visibility = View.VISIBLE
        val job = lifecycleScope.launch {
            // Adds one point every 100 ms, so about 9 seconds to reach 90. The loop then ends and
            // the bar waits for the reply; lifecycleScope cancels it if the activity is destroyed.
            while (binding.closeVehicleProgress.progress < 90) {
                delay(100)
                binding.closeVehicleProgress.progress = binding.closeVehicleProgress.progress + 1
            }
        }
        // The job goes to the callback so it can stop the bar on either outcome.
        vm.closeVehicle().observe(this, ObserverFunctionAdapter(CloseVehicleFinishCallback(job, this)))
    }

    internal fun cancelCloseVehicle(job: Job) {
        job.cancel()
        binding.closeVehicleProgress.visibility = View.INVISIBLE
        binding.closeVehicleProgress.progress = 0
        // A failed close marks the step as failed, not undone.
        binding.closeOk = false
        binding.closeVehicleButton.isClickable = true
        // From now on a tap goes through CancelCloseVehicleClickListener instead of
        // closeVehicleAction.
        binding.closeVehicleButton.setOnClickListener(CancelCloseVehicleClickListener(this))
        Snackbar.make(binding.root, localized("errors.generic"), Snackbar.LENGTH_SHORT).show()
    }

    internal fun retryCloseButtonClick() {
        // The step goes back to undone before the check list runs again.
        binding.closeOk = null
        closeVehicleAction()
    }

    /***************************** FUEL ************************************/

    internal fun getFuel() {
        vm.getFuel().observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> binding.fuelProgress.visibility = View.VISIBLE
                is ResultWrapper.Success -> {
                    binding.fuelProgress.visibility = View.INVISIBLE
                    fuelLevel = result.value
                    // Starts the 10-minute window checked by timeExpired; this also happens when
                    // the vehicle reports no level.
                    closeVehicleTime = System.currentTimeMillis()
                    // Example: 45 shows "45%"; null shows the no-fuel text.
                    binding.fuelLevelValueTextView.text = result.value?.let { "$it%" } ?: localized("mobile.quiz.nofuel")
                    // A null level fails the fuel step even though the read time was stored.
                    binding.fuelOk = result.value != null
                }
                is ResultWrapper.Error -> {
                    binding.fuelProgress.visibility = View.INVISIBLE
                    // An error keeps the earlier fuelLevel and read time.
                    binding.fuelOk = false
                }
            }
        }
    }

    internal fun checkFuel() {
        // Unlike getFuel, the result goes to CheckFuelCallback and shows a modal progress dialog.
        vm.getFuel().observe(this, ObserverFunctionAdapter(CheckFuelCallback(ProgressDialogFragment.newInstance(), this)))
    }

    /**
     * The vehicle reports another level than the one shown: the new one is shown and the user
     * submits again.
     */
    internal fun fuelChanged() {
        // Cleared first, so the same change is not reported twice.
        currentFuelChanged = false
        binding.fuelLevelValueTextView.text = "${fuelLevel}%"
        MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
            .setTitle(" ")
            .setIcon(R.drawable.info_circle_fill)
            .also {
                it.message("${localized("travel.price.fuel")}: ${fuelLevel}%")
                it.positiveButton(StyleUtil.ACCEPT)
            }.create().show()
    }

    internal fun updateFuelAndKm() {
        // A missing level is sent as 0 and missing kilometres as 0.0, for the current rental.
        val currentFuelKm = CurrentFuelKm(fuelLevel ?: 0, vehicle?.travelKm?.value ?: 0.0)
        vm.updateFuelAndKm(currentFuelKm, rentalId).observe(this, ObserverFunctionAdapter(FuelUpdateResultHandler(ProgressDialogFragment.newInstance(), this)))
    }

    /***************************** CHECKS ************************************/

    /**
     * True when the fuel was read too long ago: the close and fuel steps start again.
     */
    internal fun timeExpired(): Boolean {
        // Non-electronic vehicles, and travels with no fuel read yet, never expire.
        if (vehicle?.electronic != true || closeVehicleTime == 0L) return false
        // Example: a read at 1,000,000 ms stays valid up to 1,600,000 ms, because 10 minutes is
        // 600,000 ms; at 1,600,001 ms the steps reset.
        if (closeVehicleTime + MAX_TIME_IN_MILLIS >= System.currentTimeMillis()) return false
        closeVehicleTime = 0L
        // Both close and fuel go back to undone, and finishing is disabled until the vehicle is
        // closed again.
        binding.closeOk = null
        binding.fuelOk = null
        _finishTravelEnabled = false
        binding.closeVehicleButton.isClickable = true
        // Restores the normal close action in case a failed close had swapped in the retry
        // listener.
        binding.closeVehicleButton.setOnClickListener { closeVehicleAction() }
        return true
    }

    internal fun isAllFieldsFilled(): Boolean {
        // Example: an electronic vehicle with closeOk true but _finishTravelEnabled false is still
        // not filled; a non-electronic vehicle always passes this part.
        val closeFilled = vehicle?.electronic != true || (binding.closeOk == true && _finishTravelEnabled)
        // For electronic vehicles the user's inspection counts; for the others the manager's
        // photos must have been viewed.
        val photosFilled = isNoPhotos() ||
                (if (vehicle?.electronic == true) binding.exteriorOk == true else binding.seePhotosOk == true)
        // A hidden charging row counts as done.
        val chargeFilled = binding.needChargingButton.visibility != View.VISIBLE || binding.needChargeOk == true
        return closeFilled && photosFilled && chargeFilled && binding.damagesOk == true && binding.fuelOk == true
    }

    /**
     * A vehicle with costs needs a payment method to charge them to.
     */
    internal fun checkPayments(): Boolean = vehicle?.haveCost == false || binding.paymentOk == true

    /***************************** FINISH ************************************/

    internal fun stopTravel() {
        // A blank comment is sent as an empty string and a missing electronic flag as true; the
        // reply goes to StopTravelResultHandler.
        vm.finishTravel(
            vehicleId,
            fuelLevel,
            binding.commentInput.text?.toString() ?: "",
            rating,
            photos,
            vehicle?.electronic ?: true
        ).observe(this, ObserverFunctionAdapter(StopTravelResultHandler(ProgressFullScreenDialogFragment.newInstance(localized("issueActions.FIN")), this)))
    }

    internal fun setPaymentsOnFinishTravel() {
        // Loading is ignored, so the previous payments stay visible until the reply arrives.
        vm.getTravelPaymentsAfterFinish().observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> {}
                is ResultWrapper.Success -> {
                    val payments = result.value ?: arrayListOf()
                    // The card is hidden for an empty list, and any earlier error text is hidden.
                    binding.travelPaymentsCard.visibility = if (payments.isEmpty()) View.GONE else View.VISIBLE
                    binding.noTravelPaymentsErrorTextView.visibility = View.GONE
                    binding.paymentsRecyclerView.layoutManager = LinearLayoutManager(this)
                    binding.paymentsRecyclerView.adapter = PaymentFinishTravelDialogAdapter(payments.map { it.toString() }.toTypedArray())
                    // The total is written only when there are payments; otherwise the previous
                    // total text stays.
                    if (payments.isNotEmpty()) binding.totalPriceTextView.text = payments.map { it.amount }.sumPrices().toStringWithTax()
                }
                is ResultWrapper.Error -> {
                    binding.travelPaymentsCard.visibility = View.GONE
                    binding.noTravelPaymentsErrorTextView.visibility = View.VISIBLE
                    binding.noTravelPaymentsErrorTextView.text = result.error ?: localized("errors.generic")
                }
            }
        }
    }

    internal fun goToHomeMap(dataFromFinish: ResponseFinishTravel) {
        // Local data is cleared before leaving, and the stored phone UUID preference is
        // overwritten.
        vm.dropAppDatabase()
        AppPreferenceManager().setPhoneUUIDPreference("")
        val intent = Intent(this, MainActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes this screen from the back stack, so back cannot return
        // to a finished travel.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("cost", dataFromFinish.cost)
        // Null payments become an empty array, so MainActivity always gets the extra.
        intent.putExtra("payments", dataFromFinish.payments.orEmpty().map { it.toString() }.toTypedArray())
        intent.putExtra("travelId", dataFromFinish.travelId)
        intent.putExtra("discount", dataFromFinish.discount)
        intent.putExtra("travelTime", dataFromFinish.travelTime)
        intent.putExtra("rentalType", dataFromFinish.rentalType)
        startActivity(intent)
    }

    /**
     * 409: the vehicle reports failures (a JSON array); 406: the charge needs the card's
     * confirmation or was declined (a Stripe error object); anything else shows its text.
     */
    internal fun setErrorStopTravel(error: ResultWrapper.Error) {
        when (error.code) {
            // CONFLICT and NOT_ACCEPTABLE are the constants imported from the webservice package.
            CONFLICT -> onFailureReceivedStoppingTravel(error.error)
            NOT_ACCEPTABLE -> {
                // A body that is not valid JSON makes Gson throw here; a null body gives a null
                // result and nothing is shown.
                errorStripe = Gson().fromJson(error.error, ResponseErrorPaymentStripe::class.java)
                errorStripe?.let { checkPaymentsStatus(it) }
            }
            else -> Snackbar.make(binding.root, error.error ?: localized("mobile.quiz.errorSurvey"), Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun onFailureReceivedStoppingTravel(message: String?) {
        // Gson throws if the body is not valid JSON or is not an array.
        val array = JsonParser.parseString(message).asJsonArray
        val vehicleFailures = arrayListOf<VehicleFailure>()
        for (i in 0 until array.size()) vehicleFailures.add(Gson().fromJson(array[i], VehicleFailure::class.java))
        val failuresBinding = FinishTravelFailuresDialogBinding.inflate(layoutInflater)
        failuresBinding.vehicleFailuresRecycler.layoutManager = LinearLayoutManager(this)
        failuresBinding.vehicleFailuresRecycler.adapter = VehicleFailureListAdapter(vehicleFailures, this)
        MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
            .setTitle(" ")
            .also {
                it.title(localized("mobile.quiz.checkActions"))
                it.view(failuresBinding.root)
                it.positiveButton(localized("mobile.common.ok"))
            }.create().show()
        // The close step goes back to undone so the user can fix the failures and close again.
        binding.closeOk = null
    }

    private fun checkPaymentsStatus(errorStripe: ResponseErrorPaymentStripe) {
        // Confirmation starts only for authentication_required with both a client secret and a
        // payment method id; any other status shows the error message.
        if (errorStripe.paymentIntentStatus == "authentication_required" &&
            errorStripe.clientSecret != null && errorStripe.paymentMethodId != null
        ) {
            // Kept in the field because the confirmation result arrives later in onActivityResult.
            val stripe = Stripe(this, GenericUtil.getStripeKeyOfProject())
            this.stripe = stripe
            // Stripe runs the card-authentication flow; its result comes back through
            // onActivityResult's else branch.
            stripe.confirmPayment(
                this,
                ConfirmPaymentIntentParams.createWithPaymentMethodId(errorStripe.paymentMethodId!!, errorStripe.clientSecret!!)
            )
        } else {
            MaterialAlertDialogBuilder(this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
                .setTitle(" ")
                .setIcon(R.drawable.exclamationmark_circle_fill)
                .also {
                    it.message(localized("errorWithPayment") + "\n" + errorStripe.errorMessage)
                    it.positiveButton(StyleUtil.ACCEPT)
                }.create().show()
        }
    }

    /**
     * Once the card confirms the charge, the travel is stopped again with the payment intent.
     */
    private fun confirmFinishTravel(paymentIntentId: String) {
        // Sends the same data as stopTravel plus the confirmed payment intent id; the reply goes
        // to ConfirmReserveCallback.
        vm.confirmFinishTravel(
            vehicleId,
            fuelLevel,
            binding.commentInput.text?.toString() ?: "",
            rating,
            photos,
            vehicle?.electronic ?: true,
            paymentIntentId
        ).observe(this, ObserverFunctionAdapter(ConfirmReserveCallback(ProgressFullScreenDialogFragment.newInstance(localized("issueActions.FIN")), this)))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Any result other than OK marks the manager's photos step as failed.
            REQUEST_SEE_EXTERIOR_PHOTOS -> binding.seePhotosOk = resultCode == Activity.RESULT_OK
            // Cancelling the new-payment screen leaves the list as it is.
            REQUEST_PAYMENT_METHOD -> if (resultCode == Activity.RESULT_OK) getUserPaymentMethods(vehicle?.owner?.id ?: 0)
            else -> stripe?.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
                override fun onSuccess(result: PaymentIntentResult) {
                    val intent = result.intent
                    // RequiresCapture means the card authorized the charge and it awaits capture,
                    // so both statuses count as paid; any other status shows a payment error.
                    if (intent.status == StripeIntent.Status.Succeeded || intent.status == StripeIntent.Status.RequiresCapture) {
                        // Uses the returned intent's id, otherwise the one from the 406 reply.
                        confirmFinishTravel(intent.id ?: errorStripe?.paymentIntentId ?: "")
                    } else {
                        Snackbar.make(binding.root, localized("errorWithPayment"), Snackbar.LENGTH_SHORT).show()
                    }
                }

                override fun onError(e: Exception) {
                    Snackbar.make(binding.root, e.message ?: localized("errorWithPayment"), Snackbar.LENGTH_SHORT).show()
                }
            })
        }
    }
}
