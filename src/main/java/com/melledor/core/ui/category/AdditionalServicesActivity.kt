/*
 * Shows the additional services for a category, lets the user open a screen per service type, and
 * reports to the caller whether anything was selected. The selection lives in the shared
 * AppGeneralInfo lists, not in this activity. Each onResume rebuilds the list, the buttons and the
 * toolbar from those lists, so edits made on the child screens show up when the user returns here.
 * When opened from a reservation, the screen loads the extras already booked for rentalId and
 * rebuilds the shared selection from them. Contract is the launcher-side entry point: it passes
 * the two extras and turns the result code into a Boolean.
 */
package com.melledor.core.ui.category

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.melledor.core.compose.category.AddressDeliveryAndPickUpActivity
import com.melledor.core.databinding.AdditionalServicesActivityBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.di.AppGeneralInfo
import com.melledor.core.extensions.localized
import com.melledor.core.models.AdditionalService
import com.melledor.core.models.AdditionalServiceAttribute
import com.melledor.core.models.Code
import com.melledor.core.ui.ToolbarNavigation
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.compose.buttons.ColoredOutlinedButton
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.viewmodel.category.CategoryVM
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.category.ResponseExtrasAdditionalServices
import org.koin.androidx.viewmodel.ext.android.viewModel

class AdditionalServicesActivity : AppCompatActivity() {

    private lateinit var binding: AdditionalServicesActivityBinding
    private val categoryVM: CategoryVM by viewModel()
    /**
     * Read again from the intent on every resume; it changes which screens a click opens and which
     * branch the server data takes.
     */
    private var isFromReserve = false
    /**
     * Set to true in setIsFromReserve only after setConfigContinueButton has already run in the
     * same pass.
     */
    private var isAllServicesSelected = false
    private var additionalServices = ArrayList<AdditionalServiceAttribute>()
    private var additionalServicesAdapter = AdditionalServiceAdapter(arrayListOf())
    /**
     * Stays -1 when the launching intent has no "rentalId" extra.
     */
    private var rentalId: Int = -1
    /**
     * Luggage count already held for the booking; it is forwarded to LuggageActivity as
     * "oldLuggage".
     */
    private var oldLuggage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AdditionalServicesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Runs the whole setup on every resume instead of once in onCreate, so returning from a child
     * activity re-reads the shared selection.
     */
    override fun onResume() {
        super.onResume()
        setInitConfiguration()
        checkLuggage()
    }

    private fun checkLuggage() {
        // Takes numberPackages from the first selected "LUS" entry. With no such entry, or a null
        // count, oldLuggage becomes 0.
        AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.filter { it.type?.code == "LUS" }.apply {
            oldLuggage = if (isNotEmpty()) {
                (get(0).numberPackages ?: 0)
            } else 0
        }
    }

    /**
     * Intent extras are read first because the later steps depend on isFromReserve and rentalId.
     */
    private fun setInitConfiguration() {
        getIntents()
        setI18NTranslations()
        setComposeView()
        setToolbar()
        setAdditionalServices()
        setContinueButton()
        setIsFromReserve()
    }

    private fun getIntents() {
        isFromReserve = intent.getBooleanExtra("isFromReserve", false)
        rentalId = intent.getIntExtra("rentalId", -1)
    }

    private fun setI18NTranslations() {
        binding.messageExtraServices.textMessage.setText("common.selectAdditionalServices".localized())
    }

    private fun setComposeView() {
        with(binding) {
            noAdditionalServicesButton.setContent {
                ColoredOutlinedButton(text = "common.noNeedAdditionalServices".localized(), onClick = {
                    finish()
                })
            }
            // Finishing without RESULT_OK, as the outlined button above also does, leaves the
            // default canceled result, so Contract reports false.
            continueButton.setContent {
                ColoredButton(text = "common.continue".localized(), onClick = {
                    if (AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.size > 0) setResult(Activity.RESULT_OK)
                    finish()
                })
            }
        }
    }

    /**
     * The configured title is used unless it is blank, in which case the localized default is
     * shown. Going back reports the selection the same way the continue button does.
     */
    private fun setToolbar() {
        binding.toolbarServicesCompose.setContent {
            ToolbarNavigation(
                title = AppBuildConfiguration.ADDITIONAL_SERVICES_TEXT
                    .ifBlank { "common.additionalServices".localized() },
                onClick = {
                    if (AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.size > 0) setResult(Activity.RESULT_OK)
                    finish()
                },
            )
        }
    }

    private fun setContinueButton() {
        setConfigurationCreateCategory()
        setConfigContinueButton()
    }

    /**
     * In reservation mode this sends a new server request on every resume, and its result replaces
     * the shared selection.
     */
    private fun setIsFromReserve() {
        if (isFromReserve) {
            isAllServicesSelected = true
            getAdditionalServicesUser()
        }
    }

    private fun setConfigurationCreateCategory() {
        if (!isFromReserve) isAllServicesSelected = false
    }

    /**
     * Example: with 0 selected and 1 mandatory service, the else branch runs and only the continue
     * button is shown.
     */
    private fun setConfigContinueButton() {
        val elementsMandatory = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY.filter { it.mandatory }
        val elementsSelected = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.size
        when {
            // Nothing selected and nothing mandatory: offer to skip the additional services
            (elementsSelected <= 0
                    && !isAllServicesSelected
                    && elementsMandatory.isEmpty()) -> {
                binding.noAdditionalServicesButton.visibility = View.VISIBLE
                binding.continueButton.visibility = View.GONE
            }
            else -> {
                binding.continueButton.visibility = View.VISIBLE
                binding.noAdditionalServicesButton.visibility = View.GONE
            }
        }
    }

    /**
     * Opened with startActivity, so no result comes back here; any change is picked up from the
     * shared lists in the next onResume.
     */
    private fun setAdditionalDrivers(maxDrivers: Int, code: Int) {
        val intent = Intent(this, AdditionalDriverActivity::class.java)
        intent.putExtra("maxDrivers", maxDrivers)
        intent.putExtra("code", code)
        intent.putExtra("isFromReserve", isFromReserve)
        startActivity(intent)
    }

    private fun setAdditionalServices() {
        setAdditionalServicesAdapter()
        setAdditionalServiceAdapterClickListener()
    }

    private fun setAdditionalServicesAdapter() {
        // The adapter gets the shared category list itself, so a rebuild shows whatever that list
        // holds at that moment.
        additionalServices = AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY
        additionalServicesAdapter = AdditionalServiceAdapter(additionalServices)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = additionalServicesAdapter
    }

    /**
     * Recreating the adapter in setAdditionalServicesAdapter drops any earlier listener, so this
     * has to run right after it. Types other than the four codes below do nothing when clicked.
     */
    private fun setAdditionalServiceAdapterClickListener() {
        additionalServicesAdapter.setOnItemClickListener(object : AdditionalServiceAdapter.ItemClickListener {
            override fun onItemClicked(additionalService: AdditionalServiceAttribute) {
                when (additionalService.type?.code) {
                    "ADD" -> setAdditionalDrivers(
                        additionalService.maxNumber,
                        additionalService.id
                    )
                    "LUS" -> setLuggage(additionalService.maxNumber, additionalService.id)
                    "HOD" -> {
                        // && binds tighter than ||. Outside a reservation, delivery always opens.
                        // Inside one, it opens only for a non-mandatory service while no "HOD"
                        // entry is selected yet.
                        if (!isFromReserve || !additionalService.mandatory && checkIsDeliveryInAdditionalServices()) {
                            setDelivery(additionalService.mandatory, additionalService.id)
                        }
                    }

                    "HOP" -> {
                        // Same rule as delivery, but it checks for an existing "HOP" entry.
                        if (!isFromReserve || !additionalService.mandatory && checkIsPickUpInAdditionalServices()) {
                            setPickUp(additionalService.mandatory, additionalService.id)
                        }
                    }
                }
            }
        })
    }

    /**
     * Returns true only when no selected entry has the "HOD" code; apply returns the computed
     * Boolean straight out of the function.
     */
    private fun checkIsDeliveryInAdditionalServices(): Boolean {
        AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.none { it.type?.code == "HOD" }.apply { return this }
    }

    private fun checkIsPickUpInAdditionalServices(): Boolean {
        AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.none { it.type?.code == "HOP" }.apply { return this }
    }

    /**
     * Loading states are ignored. An error with a null message shows the dialog with an empty
     * string.
     */
    private fun getAdditionalServicesUser() {
        categoryVM.getExtrasAdditionalServicesCategory(rentalId).observe(this) {
            when (it) {
                is ResultWrapper.Loading -> Unit
                is ResultWrapper.Success -> checkMyAdditionalServices(it)
                is ResultWrapper.Error -> FeedbackUtil.showErrorDialogWithMessage(
                    it,
                    it.error ?: "",
                    this
                )
            }
        }
    }

    // Rebuilds the selected services from the extras already booked for the rental
    private fun checkMyAdditionalServices(it: ResultWrapper.Success<ResponseExtrasAdditionalServices>) {
        // Clearing first keeps each resume from adding the booked extras twice.
        AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.clear()
        it.value?.drivers?.extras?.forEach {
            AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.add(
                AdditionalService(
                    name = it.onlyName,
                    surnames = it.surnames,
                    nif = it.dni,
                    nifValidityDateLong = it.nifValidityDateLong,
                    type = Code("ADD"),
                    isContracted = true
                )
            )
        }
        // Overrides the value that checkLuggage set, so the server's count is what gets passed to
        // LuggageActivity. A missing luggages block gives 0.
        oldLuggage = it.value?.luggages?.number ?: 0

        if (isFromReserve) {
            // In reservation mode a luggage entry is added only when the luggage selection is
            // non-empty. It carries CURRENT_LUGGAGE and is marked not contracted, so it counts as
            // a new choice.
            if (AppGeneralInfo.ADDITIONAL_SERVICES_LUGGAGE_SELECTED.isNotEmpty()) {
                AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.add(
                    AdditionalService(
                        type = Code("LUS"),
                        numberPackages = AppGeneralInfo.CURRENT_LUGGAGE,
                        isContracted = false
                    )
                )
            }
        } else {
            // Here luggage is always added as contracted. A missing server count is stored as -1,
            // not 0.
            AppGeneralInfo.ADDITIONAL_SERVICES_CATEGORY_SELECTED.add(
                AdditionalService(
                    type = Code("LUS"),
                    numberPackages = it.value?.luggages?.number ?: -1,
                    isContracted = true
                )
            )
        }
        // Rebuilds the list and click listener so the adapter reflects the state after the server
        // data was merged in.
        setAdditionalServices()
    }

    /**
     * maxNumber caps the package count, and code is the clicked service's id.
     */
    private fun setLuggage(maxNumber: Int, code: Int) {
        val intent = Intent(this, LuggageActivity::class.java)
        intent.putExtra("maxPackages", maxNumber)
        intent.putExtra("code", code)
        intent.putExtra("isFromReserve", isFromReserve)
        intent.putExtra("oldLuggage", oldLuggage)
        startActivity(intent)
    }

    /**
     * Shares AddressDeliveryAndPickUpActivity with setPickUp; the "isDelivery" flag tells the two
     * uses apart.
     */
    private fun setDelivery(mandatory: Boolean, code: Int) {
        val intent = Intent(this, AddressDeliveryAndPickUpActivity::class.java)
        intent.putExtra("isObligatory", mandatory)
        intent.putExtra("code", code)
        intent.putExtra("isFromReserve", isFromReserve)
        intent.putExtra("isDelivery", true)
        startActivity(intent)
    }

    /**
     * Same extras as setDelivery but with "isDelivery" false.
     */
    private fun setPickUp(mandatory: Boolean, code: Int) {
        val intent = Intent(this, AddressDeliveryAndPickUpActivity::class.java)
        intent.putExtra("isObligatory", mandatory)
        intent.putExtra("code", code)
        intent.putExtra("isFromReserve", isFromReserve)
        intent.putExtra("isDelivery", false)
        startActivity(intent)
    }

    class Contract : ActivityResultContract<ExtraContract, Boolean>() {
        /**
         * True only for RESULT_OK, which this activity sets just when at least one service is
         * selected at exit.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK

        /**
         * The extra keys must match the ones read in getIntents; a missing rentalId comes through
         * as -1.
         */
        override fun createIntent(context: Context, input: ExtraContract): Intent {
            return Intent(context, AdditionalServicesActivity::class.java)
                .putExtra("isFromReserve", input.isFromReserve)
                .putExtra("rentalId", input.rentalId)
        }
    }
}
