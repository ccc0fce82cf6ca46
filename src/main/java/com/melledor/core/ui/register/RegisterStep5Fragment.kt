/*
 * Runs one registration step that first shows an introductory document message and, unless the
 * loaded person already has a postal code, fades that block out to reveal residence and billing
 * address forms. Country, province and locality values come from search activities started through
 * result contracts; choosing country code "ES" turns the province and locality fields into
 * pick-only fields, while other countries leave them as free text. Submitting validates the forms,
 * builds a RegisterUserAddress whose billing part comes from the billing form or is copied from
 * the residence form, and sends it through the activity-scoped view model, moving to step 6 on
 * success. The "later" buttons confirm documentation instead and restart MainActivity as a new
 * task. One LiveData flag enables or disables all four Compose buttons while a request is running.
 */
package com.melledor.core.ui.register

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.melledor.core.R
import com.melledor.core.databinding.RegisterStep5FragmentBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.models.Address
import com.melledor.core.models.BillingAddress
import com.melledor.core.models.Person
import com.melledor.core.models.RegisterUserAddress
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.compose.buttons.ColoredOutlinedButton
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.utils.JsonUtil.Companion.getTranslationIfExists
import com.melledor.core.utils.StyleUtil
import com.melledor.core.viewmodel.register.RegisterViewModel
import com.melledor.core.webservice.ResultWrapper
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class RegisterStep5Fragment : Fragment() {

    private var _binding: RegisterStep5FragmentBinding? = null
    /**
     * The non-null getter throws if used before onCreateView has assigned the backing field.
     */
    internal val binding: RegisterStep5FragmentBinding
        get() = (_binding)!!

    /**
     * Resolved through Koin at activity scope, so every fragment of the hosting activity shares
     * this view model instance.
     */
    private val registerViewModel: RegisterViewModel by activityViewModel()

    /**
     * Filled asynchronously by getUserId. While it is still null, a tap on the main button counts
     * as "no postal code" and reveals the forms.
     */
    internal var person: Person? = null
    /**
     * Country code of the chosen residence country. setCountryResidence also copies it into the
     * billing code, so billing follows residence until a billing country is picked.
     */
    private var countryCodeSelected = ""
    private var countryCodeBillingSelected = ""
    /**
     * Becomes true the first time a person type radio is checked. Unchecking the "use residence
     * address" box shows the billing form again only once this is set.
     */
    private var addressTypeSelected = false
    /**
     * Position returned by the residence province search and passed to the locality search. It
     * stays "-1" until a province is picked.
     */
    private var positionCityResidence = "-1"
    private var positionCityBilling = "-1"
    /**
     * True while the residence country is "ES". Only then do clicks on the province and locality
     * fields open the search screens.
     */
    private var bResidenceSpain = false
    private var bBillingSpain = false

    /**
     * Label source for laterResidenceButton. onAnimationEnd replaces it with the "another time"
     * text when the forms appear.
     */
    internal val _textButton = MutableLiveData("")
    private var textButton: LiveData<String> = _textButton

    /**
     * Drives the enabled state of all four Compose buttons. It is turned off while a request is
     * loading and back on after an error.
     */
    private val _isEnabledButton = MutableLiveData(false)
    private var isEnabledButton: LiveData<Boolean> = _isEnabledButton

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        _binding = RegisterStep5FragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initConfiguration()
    }

    /**
     * getUserId runs first so the person starts loading before any button can be tapped. The last
     * two calls start both forms in free-text mode with their Spain flags cleared.
     */
    private fun initConfiguration() {
        getUserId()
        setTranslationsI18N()
        setComposeView()
        setAnimations()
        hideBillingAdressFields()
        setOnClickListeners()
        setUseResidenceAddressCheckboxChangeListener()
        hideBillingFieldsClickable()
        hideResidenceFieldsClickable()
    }

    private fun setTranslationsI18N() {
        setI18NButtons()
        setI18NResidenceData()
        setI18NBillingData()
    }

    private fun setI18NButtons() {
        binding.messageDocument.setText(AppBuildConfiguration.DOCUMENTATION_INIT_MESSAGE)
    }

    private fun setComposeView() {
        // Set before the buttons are composed, so their observeAsState calls receive true as soon
        // as they start observing.
        _isEnabledButton.value = true
        // The main intro button either reveals the address forms or, when the person already has a
        // postal code, skips straight to step 6.
        binding.continueButton.setContent {
            ColoredButton(
                enabled = isEnabledButton.observeAsState(false).value,
                text = localized("mobile.register.introduceDocument"),
                onClick = {
                    if (person?.address?.postalCode.isNullOrEmpty()){
                        // The intro block fades out first, and the forms are only shown from the
                        // end callback, so the two groups never appear at the same time.
                        val fadeOut = StyleUtil.setAlphaAnimation(1.0f, 0.0f, 250)
                        val fadeIn = StyleUtil.setAlphaAnimation(0.0f, 1.0f, 500)

                        fadeOut.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {

                            }

                            // Runs once the intro has fully faded out. It swaps the intro block
                            // for the forms and relabels the second "later" button.
                            override fun onAnimationEnd(animation: Animation?) {
                                //Hide some widget
                                hideComponentsOfFirstTransition()
                                //Show others with animation
                                binding.linearDirection.visibility = View.VISIBLE
                                binding.linearDirection.startAnimation(fadeIn)
                                binding.profileResidence.residenceForm.visibility = View.VISIBLE
                                binding.profileBilling.billingForm.visibility = View.VISIBLE
                                binding.profileResidence.residenceForm.startAnimation(fadeIn)
                                binding.profileBilling.billingForm.startAnimation(fadeIn)
                                _textButton.value = localized("mobile.common.anotherTime")
                            }

                            override fun onAnimationRepeat(animation: Animation?) {

                            }

                        })

                        // Starts the chain. Nothing else changes on screen until this fade-out
                        // ends.
                        binding.firstComponent.startAnimation(fadeOut)
                    }
                    else{
                        findNavController().navigate(R.id.registerStep6Fragment)
                    }
                }
            )
        }
        // Submit button under the forms. It sends data only after checkIfAllFieldsAreFilled has
        // validated every required field.
        binding.continueResidenceButton.setContent {
            ColoredButton(
                enabled = isEnabledButton.observeAsState(false).value,
                text = localized("common.continue"),
                onClick = {
                    checkIfAllFieldsAreFilled()
                }
            )
        }

        binding.laterButton.setContent {
            ColoredOutlinedButton(
                enabled = isEnabledButton.observeAsState(false).value,
                text = localized("mobile.common.later"),
                onClick = {setLaterCall()}
            )
        }
        // Unlike the intro "later" button, its label is observed, so the text set in
        // onAnimationEnd shows up here.
        binding.laterResidenceButton.setContent {
            val isEnabled = isEnabledButton.observeAsState(false)
            val text = textButton.observeAsState(localized("mobile.common.later"))
            ColoredOutlinedButton(
                enabled = isEnabled.value,
                text = text.value,
                onClick = {setLaterCall()}
            )
        }
    }

    /**
     * Hints come from getTranslationIfExists, while setI18NBillingData uses localized for the
     * person-type texts.
     */
    private fun setI18NResidenceData() {
        binding.profileResidence.residenceTitle.setText(getTranslationIfExists("forms.address.residenceAddress"))
        binding.profileBilling.billingTitle.setText(getTranslationIfExists("forms.address.billingAddress"))
        binding.profileResidence.residenceAddressTextInput.hint = getTranslationIfExists("forms.address.address")
        binding.profileResidence.residenceSecondAddressTextInput.hint = getTranslationIfExists("forms.address.additionalAddressInfo")
        binding.profileResidence.residenceCountryTextInput.hint = getTranslationIfExists("forms.address.country")
        binding.profileResidence.residenceCityTextInput.hint = getTranslationIfExists("forms.address.city")
        binding.profileResidence.residenceLocalityTextInput.hint = getTranslationIfExists("forms.address.locality")
        binding.profileResidence.residencePostalCodeTextInput.hint = getTranslationIfExists("forms.address.postalCode")
    }

    /**
     * The name and CIF hints set here are generic. The person-type listener replaces them once a
     * type is chosen.
     */
    private fun setI18NBillingData() {
        binding.profileBilling.billingTitle.setText(getTranslationIfExists("forms.address.billingAddress"))
        binding.profileBilling.billingAddressTextInput.hint = getTranslationIfExists("forms.address.address")
        binding.profileBilling.billingSecondAddressTextInput.hint = getTranslationIfExists("forms.address.additionalAddressInfo")
        binding.profileBilling.billingCountryTextInput.hint = getTranslationIfExists("forms.address.country")
        binding.profileBilling.billingLocalityTextInput.hint = getTranslationIfExists("forms.address.locality")
        binding.profileBilling.billingCityTextInput.hint = getTranslationIfExists("forms.address.city")
        binding.profileBilling.billingPostalCodeTextInput.hint = getTranslationIfExists("forms.address.postalCode")
        binding.profileBilling.billingNameTextInput.hint = getTranslationIfExists("forms.nameOrBusinessName")
        binding.profileBilling.billingCifTextInput.hint = getTranslationIfExists("forms.cifNif")
        binding.profileBilling.billingCheckboxResidenceData.text = getTranslationIfExists("forms.address.useResidenceAddress")
        binding.profileBilling.personRadioButton.text = localized("naturalPerson")
        binding.profileBilling.companyRadioButton.text = localized("mobile.common.business")
        binding.profileBilling.billingSurnameTextInput.hint = localized("common.surnames")
    }

    private fun setUseResidenceAddressCheckboxChangeListener() {
        // Checked means billing reuses the residence address, so the billing inputs are hidden and
        // emptied. Unchecked brings back the type selector, and the form itself only returns if a
        // type was already picked.
        binding.profileBilling.billingCheckboxResidenceData.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                //Hide billing address fields
                hideBillingAdressFields()
                //Clear billing address fields
                clearTextBillingAddressFields()
                //Hide type person
                binding.profileBilling.personTypeRadioGroup.visibility = View.GONE
            } else {
                //Show type person
                showTypusPerson()
                //If checkbox person is selected
                if (addressTypeSelected) showBillingAddressFields()
            }
        }

        // Switching type empties name, surname and CIF so a value typed for one type does not
        // carry over to the other. Natural persons get the surname field, while companies have it
        // hidden and the name relabelled as business name.
        binding.profileBilling.personTypeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            val isNaturalPerson = checkedId == binding.profileBilling.personRadioButton.id
            binding.profileBilling.billingName.setText("")
            binding.profileBilling.billingSurname.setText("")
            binding.profileBilling.billingCif.setText("")
            if (isNaturalPerson) {
                binding.profileBilling.billingNameTextInput.hint = localized("common.name")
                binding.profileBilling.billingCifTextInput.hint = localized("forms.nif")
                binding.profileBilling.billingSurnameTextInput.visibility = View.VISIBLE
            } else {
                binding.profileBilling.billingNameTextInput.hint = localized("forms.address.businessName")
                binding.profileBilling.billingCifTextInput.hint = localized("forms.cif")
                binding.profileBilling.billingSurnameTextInput.visibility = View.GONE
            }
            addressTypeSelected = true
            showBillingAddressFields()
        }
    }

    /**
     * Makes the intro block visible and fades it in from full transparency.
     */
    private fun setAnimations() {
        binding.firstComponent.visibility = View.VISIBLE
        binding.messageDocumentScroll.visibility = View.VISIBLE
        binding.imageDocument.visibility = View.VISIBLE
        binding.linearButtons.visibility = View.VISIBLE
        val fadeAnim = StyleUtil.setAlphaAnimation(0.0f, 1.0f, 500)
        binding.firstComponent.startAnimation(fadeAnim)
    }

    private fun setOnClickListeners() {
        residenceClickListeners()
        billingClickListeners()
    }

    private fun billingClickListeners() {
        // The billing country picker always opens. The province and locality pickers open only
        // when the billing country is "ES"; otherwise those fields are typed directly.
        binding.profileBilling.billingCountry.setOnClickListener {
            billingCountryContract.launch(ItemToSearch(0, ""))
        }
        binding.profileBilling.billingCity.setOnClickListener {
            if (bBillingSpain) billingProvinceContract.launch(ItemToSearch(1, ""))
        }
        binding.profileBilling.billingLocality.setOnClickListener {
            // Passes the province position saved by setProvinceBilling so the locality search is
            // tied to that province.
            if (bBillingSpain) billingCityContract.launch(ItemToSearch(2, positionCityBilling))
        }
    }

    private fun residenceClickListeners() {
        // Same scheme as the billing listeners, but using the residence flag and the residence
        // province position.
        binding.profileResidence.residenceCountry.setOnClickListener {
            residenceCountryContract.launch(ItemToSearch(0, ""))
        }
        binding.profileResidence.residenceCity.setOnClickListener {
            if (bResidenceSpain) residenceProvinceContract.launch(ItemToSearch(1, ""))
        }
        binding.profileResidence.residenceLocality.setOnClickListener {
            if (bResidenceSpain) residenceCityContract.launch(ItemToSearch(2, positionCityResidence))
        }
    }

    //
    // Show Views methods
    //
    private fun showTypusPerson() {
        binding.profileBilling.personTypeRadioGroup.visibility = View.VISIBLE
    }

    private fun showBillingAddressFields() {
        binding.profileBilling.billingFormData.visibility = View.VISIBLE
    }

    //
    // Clear Views methods
    //

    private fun clearTextBillingAddressFields() {
        // Setting null empties each input. The surname field is left as it is.
        binding.profileBilling.billingName.setText(null)
        binding.profileBilling.billingCif.setText(null)
        binding.profileBilling.billingAddress.setText(null)
        binding.profileBilling.billingSecondAddress.setText(null)
        binding.profileBilling.billingCountry.setText(null)
        binding.profileBilling.billingCity.setText(null)
        binding.profileBilling.billingLocality.setText(null)
        binding.profileBilling.billingPostalCode.setText(null)
    }

    //
    // Hide Views methods
    //
    private fun hideBillingAdressFields() {
        binding.profileBilling.billingFormData.visibility = View.GONE
    }

    /**
     * Returns the residence province and locality fields to typed input. Clearing the flag also
     * stops clicks on them from launching the search screens.
     */
    private fun hideResidenceFieldsClickable() {
        bResidenceSpain = false
        binding.profileResidence.residenceCity.isFocusable = true
        binding.profileResidence.residenceCity.isFocusableInTouchMode = true
        binding.profileResidence.residenceLocality.isFocusable = true
        binding.profileResidence.residenceLocality.isFocusableInTouchMode = true
    }

    /**
     * Billing counterpart of hideResidenceFieldsClickable.
     */
    private fun hideBillingFieldsClickable() {
        bBillingSpain = false
        binding.profileBilling.billingCity.isFocusable = true
        binding.profileBilling.billingCity.isFocusableInTouchMode = true
        binding.profileBilling.billingLocality.isFocusable = true
        binding.profileBilling.billingLocality.isFocusableInTouchMode = true
    }


    /**
     * Called when the intro fade-out ends, so the faded views are removed from the layout instead
     * of staying as invisible space.
     */
    internal fun hideComponentsOfFirstTransition() {
        binding.firstComponent.visibility = View.GONE
        binding.messageDocumentScroll.visibility = View.GONE
        binding.imageDocument.visibility = View.GONE
        binding.linearButtons.visibility = View.GONE
    }

    //
    // SET & CLEAR methods
    //
    private val residenceCountryContract = registerForActivityResult(SearchItemActivity.Contract()) { result ->
        if (result.success) setCountryResidence(result)
    }

    /**
     * Contracts are registered as property initializers, that is while the fragment is
     * constructed, which registerForActivityResult requires. A result without success, such as a
     * cancelled search, changes nothing.
     */
    private val residenceProvinceContract = registerForActivityResult(SearchItemActivity.Contract()) { result ->
        if (result.success) setProvinceResidence(result)
    }

    private val residenceCityContract = registerForActivityResult(SearchItemActivity.Contract()) { result ->
        if (result.success) setCityResidence(result)
    }

    private val billingCountryContract = registerForActivityResult(SearchItemActivity.Contract()) { result ->
        if (result.success) setCountryBilling(result)
    }

    private val billingProvinceContract = registerForActivityResult(SearchItemActivity.Contract()) { result ->
        if (result.success) setProvinceBilling(result)
    }

    private val billingCityContract = registerForActivityResult(SearchItemActivity.Contract()) { result ->
        if (result.success) setCityBilling(result)
    }

    /**
     * Example: picking "ES" sets the Spain flag and relabels the city input as province; picking
     * "FR" afterwards clears the flag through hideResidenceFieldsClickable. In both cases the
     * province and locality are emptied, because they belonged to the previous country.
     */
    private fun setCountryResidence(result: DataSearchItem) {
        if (result.code == "ES") {
            showResidenceFieldsClickable()
            binding.profileResidence.residenceCityTextInput.hint = localized("forms.address.province")
        }else
            hideResidenceFieldsClickable()

        countryCodeSelected = result.code
        // The billing code is overwritten here too, so with the checkbox unchecked and no billing
        // country picked, the billing address carries the residence code.
        countryCodeBillingSelected = countryCodeSelected
        binding.profileResidence.residenceCountry.setText(result.item)

        clearResidenceCity()
        clearResidenceProvince()
    }

    /**
     * Same as setCountryResidence but only for billing state. The residence country code is never
     * touched here.
     */
    private fun setCountryBilling(result: DataSearchItem) {
        if (result.code == "ES") {
            showBillingFieldsClickable()
            binding.profileBilling.billingCityTextInput.hint = localized("forms.address.province")
        }else
            hideBillingFieldsClickable()

        countryCodeBillingSelected = result.code
        binding.profileBilling.billingCountry.setText(result.item)

        clearBillingProvince()
        clearBillingCity()
    }

    private fun setProvinceResidence(result: DataSearchItem) {
        // The stored position feeds the next locality search. The locality is emptied because it
        // may belong to the previously chosen province.
        positionCityResidence = result.position
        binding.profileResidence.residenceCity.setText(result.item)
        clearResidenceCity()
    }

    private fun setProvinceBilling(result: DataSearchItem) {
        positionCityBilling = result.position
        binding.profileBilling.billingCity.setText(result.item)
        clearBillingCity()
    }

    private fun setCityResidence(result: DataSearchItem) {
        binding.profileResidence.residenceLocality.setText(result.item)
    }

    private fun setCityBilling(result: DataSearchItem) {
        binding.profileBilling.billingLocality.setText(result.item)
    }

    /**
     * Field naming differs from content: residenceCity holds the province and residenceLocality
     * holds the city or locality, so "province" clears residenceCity and "city" clears
     * residenceLocality.
     */
    private fun clearResidenceProvince() {
        binding.profileResidence.residenceCity.setText("")
    }

    private fun clearResidenceCity() {
        binding.profileResidence.residenceLocality.setText("")
    }

    private fun clearBillingProvince() {
        binding.profileBilling.billingCity.setText("")
    }

    private fun clearBillingCity() {
        binding.profileBilling.billingLocality.setText("")
    }

    /**
     * With touch focus and long-click removed, a tap runs the click listener and opens the picker
     * instead of the keyboard, so these fields are filled only from search results.
     */
    private fun showResidenceFieldsClickable() {
        bResidenceSpain = true
        binding.profileResidence.residenceCity.isFocusableInTouchMode = false
        binding.profileResidence.residenceCity.isLongClickable = false
        binding.profileResidence.residenceLocality.isFocusableInTouchMode = false
        binding.profileResidence.residenceLocality.isLongClickable = false
    }

    /**
     * Billing counterpart of showResidenceFieldsClickable.
     */
    private fun showBillingFieldsClickable() {
        bBillingSpain = true
        binding.profileBilling.billingCity.isFocusableInTouchMode = false
        binding.profileBilling.billingCity.isLongClickable = false
        binding.profileBilling.billingLocality.isFocusableInTouchMode = false
        binding.profileBilling.billingLocality.isLongClickable = false
    }

    private fun getUserId() {
        // Observed with the view lifecycle, so updates stop when the view is destroyed. A success
        // with a null value keeps the current person, and any non-success result clears it.
        registerViewModel.getPersonByUsername().observe(viewLifecycleOwner) { result ->
            when(result) {
                is ResultWrapper.Success -> {
                    result.value?.let {
                        person = result.value
                    }
                }
                else -> person = null
            }
        }
    }

    /**
     * On failure an error alert is shown using the message key, and nothing is sent.
     */
    internal fun checkIfAllFieldsAreFilled() {
        if (dataAreFilled()) createRegisterUserAddress()
        else {
            FeedbackUtil.createErrorAlert(requireContext(), "errors.completeAllFields", true)
        }
    }

    /**
     * Field texts are read at submit time. Country codes come from the saved selection state, not
     * from the visible country text.
     */
    private fun createRegisterUserAddress() {
        val residenceAddress = binding.profileResidence.residenceAddress.text.toString()
        val residenceSecondAddress = binding.profileResidence.residenceSecondAddress.text.toString()
        val residenceCountry = binding.profileResidence.residenceCountry.text.toString()
        val residenceCountryCode = countryCodeSelected
        val residenceCity = binding.profileResidence.residenceCity.text.toString()
        val residenceLocality = binding.profileResidence.residenceLocality.text.toString()
        val residencePostalCode = binding.profileResidence.residencePostalCode.text.toString()


        val residenceData = Address(
            city = residenceCity,
            country = residenceCountry,
            countryCode = residenceCountryCode,
            locality = residenceLocality,
            postalCode = residencePostalCode,
            direction = residenceAddress,
            directionAdditionalInfo = residenceSecondAddress
        )

        // Three cases: a separate natural-person address (company false, with surnames), a
        // separate company address (company true, no surnames), or a copy of the residence fields
        // with no name or document, leaving company at its BillingAddress default.
        val billingData =
            if (!binding.profileBilling.billingCheckboxResidenceData.isChecked) {
                // Whenever the natural-person radio is not checked, the company branch is taken.
                if (binding.profileBilling.personRadioButton.isChecked){
                    val name = binding.profileBilling.billingName.text.toString()
                    val surname = binding.profileBilling.billingSurname.text.toString()
                    val cif = binding.profileBilling.billingCif.text.toString()
                    val address = binding.profileBilling.billingAddress.text.toString()
                    val secondAddress = binding.profileBilling.billingSecondAddress.text.toString()
                    val country = binding.profileBilling.billingCountry.text.toString()
                    val countryCode = countryCodeBillingSelected
                    val city = binding.profileBilling.billingCity.text.toString()
                    val locality = binding.profileBilling.billingLocality.text.toString()
                    val postalCode = binding.profileBilling.billingPostalCode.text.toString()
                    BillingAddress(
                        documentIdentity = cif,
                        businessName = name,
                        businessSurnames = surname,
                        locality = locality,
                        city = city,
                        countryCode = countryCode,
                        country = country,
                        postalCode = postalCode,
                        direction = address,
                        directionAdditionalInfo = secondAddress,
                        company = false,
                    )
                } else{
                    val businessName = binding.profileBilling.billingName.text.toString()
                    val cif = binding.profileBilling.billingCif.text.toString()
                    val address = binding.profileBilling.billingAddress.text.toString()
                    val secondAddress = binding.profileBilling.billingSecondAddress.text.toString()
                    val country = binding.profileBilling.billingCountry.text.toString()
                    val countryCode = countryCodeBillingSelected
                    val city = binding.profileBilling.billingCity.text.toString()
                    val locality = binding.profileBilling.billingLocality.text.toString()
                    val postalCode = binding.profileBilling.billingPostalCode.text.toString()
                    BillingAddress(
                        documentIdentity = cif,
                        businessName = businessName,
                        locality = locality,
                        city = city,
                        countryCode = countryCode,
                        country = country,
                        postalCode = postalCode,
                        direction = address,
                        directionAdditionalInfo = secondAddress,
                        company = true,
                    )
                }
            } else {
                // Copies the residence inputs and the residence country code into the billing
                // address.
                val address = binding.profileResidence.residenceAddress.text.toString()
                val secondAddress = binding.profileResidence.residenceSecondAddress.text.toString()
                val country = binding.profileResidence.residenceCountry.text.toString()
                val countryCode = countryCodeSelected
                val city = binding.profileResidence.residenceCity.text.toString()
                val locality = binding.profileResidence.residenceLocality.text.toString()
                val postalCode = binding.profileResidence.residencePostalCode.text.toString()
                BillingAddress(
                    locality = locality,
                    city = city,
                    countryCode = countryCode,
                    country = country,
                    postalCode = postalCode,
                    direction = address,
                    directionAdditionalInfo = secondAddress
                )
            }
        // checkBilling records whether billing reuses the residence address.
        val registerUserAddress = RegisterUserAddress(
            address = residenceData,
            billAddress = billingData,
            checkBilling = binding.profileBilling.billingCheckboxResidenceData.isChecked
        )
        setRegisterUserAddress(registerUserAddress)
    }

    private fun setRegisterUserAddress(registerUserAddress: RegisterUserAddress) {

        // A new progress dialog and a new observation are created on each submit.
        val progress = ProgressDialogFragment.newInstance()
        registerViewModel.setRegisterUserAddress(registerUserAddress).observe(viewLifecycleOwner) { result ->
            when (result) {
                is ResultWrapper.Loading -> {
                    // Buttons are disabled while the request runs, so a second submit cannot start
                    // in parallel.
                    _isEnabledButton.value = false
                    progress.showNotCancelable(
                        parentFragmentManager,
                        "ProgressDialogFragment"
                    )
                }

                is ResultWrapper.Success -> {
                    progress.dismiss()
                    // On success the buttons stay disabled because the screen is being left.
                    findNavController().navigate(R.id.registerStep6Fragment)
                }

                is ResultWrapper.Error -> {
                    // Buttons are enabled again after an error so the user can correct the data
                    // and retry.
                    _isEnabledButton.value = true
                    progress.dismiss()
                    FeedbackUtil.showErrorDialogWithMessage(result, result.error.toString(), requireContext())
                }
            }
        }
    }

    /**
     * Confirms documentation without saving an address. Loading, success and error are handled the
     * same way as in setRegisterUserAddress.
     */
    internal fun setLaterCall(){
        val progress = ProgressDialogFragment.newInstance()
        registerViewModel.confirmDocumentation().observe(viewLifecycleOwner){ result ->
            when(result) {
                is ResultWrapper.Loading -> {
                    _isEnabledButton.value = false
                    progress.showNotCancelable(
                        parentFragmentManager,
                        "ProgressDialogFragment"
                    )
                }

                is ResultWrapper.Success -> {
                    progress.dismiss()
                    _isEnabledButton.value = true
                    val intent = Intent(requireContext(), MainActivity::class.java).apply {
                        // Together these flags start MainActivity in a fresh task and clear the
                        // current one, so the back button cannot return to registration.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(intent)
                }

                is ResultWrapper.Error -> {
                    progress.dismiss()
                    _isEnabledButton.value = true
                    FeedbackUtil.showErrorDialogWithMessage(result, result.error.toString(), requireContext())
                }

            }
        }
    }


    /**
     * The non-short-circuit "and" runs validateField on every residence field even after one
     * fails, so each field and its input layout is checked in one pass.
     */
    private fun dataAreFilled(): Boolean {
        val residenceData =
            (StyleUtil.validateField(
                binding.profileResidence.residenceAddress, binding.profileResidence.residenceAddressTextInput
            )
                    and
                    StyleUtil.validateField(
                        binding.profileResidence.residenceCountry, binding.profileResidence.residenceCountryTextInput
                    )
                    and
                    StyleUtil.validateField(
                        binding.profileResidence.residenceCity, binding.profileResidence.residenceCityTextInput
                    )
                    and
                    StyleUtil.validateField(
                        binding.profileResidence.residenceLocality, binding.profileResidence.residenceLocalityTextInput
                    )
                    and
                    StyleUtil.validateField(
                        binding.profileResidence.residencePostalCode, binding.profileResidence.residencePostalCodeTextInput
                    )
                    )


        var billingData = false

        // Each billing check is stored in its own value before they are combined, so all of them
        // run before the result is computed.
        if (!binding.profileBilling.billingCheckboxResidenceData.isChecked){
            val nameValid = StyleUtil.validateField(
                binding.profileBilling.billingName, binding.profileBilling.billingNameTextInput
            )
            val surnameValid = StyleUtil.validateField(
                binding.profileBilling.billingSurname, binding.profileBilling.billingSurnameTextInput
            )
            val cifValid = StyleUtil.validateField(
                binding.profileBilling.billingCif, binding.profileBilling.billingCifTextInput
            )
            val addressValid = StyleUtil.validateField(
                binding.profileBilling.billingAddress, binding.profileBilling.billingAddressTextInput
            )
            val localityValid = StyleUtil.validateField(
                binding.profileBilling.billingLocality, binding.profileBilling.billingLocalityTextInput
            )
            val countryValid = StyleUtil.validateField(
                binding.profileBilling.billingCountry, binding.profileBilling.billingCountryTextInput
            )
            val cityValid = StyleUtil.validateField(
                binding.profileBilling.billingCity, binding.profileBilling.billingCityTextInput
            )
            val postalCodeValid = StyleUtil.validateField(
                binding.profileBilling.billingPostalCode, binding.profileBilling.billingPostalCodeTextInput
            )
            billingData =
                // General
                nameValid && cifValid && addressValid && localityValid && countryValid && cityValid && postalCodeValid &&
                        // Particular: surname is only required for natural persons
                        (binding.profileBilling.companyRadioButton.isChecked || surnameValid)

        }else billingData = true

        // Example: a company with an empty surname passes the billing check because the company
        // radio is checked, but it still fails overall if the residence postal code is empty.
        return residenceData && billingData
    }

}
