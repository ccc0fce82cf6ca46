/*
 * Lets the user choose extras and additional services for a rental category, either while booking
 * or, when isFromReserve is set, while adding to an existing reservation. The selections are not
 * held here: they live in shared collections on AppGeneralInfo, which ExtrasActivity and
 * AdditionalServicesActivity fill when they are launched through result contracts. This screen
 * reads those collections back on every resume and after each contract result, to update the row
 * subtitles and check marks and to decide whether the continue button is enabled. Startup reads
 * the intent, then loads the category's services and its extras through CategoryVM, and in the
 * reservation flow also loads the services already contracted. Continue can first write a text
 * summary into the CRM stage object, then either finishes, opens a payment detail dialog or starts
 * a payment activity.
 */
package com.melledor.core.ui.category

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melledor.core.R
import com.melledor.core.compose.reservation.ui.payreserve.PayReserveActivity
import com.melledor.core.compose.subscriptions.ui.PaySubscriptionActivity
import com.melledor.core.databinding.ExtraAndAdditionalServicesActivityBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.di.AppGeneralInfo
import com.melledor.core.extensions.localized
import com.melledor.core.models.AdditionalService
import com.melledor.core.models.AdditionalServiceAttribute
import com.melledor.core.models.Code
import com.melledor.core.models.LuggageAttribute
import com.melledor.core.models.Payment
import com.melledor.core.models.Price
import com.melledor.core.models.StageCRM
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.ToolbarNavigation
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.my_payments.RealizePaymentDetailFragment
import com.melledor.core.ui.reservation.ReservationPriceInfo
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.viewmodel.category.CategoryVM
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.category.ResponseExtrasAdditionalServices
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.sentry.Sentry
import java.text.MessageFormat
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExtraAndAdditionalServicesActivity : AppCompatActivity() {
    private lateinit var binding: ExtraAndAdditionalServicesActivityBinding

    /**
     * Taken from the intent and passed on to the payment activity; configureAndSetCrm writes the
     * extras and services text into it before it is forwarded.
     */
    private var stageCRMObject: StageCRM? = null
    /**
     * Supplies the start and finish dates for getExtras; getIntents builds a fallback instance
     * when the extra is absent, so in practice it is non-null after startup.
     */
    private var reservationPriceInfo: ReservationPriceInfo? = null

    private val categoryVM: CategoryVM by viewModel()
    /**
     * The ids use -1 when not provided; rentalId and reservationId are only read from the intent
     * in the reservation flow.
     */
    private var categoryId = -1
    private var rentalId = -1
    private var ownerId = -1
    private var reservationId = -1
    /**
     * Chooses the flow: true means extras are added to an existing reservation, false means a new
     * booking continues to payment.
     */
    internal var isFromReserve = false

    /**
     * Backing value for the Compose continue button; it starts false and only setEnabledButton
     * changes it.
     */
    private val _enableButton = MutableLiveData(false)
    private val enableButton: LiveData<Boolean> = _enableButton


    /**
     * A true result refreshes the extras row at once; onResume refreshes it again anyway when this
     * screen comes back to the front.
     */
    private val extrasContract = registerForActivityResult(ExtrasActivity.Contract()) { hasSelection ->
        if (hasSelection) {
            setCheckConfigurationExtras()
        }
    }

    /**
     * Same pattern as the extras contract, but refreshing the additional services row, which also
     * recomputes the continue button state.
     */
    private val additionalServicesContract = registerForActivityResult(AdditionalServicesActivity.Contract()) { hasSelection ->
        hasSelection.let {
            if (it) {
                setCheckConfigurationAdditionalServices()
            }
        }
    }

    companion object {
        const val TAG = "ExtrasAndAdditionalServices"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExtraAndAdditionalServicesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setInitConfiguration()
    }

    /**
     * Both rows are recomputed on every resume because child screens change the shared
     * AppGeneralInfo collections while this activity is paused.
     */
    override fun onResume() {
        super.onResume()
        setCheckConfigurationExtras()
        setCheckConfigurationAdditionalServices()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * getIntents must run first: the category id, rental id and isFromReserve it sets are used by
     * the network calls and click handlers that follow.
     */
    private fun setInitConfiguration() {
        getIntents()
        setToolbar()
        set18NTranslations()
        setComposeView()
        getExtrasAndAdditionalServicesFromCategory()
        getExtrasAdditionalServicesContracted()
        // At this point the row reflects whatever list AppGeneralInfo already holds; it is
        // recomputed when the category response arrives.
        setAdditionalServices()
        setOnClickListeners()
    }

    private fun setEnabledButton() {
        // For an existing reservation the button is always enabled; otherwise the counts of
        // mandatory services and of selected mandatory ones must match, so 2 mandatory with 1
        // selected gives false.
        _enableButton.value = (isAllServicesMandatoryAdded() || isFromReserve)
    }

    private fun set18NTranslations() {
        binding.messageExtraServices.textMessage.text = localized("common.selectExtrasAndServices")
        binding.extras.textService.text = localized("common.extras")
        // A non-blank build-time label replaces the localized one.
        binding.additionalServices.textService.text = AppBuildConfiguration.ADDITIONAL_SERVICES_TEXT.ifBlank {
            localized("common.additionalServices")
        }
    }

    private fun setComposeView() {
        // observeAsState recomposes the button whenever the enable value changes; a null state
        // before the first emission is treated as disabled.
        binding.continueButton.setContent {
            ColoredButton(
                enabled = enableButton.observeAsState().value ?: false,
                text = localized("common.continue"),
                onClick = { setContinueButtonClickListener() }
            )
        }
    }

	private fun setToolbar() {
		binding.toolbarExtraOptional.setContent {
			ToolbarNavigation(
				title = localized("contract.titleExtras"),
				onClick = {
					isFromReserve.let { _isFromReserve ->
						if (_isFromReserve) {
							setAlertExtrasAndServicesNotSaved()
						} else {
							finish()
						}
					}
				}
			)

        }
    }

    /**
     * Empties the four shared selection collections and zeroes the luggage count, so the next
     * visit starts without leftover selections; it is only called when leaving without paying.
     */
    private fun resetExtraAndAdditionalServicesVars() {
        AppGeneralInfo.EXTRAS_CATEGORY_SELECTED.clear()
        AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.clear()
        AppGeneralInfo.ADDITIONAL_SERVICES_LUGGAGE_SELECTED.clear()
        AppGeneralInfo.ADDITIONAL_SERVICES_DRIVERS_SELECTED.clear()
        AppGeneralInfo.CURRENT_LUGGAGE = 0
    }

    private fun getIntents() {

	    if (intent.hasExtra("reservationPriceInfo")) {
			// From Android 13 the typed overload is used; on older versions the as? cast yields
			// null when the extra has a different type.
			reservationPriceInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				intent.getSerializableExtra("reservationPriceInfo", ReservationPriceInfo::class.java)
			} else {
				intent.getSerializableExtra("reservationPriceInfo") as? ReservationPriceInfo
			}
			categoryId = reservationPriceInfo?.categoryId ?: -1
			ownerId = reservationPriceInfo?.categoryId ?: -1
		} else {
            // Fallback with -1 ids and zero dates; getExtras then requests extras with 0 as both
            // start and finish.
            reservationPriceInfo = ReservationPriceInfo(
                -1, -1, 0L, 0L, -1, "", false, null, true, false, -1, -1, -1
            )
        }

        // Read after the price info, so in the reservation flow the explicit id extras overwrite
        // the ids taken from the price info.
        isFromReserve = intent.getBooleanExtra("isFromReserve", false)

        if (isFromReserve) {
            categoryId = intent.getIntExtra("categoryId", -1)
            rentalId = intent.getIntExtra("rentalId", -1)
            reservationId = intent.getIntExtra("reservationId", -1)
            ownerId = intent.getIntExtra("ownerId", -1)
        }

	    if (intent.hasExtra("stageCRMObject")) {
		    val stageCRM = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			    intent.getSerializableExtra("stageCRMObject", StageCRM::class.java)
		    } else {
			    intent.getSerializableExtra("stageCRMObject") as? StageCRM
		    }
		    stageCRM?.let {
			    stageCRMObject = it

			    // The stage is sent to the backend only when a stage object was passed and the CRM
			    // preference is on.
			    AppPreferenceManager().let { preference ->
				    if (preference.crmActivated) {
					    setCrmStage()
				    }
			    }
		    }
		}
    }

    private fun setOnClickListeners() {
        binding.extras.root.setOnClickListener {
            goToExtras()
        }

        binding.additionalServices.root.setOnClickListener {
            goToAdditionalServices()
        }
    }

    internal fun setContinueButtonClickListener() {
        // The CRM text is filled in before navigation so that the stage object passed to the
        // payment activity already carries it.
        if (AppPreferenceManager().crmActivated) {
            configureAndSetCrm()
        }
        if (isFromReserve) {
            // Only the driver, luggage and extras selections decide whether there is anything to
            // pay for; when all three are empty the shared state is cleared and the screen closes.
            if (AppGeneralInfo.ADDITIONAL_SERVICES_DRIVERS_SELECTED.isEmpty() &&
                AppGeneralInfo.ADDITIONAL_SERVICES_LUGGAGE_SELECTED.isEmpty() &&
                AppGeneralInfo.EXTRAS_CATEGORY_SELECTED.isEmpty()) {
                resetExtraAndAdditionalServicesVars()
                finish()
            } else {
                goToRealizePayment()
            }
        } else {
            showPayReservationFragment()
        }
    }

    private fun configureAndSetCrm() {
        val extras = mutableListOf<String>()
        val additionalServices = mutableListOf<String>()
        val extrasCategorySelected = AppGeneralInfo.EXTRAS_CATEGORY_SELECTED
        val additionalServicesCategorySelected = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED

        if (extrasCategorySelected.isNotEmpty()) {
            // Extra names come from matching the selected ids against the category's extras; each
            // matching extra must have a non-null name or the !! throws.
            val extrasCategory = AppGeneralInfo.EXTRAS_CATEGORY.filter { it.id in extrasCategorySelected }
            extras.addAll(extrasCategory.map { it.name!! })
        }
        additionalServicesCategorySelected.filter {
            it.type?.code == "ADD"
        }.let {
            if (it.isNotEmpty()) {
                // Counts every selected entry with type code ADD, so two selected drivers produce
                // the label followed by ": 2".
                additionalServices.add(
                    "${localized("categorySection.additionalDrivers")}: ${additionalServicesCategorySelected.count { it.type?.code == "ADD" }}"
                )
            }
        }
        additionalServicesCategorySelected.filter {
            it.type?.code == "LUS"
        }.let {
            if (it.isNotEmpty()) {
                additionalServices.add(
                    "${localized("categorySection.luggageStorage")}: ${additionalServicesCategorySelected.filter { it.type?.code == "LUS" }[0].numberPackages} ${localized("common.packages")}"
                )
            }
        }
        additionalServicesCategorySelected.filter {
            it.type?.code == "HOP"
        }.let {
            if (it.isNotEmpty()) {
                additionalServices.add(
                    "${localized("common.pickUpLocation")}: ${additionalServicesCategorySelected.filter { it.type?.code == "HOP" }[0].pickUpAddress}"
                )
            }
        }
        additionalServicesCategorySelected.filter {
            it.type?.code == "HOD"
        }.let {
            if (it.isNotEmpty()) {
                additionalServices.add(
                    "${localized("common.returnLocation")}: ${additionalServicesCategorySelected.filter { it.type?.code == "HOD" }[0].deliveryAddress}"
                )
            }
        }

        if (extras.isNotEmpty()) {
            var extrasStr = ""
            var stringExtras = ""
            // Each item gets ", " appended, then the text is cut at the last comma: ["A", "B"]
            // becomes "A, B, " and then "A, B". With an empty list the stage field is left as it
            // was.
            extras.forEach {
                stringExtras += "$it, "
            }
            extrasStr = stringExtras.substring(0, stringExtras.lastIndexOf(','))
            stageCRMObject?.extras = extrasStr
        }

        if (additionalServices.isNotEmpty()) {
            var servicesAdditionalStr = ""
            var stringAdditionalServices = ""
            additionalServices.forEach {
                stringAdditionalServices += "$it, "
            }
            // Same trailing-separator removal as for extras, applied to the additional services
            // labels.
            servicesAdditionalStr = stringAdditionalServices.substring(
                0, stringAdditionalServices.lastIndexOf(',')
            )
            stageCRMObject?.servicesAdditional = servicesAdditionalStr
        }
    }

    private fun setCrmStage() {
        val idCompany = "APEXS"
        // The stage object is forced non-null here; getIntents only calls this right after
        // assigning it. Only errors are acted on, by reporting a message to Sentry.
        categoryVM.setCrmStage(idCompany, stageCRMObject!!).observe(this) { result ->
            when (result) {
                is ResultWrapper.Success -> {
                }
                is ResultWrapper.Error -> {
                    Sentry.captureMessage("Ha habido un error de Clientify al añadir extras")
                }
                is ResultWrapper.Loading -> { }
            }
        }
    }

    internal fun setAlertExtrasAndServicesNotSaved() {
        val message = getMessageDataNotSavedAlert()

        // With nothing selected there is nothing to lose, so the screen closes without a dialog.
        if (message.isBlank()) {
            finish()
        } else {
            val builder = MaterialAlertDialogBuilder(
                this,
                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
            )
                .setTitle(" ")
                .setIcon(R.drawable.info_circle_fill)
            // The with block makes MaterialDialog the receiver, so message, positiveButton and
            // negativeButton can be called on the builder.
            with(MaterialDialog) {
                builder.message(message)
                // The button labelled cancel only dismisses the dialog and keeps the selections;
                // the one labelled accept clears the shared selections and closes the screen.
                builder.positiveButton(
                    localized("common.cancel")
                ) {
                    builder.cancel(true)
                }
                builder.negativeButton(
                    localized("common.accept")
                ) {
                    resetExtraAndAdditionalServicesVars()
                    finish()
                }
            }
            builder.create().show()
        }
    }

    private fun getMessageDataNotSavedAlert(): String {
        // The three checks cannot overlap, because the first requires extras with no services, the
        // second no extras and the third both. For example, 1 extra and 2 drivers selects the
        // third message. Selections only in the pickup, delivery or general selected lists give
        // "", which closes the screen without asking.
        return when {
            isOnlyExtrasNotSaved() -> { localized("common.extrasSelectedNotSaved") }
            isOnlyAdditionalServicesNotSaved() -> { localized("common.additionalServicesNotSaved") }
            isExtrasAndAdditionalServicesNotSaved() -> { localized("common.extrasAndServicesNotSaved") }
            else -> { "" }
        }
    }

    private fun isOnlyExtrasNotSaved(): Boolean {
        return AppGeneralInfo.EXTRAS_CATEGORY_SELECTED.isNotEmpty()
                && AppGeneralInfo.ADDITIONAL_SERVICES_LUGGAGE_SELECTED.isEmpty()
                && AppGeneralInfo.ADDITIONAL_SERVICES_DRIVERS_SELECTED.isEmpty()
    }

    private fun isOnlyAdditionalServicesNotSaved(): Boolean {
        return AppGeneralInfo.EXTRAS_CATEGORY_SELECTED.isEmpty()
                && (AppGeneralInfo.ADDITIONAL_SERVICES_LUGGAGE_SELECTED.isNotEmpty()
                || AppGeneralInfo.ADDITIONAL_SERVICES_DRIVERS_SELECTED.isNotEmpty())
    }

    private fun isExtrasAndAdditionalServicesNotSaved(): Boolean {
        return AppGeneralInfo.EXTRAS_CATEGORY_SELECTED.isNotEmpty()
                && (AppGeneralInfo.ADDITIONAL_SERVICES_LUGGAGE_SELECTED.isNotEmpty()
                || AppGeneralInfo.ADDITIONAL_SERVICES_DRIVERS_SELECTED.isNotEmpty())
    }

    private fun goToRealizePayment() {
        // Placeholder payment; the fragment works with the reservation, rental and owner ids
        RealizePaymentDetailFragment.newInstance(
            Payment(
                0, "", "", Price(0.0, "\u20ac"), 0L, "", "", 0L, "", "", "", -1
            ),
            2, reservationId, rentalId, ownerId
        ).show(supportFragmentManager, TAG)
    }

    private fun getExtrasAdditionalServicesContracted() {
        // Loading only while the selected list is empty keeps a return to this screen from
        // appending the contracted services a second time, since the response is added with
        // addAll.
        if (isFromReserve && AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.size == 0) {
            getExtrasAdditionalServicesCategory()
        }
    }

    private fun setCheckConfigurationExtras() {
        val count = AppGeneralInfo.EXTRAS_CATEGORY_SELECTED.size

        // More than one selection uses the plural label, exactly one the singular, and zero hides
        // only the subtitle while the action and check icons keep their previous visibility.
        if (count > 1) {
            binding.extras.subTextService.text = "$count ${localized("common.selectedPlural").lowercase()}"
            binding.extras.subTextService.isVisible = true
            binding.extras.action.isVisible = false
            binding.extras.checkService.isVisible = true
        } else {
            if (AppGeneralInfo.EXTRAS_CATEGORY_SELECTED.size == 1) {
                binding.extras.subTextService.text = "$count ${localized("common.selected").lowercase()}"
                binding.extras.subTextService.isVisible = true
                binding.extras.action.isVisible = false
                binding.extras.checkService.isVisible = true
            } else {
                binding.extras.subTextService.isVisible = false
            }
        }

    }

    private fun setCheckConfigurationAdditionalServices() {
        if (isFromReserve) {
            // compareTo(false) turns true into 1 and false into 0, so each non-blank delivery or
            // pickup address counts as one service.
            val booleansToInt = listOf(
                AppGeneralInfo.CURRENT_DELIVERY.isNotBlank(),
                AppGeneralInfo.CURRENT_PICKUP.isNotBlank()
            ).map { number -> number.compareTo(false) }
            booleansToInt.let {
                // For example, 1 luggage entry, 2 drivers and a delivery address give 4, shown as
                // "+ 4"; a count of 0 leaves the row unchanged.
                val count = (AppGeneralInfo.ADDITIONAL_SERVICES_LUGGAGE_SELECTED.size +
                        AppGeneralInfo.ADDITIONAL_SERVICES_DRIVERS_SELECTED.size + it.sum())

                if (count > 0) {
                    binding.additionalServices.sizeService.text = "+ $count"
                    binding.additionalServices.sizeService.isVisible = true
                    binding.additionalServices.action.isVisible = false
                    binding.additionalServices.checkService.isVisible = true
                }
            }
        } else {
            // In the booking flow the count is the size of the general selected list, and zero
            // restores the action icon and hides the check.
            val count = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.size

            if (count > 0) {
                binding.additionalServices.sizeService.text = "+ $count"
                binding.additionalServices.sizeService.isVisible = true
                binding.additionalServices.action.isVisible = false
                binding.additionalServices.checkService.isVisible = true
            } else {
                binding.additionalServices.sizeService.isVisible = false
                binding.additionalServices.action.isVisible = true
                binding.additionalServices.checkService.isVisible = false
            }

            if (!isFromReserve) {
                checkMandatoryServices()
            }
        }

        // Runs in both flows, so every refresh of this row also recomputes the continue button.
        setEnabledButton()
    }

    private fun checkMandatoryServices() {
        val allServicesMandatory = getAllServicesMandatory()
        val allServicesMandatoryAdded = getAllServicesMandatoryAdded()

        allServicesMandatoryAdded.let {
            // When no mandatory service is selected yet: one mandatory service shows the single
            // message, two or more show the formatted count (all of them, since 0 are added), and
            // zero leaves the hint untouched.
            if (it.isEmpty()) {
                when (allServicesMandatory.size) {
                    1 -> {
                        binding.additionalServices.subTextObligatory.isVisible = true
                        binding.additionalServices.subTextObligatory.text = localized("onlyMandatoryService")
                    }
                    in 2..Int.MAX_VALUE -> {
                        binding.additionalServices.subTextObligatory.isVisible = true
                        binding.additionalServices.subTextObligatory.text = MessageFormat.format(
                            localized("someMandatoryServices"), allServicesMandatory.size -
                                    allServicesMandatoryAdded.size
                        )
                    }
                }
            } else {
                // Otherwise the remaining count is mandatory minus added: with 3 mandatory and 1
                // added, 2 is passed to MessageFormat for its first placeholder; exactly 1 left
                // uses the singular text, and none left hides the hint.
                if (allServicesMandatoryAdded.size < allServicesMandatory.size) {
                    if ((allServicesMandatory.size - allServicesMandatoryAdded.size) == 1) {
                        binding.additionalServices.subTextObligatory.text =
                            localized("onlyMandatoryServiceLeft")
                    } else {
                        binding.additionalServices.subTextObligatory.text = MessageFormat.format(
                            localized("someMandatoryServicesLeft"),
                            allServicesMandatory.size - allServicesMandatoryAdded.size
                        )
                    }
                    binding.additionalServices.subTextObligatory.isVisible = true
                } else {
                    binding.additionalServices.subTextObligatory.isVisible = false
                }
            }
        }
    }

    private fun isAllServicesMandatoryAdded(): Boolean {
        // Only the counts are compared; when the category has no mandatory services both sides are
        // 0 and the result is true.
        return getAllServicesMandatory().size == getAllServicesMandatoryAdded().size
    }

    private fun getAllServicesMandatory(): List<AdditionalServiceAttribute> {
        // Mandatory services offered by the category, as opposed to the mandatory entries among
        // the user's selections in the next method.
        return AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY.filter { it.mandatory }
    }

    private fun getAllServicesMandatoryAdded(): List<AdditionalService> {
        return AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.filter { it.mandatory }
    }

    private fun setExtras() {
        binding.extras.iconService.setImageResource(R.drawable.plus_circle)

        // The extras row is shown only when the category offers at least one extra.
        if (AppGeneralInfo.EXTRAS_CATEGORY.size > 0) {
            binding.extras.root.isVisible = true
        } else {
            binding.extras.root.isVisible = false
        }
    }

    private fun setAdditionalServices() {
        binding.additionalServices.iconService.setImageResource(R.drawable.ic_person_add_24)

        // The row is hidden when the category offers no additional services, and the button state
        // is recomputed because the mandatory list may have changed.
        if (AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY.size > 0) {
            binding.additionalServices.root.isVisible = true
        } else {
            binding.additionalServices.root.isVisible = false
        }
        setEnabledButton()
    }

    private fun goToExtras() {
        // Both child screens receive the same input, the flow flag and the rental id.
        extrasContract.launch(ExtraContract(isFromReserve, rentalId))
    }

    private fun goToAdditionalServices() {
        additionalServicesContract.launch(ExtraContract(isFromReserve, rentalId))
    }

    private fun getExtrasAndAdditionalServicesFromCategory() {
        // A successful, non-null response replaces the shared service list (a null list becomes
        // empty) and then requests the extras, so extras are always fetched after the category has
        // loaded. A null value is ignored, and an error shows a dialog with its message or an
        // empty one.
        categoryVM.getCategory(categoryId).observe(this) { result ->
            when (result) {
                is ResultWrapper.Success -> {
                    result.value?.let { response ->
                        AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY = response.additionalServicesList ?: arrayListOf()
                        setAdditionalServices()
                        getExtras()
                        if (!isFromReserve) {
                            checkMandatoryServices()
                        }
                    }
                }
                is ResultWrapper.Error -> {
                    FeedbackUtil.showErrorDialogWithMessage(result, result.error ?: "", this)
                }
                is ResultWrapper.Loading -> { }
            }
        }
    }

    private fun getExtras() {
        // Missing price info dates are sent as 0.
        categoryVM.getExtras(
            categoryId,
            reservationPriceInfo?.dateStart ?: 0L,
            reservationPriceInfo?.dateFinish ?: 0L
        ).observe(this) { result ->
            when (result) {
                is ResultWrapper.Success -> {
                    // Replaces the shared extras list, using an empty list when the value is null,
                    // before the row visibility is updated.
                    AppGeneralInfo.EXTRAS_CATEGORY = result.value ?: arrayListOf()
                    setExtras()
                }
                is ResultWrapper.Error -> {
                    FeedbackUtil.showErrorDialogWithMessage(result, result.error ?: "", this)
                }
                is ResultWrapper.Loading -> { }
            }
        }
    }


    private fun getExtrasAdditionalServicesCategory() {
        // Rebuilds the already contracted services as selected entries, in the order drivers,
        // luggage, home delivery, home pickup, and appends them to the shared selected list.
        categoryVM.getExtrasAdditionalServicesCategory(rentalId).observe(this) { result ->
            when (result) {
                is ResultWrapper.Success -> {
                    result.value?.let { response ->
                        val additionalsOptional = arrayListOf<AdditionalService>()

                        addDrivers(response, additionalsOptional)
                        addLuggage(response, additionalsOptional, response.luggages)
                        addDelivery(response, additionalsOptional)
                        addPickUp(response, additionalsOptional)

                        AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.addAll(additionalsOptional)
                    }
                }
                is ResultWrapper.Error -> {
                    FeedbackUtil.showErrorDialogWithMessage(result, result.error ?: "", this)
                }
                is ResultWrapper.Loading -> { }
            }
        }
    }

    private fun addDrivers(response: ResponseExtrasAdditionalServices, additionalsOptional: ArrayList<AdditionalService>) {
        response.drivers?.extras.let {
            if (!it.isNullOrEmpty()) {
                // Contracted drivers are added with the last argument true; index equals the
                // current size, so add(index, ...) appends at the end.
                it.forEach { value ->
                    val index = additionalsOptional.size
                    additionalsOptional.add(index, AdditionalService(
                        null, null, value.onlyName, value.surnames, value.dni, null, value.nifValidityDateLong, null, Code("ADD"), true
                    ))
                }
                // Drivers already chosen in this session follow with the last argument false; they
                // are only added when the response contains at least one driver.
                AppGeneralInfo.ADDITIONAL_SERVICES_DRIVERS_SELECTED.forEach { value ->
				    additionalsOptional.add(
                        AdditionalService(
                            null, null, value.name, value.surnames, value.nif, null, value.nifValidityDateLong, null, Code("ADD"), false
                    ))
                }
            }
        }
    }

    private fun addLuggage(
        response: ResponseExtrasAdditionalServices,
        additionalsOptional: ArrayList<AdditionalService>,
        luggages: LuggageAttribute?
    ) {
        response.luggages.let {
            // An entry is added only when the response has a luggage number, and that number is
            // read from the luggages argument, which the caller passes as the same response
            // object.
            if (it?.number != null) {
                additionalsOptional.add(AdditionalService(
                    null, null, null, null, null, null, null, luggages?.number, Code("LUS"), true
                ))
            }
        }
    }

    private fun addDelivery(response: ResponseExtrasAdditionalServices, additionalsOptional: ArrayList<AdditionalService>) {
        response.homeDelivery?.deliveryAddress.let {
            if (!it.isNullOrBlank()) {
                // The non-blank check above means the empty-string fallback is not reached; the
                // address travels in the entry as the HOD value.
                val deliveryAddress = response.homeDelivery?.deliveryAddress ?: ""

                additionalsOptional.add(
                    AdditionalService(
                        null, null, null, null, null, null, null, null, Code("HOD"), true, deliveryAddress
                ))
            }
        }
    }

    private fun addPickUp(response: ResponseExtrasAdditionalServices, additionalsOptional: ArrayList<AdditionalService>) {
        response.homePickUp?.pickUpAddress.let {
            if (!it.isNullOrBlank()) {
                // Same as delivery: a non-blank pickup address becomes an HOP entry carrying that
                // address.
                val pickUpAddress = response.homePickUp?.pickUpAddress ?: ""

                additionalsOptional.add(
                    AdditionalService(
                        null, null, null, null, null, null, null, null, Code("HOP"), true, pickUpAddress
                ))
            }
        }
    }

    private fun showPayReservationFragment() {
        // Subscriptions and ordinary bookings read the price info under different extra keys,
        // "reservationPriceInfo" and "reservation_price"; this activity is not finished, so back
        // returns here.
        if (reservationPriceInfo?.isFromSubscription == true) {
            val intent = Intent(this, PaySubscriptionActivity::class.java).apply {
                putExtra("reservationPriceInfo", reservationPriceInfo)
                putExtra("stageCRMObject", stageCRMObject)
            }
            startActivity(intent)
        } else {
            val intent = Intent(this, PayReserveActivity::class.java).apply {
                putExtra("reservation_price", reservationPriceInfo)
                putExtra("stageCRMObject", stageCRMObject)
            }
            startActivity(intent)
        }
    }

}
