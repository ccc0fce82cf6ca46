/*
 * Shows and edits the signed-in user's residence and billing addresses, taking the person from an
 * activity-scoped view model and writing the edited person back through it. When the person
 * arrives, the fragment either fills both forms or shows a "no address" panel whose button reveals
 * empty forms. Text watchers compare each field with the stored person and show the save bar once
 * a value differs. Country, province and city are chosen through a search activity, and code "ES"
 * switches province and city to pick-only fields. Saving validates every field, rebuilds the
 * address objects into the same person object and reports the result in a dialog.
 */
package com.melledor.core.ui.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.melledor.core.R
import com.melledor.core.databinding.ProfileMainFragmentBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.Address
import com.melledor.core.models.BillingAddress
import com.melledor.core.models.Person
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.melledor.core.ui.register.DataSearchItem
import com.melledor.core.ui.register.ItemToSearch
import com.melledor.core.ui.register.SearchItemActivity
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.utils.StyleUtil
import com.melledor.core.viewmodel.profile.UserProfileViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Keeps its whole editing state in the fields below, and the callbacks for watchers, listeners and
 * search results read and write that state in the order the user acts.
 */
class ProfileMainFragment : Fragment() {

    /**
     * Set in onCreateView; the non-null getter below throws if it is read before then.
     */
    private var _binding: ProfileMainFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * The object the view model delivered; prepareUserToEdit writes the edited addresses straight
     * into it before saving.
     */
    private var person: Person? = null
    /**
     * True when the billing form may be shown, meaning the stored person bills separately or a
     * person/company radio button has been picked.
     */
    private var addressTypeSelected = false
    /**
     * Only while this is true do taps on the residence city and locality fields open the search
     * screen.
     */
    private var bResidenceSpain = false
    private var bBillingSpain = false

    /**
     * Shared with the host activity, so other fragments of that activity see the same person data.
     */
    internal val userProfileViewModel: UserProfileViewModel by activityViewModel()

    /**
     * Residence country code from the last search pick; also copied into the billing code on each
     * residence pick.
     */
    private var countryCodeSelected: String = ""
    private var countryCodeBillingSelected: String = ""

    /**
     * Text watchers show the save bar only after this is true, so edits made while the forms are
     * hidden do not offer saving.
     */
    private var isAddressComponentShowed = false

    /**
     * Search position of the picked province, sent to the city search; stays "-1" until a province
     * is picked.
     */
    private var positionCityResidence: String = "-1"
    private var positionCityBilling: String = "-1"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment manager adds the returned root itself.
        _binding = ProfileMainFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInitConfiguration()
    }

    /**
     * LiveData sends values to a lifecycle observer only once the view is started, so getUser's
     * callback runs after the later steps have attached every listener and watcher.
     */
    private fun setInitConfiguration() {
        getUser()
        setI18N()
        residenceClickListeners()
        billingClickListeners()
        updateCheckBox()
        textObserver()
        setInitView()
        setComposeView()
    }

    /**
     * Hides the save bar and sets the scroll view's bottom margin to 24 raw pixels; it runs again
     * after a successful save to return to this state.
     */
    private fun setInitView() {
        binding.saveButtonLinearLayout.visibility = GONE
        val params = binding.scrollView.layoutParams as FrameLayout.LayoutParams
        params.setMargins(0, 0, 0, 24)
        binding.scrollView.layoutParams = params
    }

    /**
     * Plays the caller's animation on the three views of the empty-address panel.
     */
    internal fun setNoInfoResidenceAnimation(animation: AlphaAnimation) {
        binding.profileResidenceNoInfoImageView.startAnimation(animation)
        binding.profileResidenceNoInfoTitle.startAnimation(animation)
        binding.profileResidenceNoInfoButton.startAnimation(animation)
    }

    /**
     * Both buttons are Compose content placed inside the view-based layout.
     */
    private fun setComposeView() {
        binding.profileSaveChanges.setContent {
            ColoredButton(
                text = localized("common.save"),
                onClick = { saveInfoUser() }
            )
        }

        // Hides the empty panel and opens blank forms; the save bar stays hidden until a field is
        // edited.
        binding.profileResidenceNoInfoButton.setContent {
            ColoredButton(
                text = localized("mobile.register.introduceAddress"),
                onClick = {
                    hideNoInfoProfile()
                    showResidenceAndBillingForms()
                }
            )
        }
    }

    /**
     * Sets labels and hints from localized keys instead of the layout's own text.
     */
    private fun setI18N() {
        setResidenceTranslations()
        setBillingTranslations()
        setInfoTranslations()
    }

    private fun setInfoTranslations() {
        binding.profileResidenceNoInfoTitle.text = localized("mobile.commonErrors.noDirectionAdded")
    }

    private fun setBillingTranslations() {
        binding.profileBilling.billingAddressTextInput.hint = localized("forms.address.address")
        binding.profileBilling.billingSecondAddressTextInput.hint = localized("forms.address.additionalAddressInfo")
        binding.profileBilling.billingCountryTextInput.hint = localized("forms.address.country")
        binding.profileBilling.billingLocality.hint = localized("forms.address.locality")
        binding.profileBilling.billingCity.hint = localized("forms.address.city")

        binding.profileBilling.billingPostalCodeTextInput.hint = localized("forms.address.postalCode")

        binding.profileBilling.billingNameTextInput.hint = localized("forms.nameOrBusinessName")
        binding.profileBilling.billingCifTextInput.hint = localized("forms.cifNif")
        binding.profileBilling.billingCheckboxResidenceData.text = localized("forms.address.useResidenceAddress")

        binding.profileBilling.personRadioButton.text = localized("naturalPerson")
        binding.profileBilling.companyRadioButton.text = localized("mobile.common.business")
        binding.profileBilling.billingSurnameTextInput.hint = localized("common.surnames")
    }

    /**
     * Also sets the billing title, because the billing section reuses it.
     */
    private fun setResidenceTranslations() {
        binding.profileResidence.residenceTitle.text = localized("forms.address.residenceAddress")
        binding.profileBilling.billingTitle.text = localized("forms.address.billingAddress")
        binding.profileResidence.residenceAddressTextInput.hint = localized("forms.address.address")
        binding.profileResidence.residenceSecondAddressTextInput.hint = localized("forms.address.additionalAddressInfo")
        binding.profileResidence.residenceCountryTextInput.hint = localized("forms.address.country")
        binding.profileResidence.residenceCityTextInput.hint = localized("forms.address.city")
        binding.profileResidence.residenceLocalityTextInput.hint = localized("forms.address.locality")
        binding.profileResidence.residencePostalCodeTextInput.hint = localized("forms.address.postalCode")
    }

    /**
     * Each watcher added here runs on every text change, including setText calls made by this
     * fragment.
     */
    private fun textObserver() {
        residenceTextObserver()
        billingTextObserver()
        binding.saveButtonLinearLayout.visibility = GONE
    }

    /**
     * Each watcher follows one pattern: read the field, compare it with the matching stored
     * billing value, and show the save bar only if they differ and the forms are showing.
     */
    private fun billingTextObserver() {

        binding.profileBilling.billingCif.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val result = binding.profileBilling.billingCif.text.toString()
                // When person or its billing address is null, the stored side is null and never
                // equals a string, so any edit counts as a change.
                if (result != person?.billAddress?.documentIdentity) {
                    if (isAddressComponentShowed) {
                        binding.saveButtonLinearLayout.visibility = VISIBLE
                        setMarginToScrollView()
                    }
                }
            }
        })

        // Watches the name field against the stored business name.
        binding.profileBilling.billingName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val result = binding.profileBilling.billingName.text.toString()
                if (result != person?.billAddress?.businessName) {
                    if (isAddressComponentShowed) {
                        binding.saveButtonLinearLayout.visibility = VISIBLE
                        setMarginToScrollView()
                    }
                }
            }
        })

        // Watches the address line against the stored direction.
        binding.profileBilling.billingAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val result = binding.profileBilling.billingAddress.text.toString()
                if (result != person?.billAddress?.direction) {
                    if (isAddressComponentShowed) {
                        binding.saveButtonLinearLayout.visibility = VISIBLE
                        setMarginToScrollView()
                    }
                }
            }
        })

        // Watches the extra address line against the stored additional info.
        binding.profileBilling.billingSecondAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val result = binding.profileBilling.billingSecondAddress.text.toString()
                if (result != person?.billAddress?.directionAdditionalInfo) {
                    if (isAddressComponentShowed) {
                        binding.saveButtonLinearLayout.visibility = VISIBLE
                        setMarginToScrollView()
                    }
                }
            }
        })

        // Watches the country field against the stored country name, not its code.
        binding.profileBilling.billingCountry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val result = binding.profileBilling.billingCountry.text.toString()
                if (result != person?.billAddress?.country) {
                    if (isAddressComponentShowed) {
                        binding.saveButtonLinearLayout.visibility = VISIBLE
                        setMarginToScrollView()
                    }
                }
            }
        })

        // Watches the locality field against the stored billing locality.
        binding.profileBilling.billingLocality.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val result = binding.profileBilling.billingLocality.text.toString()
                if (result != person?.billAddress?.locality) {
                    if (isAddressComponentShowed) {
                        binding.saveButtonLinearLayout.visibility = VISIBLE
                        setMarginToScrollView()
                    }
                }
            }
        })

        // Watches the city field, which holds the province for code "ES", against the stored
        // billing city.
        binding.profileBilling.billingCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val result = binding.profileBilling.billingCity.text.toString()
                if (result != person?.billAddress?.city) {
                    if (isAddressComponentShowed) {
                        binding.saveButtonLinearLayout.visibility = VISIBLE
                        setMarginToScrollView()
                    }
                }
            }
        })

        // Watches the postal code against the stored billing postal code.
        binding.profileBilling.billingPostalCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val result = binding.profileBilling.billingPostalCode.text.toString()
                if (result != person?.billAddress?.postalCode) {
                    if (isAddressComponentShowed) {
                        binding.saveButtonLinearLayout.visibility = VISIBLE
                        setMarginToScrollView()
                    }
                }
            }
        })
    }

    /**
     * Same check as for billing, but against person.address; the surname field is not watched in
     * either form.
     */
    private fun residenceTextObserver() {
        binding.profileResidence.residenceAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val result = binding.profileResidence.residenceAddress.text.toString()
                // When setResidenceData copies the same stored value into the field, the
                // comparison is equal and the save bar stays hidden.
                if (result != person?.address?.direction) {
                    if (isAddressComponentShowed) {
                        binding.saveButtonLinearLayout.visibility = VISIBLE
                        setMarginToScrollView()
                    }
                }
            }
        })

        // Watches the extra address line against the stored residence additional info.
        binding.profileResidence.residenceSecondAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val result = binding.profileResidence.residenceSecondAddress.text.toString()
                if (result != person?.address?.directionAdditionalInfo) {
                    if (isAddressComponentShowed) {
                        binding.saveButtonLinearLayout.visibility = VISIBLE
                        setMarginToScrollView()
                    }
                }
            }
        })

        // Watches the residence country name.
        binding.profileResidence.residenceCountry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val result = binding.profileResidence.residenceCountry.text.toString()
                if (result != person?.address?.country) {
                    if (isAddressComponentShowed) {
                        binding.saveButtonLinearLayout.visibility = VISIBLE
                        setMarginToScrollView()
                    }
                }
            }
        })

        // Watches the residence locality.
        binding.profileResidence.residenceLocality.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val result = binding.profileResidence.residenceLocality.text.toString()
                if (result != person?.address?.locality) {
                    if (isAddressComponentShowed) {
                        binding.saveButtonLinearLayout.visibility = VISIBLE
                        setMarginToScrollView()
                    }
                }
            }
        })

        // Watches the residence city, which holds the province for code "ES".
        binding.profileResidence.residenceCity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val result = binding.profileResidence.residenceCity.text.toString()
                if (result != person?.address?.city) {
                    if (isAddressComponentShowed) {
                        binding.saveButtonLinearLayout.visibility = VISIBLE
                        setMarginToScrollView()
                    }
                }
            }
        })

        // Watches the residence postal code.
        binding.profileResidence.residencePostalCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val result = binding.profileResidence.residencePostalCode.text.toString()
                if (result != person?.address?.postalCode) {
                    if (isAddressComponentShowed) {
                        binding.saveButtonLinearLayout.visibility = VISIBLE
                        setMarginToScrollView()
                    }
                }
            }
        })
    }

    /**
     * Makes room at the bottom of the scroll view for the save bar by turning 110 dp into pixels;
     * at a density of 2.0 that is 220 px, while setInitView sets 24 raw pixels.
     */
    private fun setMarginToScrollView() {
        val distanceSaveButton = 110.0f
        val marginInDp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, distanceSaveButton, resources.displayMetrics)
        val params = binding.scrollView.layoutParams as FrameLayout.LayoutParams
        params.setMargins(0, 0, 0, marginInDp.toInt())
        binding.scrollView.layoutParams = params
    }

    /**
     * Reached from the empty panel's button and from showResidenceData; it sets the watcher flag
     * first so later edits can show the save bar.
     */
    internal fun showResidenceAndBillingForms() {
        // fillAfter keeps the final opacity once the half-second fade ends.
        val fadeIn = AlphaAnimation(0f, 1f).apply {
            duration = 500
            fillAfter = true
        }
        isAddressComponentShowed = true

        binding.profileResidence.residenceDividerBottom.visibility = VISIBLE
        binding.profileBilling.billingDividerBottom.visibility = VISIBLE
        binding.profileResidence.residenceTitle.visibility = VISIBLE
        binding.profileResidence.residenceForm.visibility = VISIBLE
        binding.profileBilling.billingTitle.visibility = VISIBLE
        binding.profileBilling.billingForm.visibility = VISIBLE
        // Checking the box here fires whichever checked-change listener is attached at that
        // moment.
        binding.profileBilling.billingCheckboxResidenceData.isChecked = true

        binding.profileResidence.residenceTitle.startAnimation(fadeIn)
        binding.profileResidence.residenceForm.startAnimation(fadeIn)
        binding.profileBilling.billingTitle.startAnimation(fadeIn)
        binding.profileBilling.billingFormData.startAnimation(fadeIn)
    }

    /**
     * Used only when the stored person has no residence postal code, together with
     * showNoInfoProfile.
     */
    private fun hideResidenceAndBillingForms() {
        binding.profileResidence.residenceDividerBottom.visibility = GONE
        binding.profileBilling.billingDividerBottom.visibility = GONE
        binding.profileResidence.residenceTitle.visibility = GONE
        binding.profileResidence.residenceForm.visibility = GONE
        binding.profileBilling.billingTitle.visibility = GONE
        binding.profileBilling.billingFormData.visibility = GONE
    }

    private fun showNoInfoProfile() {
        binding.profileResidenceNoInfoImageView.visibility = VISIBLE
        binding.profileResidenceNoInfoTitle.visibility = VISIBLE
        binding.profileResidenceNoInfoButton.visibility = VISIBLE
    }

    internal fun hideNoInfoProfile() {
        binding.profileResidenceNoInfoImageView.visibility = GONE
        binding.profileResidenceNoInfoTitle.visibility = GONE
        binding.profileResidenceNoInfoButton.visibility = GONE
    }

    /**
     * Returns true only if every residence field passes and billing is either the residence
     * address or fully filled.
     */
    private fun dataAreFilled(): Boolean {
        // Every field is validated, so each one can show its own error
        val residenceAddressValid = StyleUtil.validateField(binding.profileResidence.residenceAddress, binding.profileResidence.residenceAddressTextInput)
        val residenceCountryValid = StyleUtil.validateField(binding.profileResidence.residenceCountry, binding.profileResidence.residenceCountryTextInput)
        val residenceCityValid = StyleUtil.validateField(binding.profileResidence.residenceCity, binding.profileResidence.residenceCityTextInput)
        val residenceLocalityValid = StyleUtil.validateField(binding.profileResidence.residenceLocality, binding.profileResidence.residenceLocalityTextInput)
        val residencePostalCodeValid = StyleUtil.validateField(binding.profileResidence.residencePostalCode, binding.profileResidence.residencePostalCodeTextInput)

        // The second address line is never validated, so it may stay empty.
        val residenceCompleted = residenceAddressValid && residenceCountryValid && residenceCityValid &&
            residenceLocalityValid && residencePostalCodeValid

        val billingCompleted: Boolean
        // Billing fields are validated only when billing differs from residence; when the box is
        // checked they may be empty.
        if (!binding.profileBilling.billingCheckboxResidenceData.isChecked) {
            val billingNameValid = StyleUtil.validateField(binding.profileBilling.billingName, binding.profileBilling.billingNameTextInput)
            val billingSurnameValid = StyleUtil.validateField(binding.profileBilling.billingSurname, binding.profileBilling.billingSurnameTextInput)
            val billingCifValid = StyleUtil.validateField(binding.profileBilling.billingCif, binding.profileBilling.billingCifTextInput)
            val billingAddressValid = StyleUtil.validateField(binding.profileBilling.billingAddress, binding.profileBilling.billingAddressTextInput)
            val billingLocalityValid = StyleUtil.validateField(binding.profileBilling.billingLocality, binding.profileBilling.billingLocalityTextInput)
            val billingCountryValid = StyleUtil.validateField(binding.profileBilling.billingCountry, binding.profileBilling.billingCountryTextInput)
            val billingCityValid = StyleUtil.validateField(binding.profileBilling.billingCity, binding.profileBilling.billingCityTextInput)
            val billingPostalCodeValid = StyleUtil.validateField(binding.profileBilling.billingPostalCode, binding.profileBilling.billingPostalCodeTextInput)

            // Surname counts only for a natural person; with company checked and surname empty,
            // the last term is still true.
            billingCompleted = billingNameValid && billingCifValid && billingAddressValid &&
                billingLocalityValid && billingCountryValid && billingCityValid && billingPostalCodeValid &&
                (binding.profileBilling.companyRadioButton.isChecked || billingSurnameValid)
        } else {
            billingCompleted = true
        }

        return residenceCompleted && billingCompleted
    }

    /**
     * When data is missing it shows an error dialog and returns false; validateField calls above
     * have already marked each failing field.
     */
    private fun canSave(): Boolean {
        return if (!dataAreFilled()) {
            val dialogPreliminarInfo =
                MaterialAlertDialogBuilder(
                    requireContext(),
                    com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                )
                    .setTitle(" ")
                    .setIcon(R.drawable.exclamationmark_circle_fill)
                    .apply {
                        message(localized("errors.completeAllFields"))
                        positiveButton(StyleUtil.ACCEPT)
                    }
                    .create()

            dialogPreliminarInfo.show()

            false
        } else {
            true
        }
    }

    /**
     * Observes with the view's lifecycle, so updates stop when the view is destroyed and restart
     * with a new view.
     */
    private fun getUser() {
        userProfileViewModel.person.observe(viewLifecycleOwner) {
            if (it != null) {
                person = it
                // A non-null person replaces the field and fills the forms again.
                setData()
            } else {
                // The string is a localized key, the same kind that localized() takes elsewhere.
                FeedbackUtil.showErrorToastWithMessage(requireContext(), "errors.generic", true)
            }
            // The progress bar is hidden on both branches.
            binding.indeterminateBar.visibility = GONE
        }
    }

    /**
     * The first two lines need checkBilling non-null, or the !! throws.
     */
    private fun setData() {
        // Runs while updateCheckBox's listener is attached, so it sets billingFormData visibility
        // from the stored flag.
        binding.profileBilling.billingCheckboxResidenceData.isChecked = person?.checkBilling!!
        addressTypeSelected = !person?.checkBilling!!
        // A residence postal code is what decides whether the person counts as having an address:
        // null or empty shows the empty panel.
        if (!person?.address?.postalCode.isNullOrEmpty()) {
            showResidenceData()
        } else {
            hideResidenceAndBillingForms()
            showNoInfoProfile()
        }
    }

    /**
     * For code "ES" the city and locality fields become pick-only and the city field takes the
     * province hint; any other code makes them typable again.
     */
    private fun setCountryResidence(result: DataSearchItem) {
        if (result.code == "ES") {
            showResidenceFieldsClickable()
            binding.profileResidence.residenceCityTextInput.hint = localized("forms.address.province")
        } else {
            hideResidenceFieldsClickable()
        }
        countryCodeSelected = result.code
        // The billing code follows the residence pick until a billing country is picked
        // separately.
        countryCodeBillingSelected = countryCodeSelected
        binding.profileResidence.residenceCountry.setText(result.item)
        // A new country makes the earlier province and city meaningless, so both are cleared after
        // the country name is set.
        clearResidenceCity()
        clearResidenceProvince()
    }

    /**
     * Same flow as the residence pick, but only the billing code changes.
     */
    private fun setCountryBilling(result: DataSearchItem) {
        if (result.code == "ES") {
            showBillingFieldsClickable()
            binding.profileBilling.billingCityTextInput.hint = localized("forms.address.province")
        } else {
            hideBillingFieldsClickable()
        }
        countryCodeBillingSelected = result.code
        binding.profileBilling.billingCountry.setText(result.item)
        clearBillingProvince()
        clearBillingCity()
    }

    /**
     * Stores the province's position for the later city search, then clears the locality so an old
     * city does not stay under a new province.
     */
    private fun setProvinceResidence(result: DataSearchItem) {
        positionCityResidence = result.position
        binding.profileResidence.residenceCity.setText(result.item)
        clearResidenceCity()
    }

    /**
     * Billing twin of setProvinceResidence, with its own position field.
     */
    private fun setProvinceBilling(result: DataSearchItem) {
        positionCityBilling = result.position
        binding.profileBilling.billingCity.setText(result.item)
        clearBillingCity()
    }

    /**
     * The picked city goes into the locality field.
     */
    private fun setCityResidence(result: DataSearchItem) {
        binding.profileResidence.residenceLocality.setText(result.item)
    }

    private fun setCityBilling(result: DataSearchItem) {
        binding.profileBilling.billingLocality.setText(result.item)
    }

    /**
     * Clears residenceCity, which holds the province for code "ES".
     */
    private fun clearResidenceProvince() {
        binding.profileResidence.residenceCity.setText("")
    }

    /**
     * Clears residenceLocality, which holds the city.
     */
    private fun clearResidenceCity() {
        binding.profileResidence.residenceLocality.setText("")
    }

    /**
     * Clears billingCity, the billing province field.
     */
    private fun clearBillingProvince() {
        binding.profileBilling.billingCity.setText("")
    }

    /**
     * Clears billingLocality, the billing city field.
     */
    private fun clearBillingCity() {
        binding.profileBilling.billingLocality.setText("")
    }

    /**
     * Turning off touch focus and long press lets a tap reach the click listener, which opens the
     * search screen, instead of starting keyboard entry.
     */
    private fun showResidenceFieldsClickable() {
        bResidenceSpain = true
        binding.profileResidence.residenceCity.isFocusableInTouchMode = false
        binding.profileResidence.residenceCity.isLongClickable = false
        binding.profileResidence.residenceLocality.isFocusableInTouchMode = false
        binding.profileResidence.residenceLocality.isLongClickable = false
    }

    /**
     * Restores focus so the city and locality can be typed for countries other than "ES"; the flag
     * it clears also stops the search launch.
     */
    private fun hideResidenceFieldsClickable() {
        bResidenceSpain = false
        binding.profileResidence.residenceCity.isFocusable = true
        binding.profileResidence.residenceCity.isFocusableInTouchMode = true
        binding.profileResidence.residenceLocality.isFocusable = true
        binding.profileResidence.residenceLocality.isFocusableInTouchMode = true
    }

    /**
     * Billing twin of showResidenceFieldsClickable.
     */
    private fun showBillingFieldsClickable() {
        bBillingSpain = true
        binding.profileBilling.billingCity.isFocusableInTouchMode = false
        binding.profileBilling.billingCity.isLongClickable = false
        binding.profileBilling.billingLocality.isFocusableInTouchMode = false
        binding.profileBilling.billingLocality.isLongClickable = false
    }

    /**
     * Billing twin of hideResidenceFieldsClickable.
     */
    private fun hideBillingFieldsClickable() {
        bBillingSpain = false
        binding.profileBilling.billingCity.isFocusable = true
        binding.profileBilling.billingCity.isFocusableInTouchMode = true
        binding.profileBilling.billingLocality.isFocusable = true
        binding.profileBilling.billingLocality.isFocusableInTouchMode = true
    }

    /**
     * Runs from showResidenceData; a checkbox keeps one listener, so this one replaces the
     * listener set in updateCheckBox.
     */
    private fun changeResidenceCheckboxListener() {
        binding.profileBilling.billingCheckboxResidenceData.setOnCheckedChangeListener { _, isChecked ->
            if (person == null || isChecked != person!!.checkBilling) {
                binding.saveButtonLinearLayout.visibility = VISIBLE
                setMarginToScrollView()
            }
            if (isChecked) {
                binding.profileBilling.billingFormData.visibility = GONE
                binding.profileBilling.personTypeRadioGroup.visibility = GONE
            } else {
                binding.profileBilling.personTypeRadioGroup.visibility = VISIBLE
                // Unchecking shows the form only after a person type is known; before that the
                // user sees only the radio group.
                if (addressTypeSelected) {
                    binding.profileBilling.billingFormData.visibility = VISIBLE
                }
            }
        }
        // Switching type clears name, surname and document, because each type labels and validates
        // them differently.
        binding.profileBilling.personTypeRadioGroup.setOnCheckedChangeListener { _, checkedID ->
            val sujetoSelected = binding.profileBilling.personRadioButton.id == checkedID// Seleccionado false = company
            // These setText calls fire the name and document watchers, which can show the save
            // bar.
            binding.profileBilling.billingName.setText("")
            binding.profileBilling.billingSurname.setText("")
            binding.profileBilling.billingCif.setText("")
            if (sujetoSelected) {
                binding.profileBilling.billingNameTextInput.hint = localized("common.name")
                binding.profileBilling.billingCifTextInput.hint = localized("forms.nif")
                binding.profileBilling.billingSurnameTextInput.visibility = VISIBLE
            } else {
                binding.profileBilling.billingNameTextInput.hint = localized("forms.address.businessName")
                binding.profileBilling.billingCifTextInput.hint = localized("forms.cif")
                binding.profileBilling.billingSurnameTextInput.visibility = GONE
            }
            // Records that a type is picked, so later uncheck events show the form straight away.
            addressTypeSelected = true
            binding.profileBilling.billingFormData.visibility = VISIBLE
        }
    }

    /**
     * Country always opens search; province and city open it only while the billing country is
     * "ES".
     */
    private fun billingClickListeners() {
        binding.profileBilling.billingCountry.setOnClickListener {
            billingCountryContract.launch(ItemToSearch(0, ""))
        }
        binding.profileBilling.billingCity.setOnClickListener {
            if (bBillingSpain) {
                billingProvinceContract.launch(ItemToSearch(1, ""))
            }
        }
        binding.profileBilling.billingLocality.setOnClickListener {
            if (bBillingSpain) {
                // Passes the saved province position so the search can narrow the cities; it is
                // still "-1" if no province was picked.
                billingCityContract.launch(ItemToSearch(2, positionCityBilling))
            }
        }
    }

    /**
     * Residence twin of billingClickListeners, reading residence state.
     */
    private fun residenceClickListeners() {
        binding.profileResidence.residenceCountry.setOnClickListener {
            residenceCountryContract.launch(ItemToSearch(0, ""))
        }
        binding.profileResidence.residenceCity.setOnClickListener {
            if (bResidenceSpain) {
                residenceProvinceContract.launch(ItemToSearch(1, ""))
            }
        }
        binding.profileResidence.residenceLocality.setOnClickListener {
            if (bResidenceSpain) {
                residenceCityContract.launch(ItemToSearch(2, positionCityResidence))
            }
        }
    }

    /**
     * Registered as property initializers, so registration happens while the fragment is built,
     * before it starts, which the Activity Result API requires; a failed result changes nothing.
     */
    private val residenceCountryContract =
        registerForActivityResult(SearchItemActivity.Contract()) { result ->
            if (result.success) {
                setCountryResidence(result)
            }
        }

    /**
     * Province result for the residence form.
     */
    private val residenceProvinceContract =
        registerForActivityResult(SearchItemActivity.Contract()) { result ->
            if (result.success) {
                setProvinceResidence(result)
            }
        }

    /**
     * City result for the residence form.
     */
    private val residenceCityContract =
        registerForActivityResult(SearchItemActivity.Contract()) { result ->
            if (result.success) {
                setCityResidence(result)
            }
        }

    /**
     * Country result for the billing form.
     */
    private val billingCountryContract =
        registerForActivityResult(SearchItemActivity.Contract()) { result ->
            if (result.success) {
                setCountryBilling(result)
            }
        }

    /**
     * Province result for the billing form.
     */
    private val billingProvinceContract =
        registerForActivityResult(SearchItemActivity.Contract()) { result ->
            if (result.success) {
                setProvinceBilling(result)
            }
        }

    /**
     * City result for the billing form.
     */
    private val billingCityContract =
        registerForActivityResult(SearchItemActivity.Contract()) { result ->
            if (result.success) {
                setCityBilling(result)
            }
        }

    /**
     * Forms are shown before the text is set, so the watchers are already live, and each set value
     * that matches the stored value keeps the save bar hidden.
     */
    private fun showResidenceData() {
        showResidenceAndBillingForms()
        hideNoInfoProfile()
        setResidenceData()
        setBillingData()
        // Attached after the data is set, so the checkbox changes made while filling do not go
        // through its save-bar check.
        changeResidenceCheckboxListener()
    }

    /**
     * Fills the residence fields from person.address in the same field order the save code reads
     * them.
     */
    private fun setResidenceData() {
        binding.profileResidence.residenceAddress.setText(person?.address?.direction)
        binding.profileResidence.residenceSecondAddress.setText(person?.address?.directionAdditionalInfo)
        binding.profileResidence.residenceCountry.setText(person?.address?.country)
        binding.profileResidence.residenceCity.setText(person?.address?.city)
        binding.profileResidence.residenceLocality.setText(person?.address?.locality)
        binding.profileResidence.residencePostalCode.setText(person?.address?.postalCode)
    }

    /**
     * Needs checkBilling non-null, and when it is false also billAddress.company non-null, or the
     * !! throws.
     */
    private fun setBillingData() {
        if (person?.checkBilling!!) {
            binding.profileBilling.billingFormData.visibility = GONE
            binding.profileBilling.billingCheckboxResidenceData.isChecked = true
        } else {
            binding.profileBilling.billingCheckboxResidenceData.isChecked = false
            binding.profileBilling.personTypeRadioGroup.visibility = VISIBLE
            binding.profileBilling.billingFormData.visibility = VISIBLE
            // Checking a radio button fires the radio group listener, which clears name, surname
            // and document; the text fill below runs afterwards and puts the stored values back.
            if (person?.billAddress?.company!!) {
                binding.profileBilling.companyRadioButton.isChecked = true
            } else {
                binding.profileBilling.personRadioButton.isChecked = true
                binding.profileBilling.billingSurnameTextInput.visibility = VISIBLE
            }
        }
        // Fills the fields whenever a billing address exists, even when the box is checked and the
        // form is hidden.
        if (person?.billAddress != null) {
            binding.profileBilling.billingName.setText(person?.billAddress?.businessName)
            binding.profileBilling.billingSurname.setText(person?.billAddress?.businessSurnames)
            binding.profileBilling.billingCif.setText(person?.billAddress?.documentIdentity)
            binding.profileBilling.billingAddress.setText(person?.billAddress?.direction)
            binding.profileBilling.billingSecondAddress.setText(person?.billAddress?.directionAdditionalInfo)
            binding.profileBilling.billingCountry.setText(person?.billAddress?.country)
            binding.profileBilling.billingCity.setText(person?.billAddress?.city)
            binding.profileBilling.billingLocality.setText(person?.billAddress?.locality)
            binding.profileBilling.billingPostalCode.setText(person?.billAddress?.postalCode)
        }
    }

    /**
     * Only shows or hides billingFormData; it stays active until changeResidenceCheckboxListener
     * replaces it.
     */
    private fun updateCheckBox() {
        binding.profileBilling.billingCheckboxResidenceData.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.profileBilling.billingFormData.visibility = GONE
            } else {
                binding.profileBilling.billingFormData.visibility = VISIBLE
            }
        }
    }

    /**
     * Reads every form field into new address objects and writes them into person; nothing is sent
     * from here.
     */
    private fun prepareUserToEdit() {
        val residenceAddress = binding.profileResidence.residenceAddress.text.toString()
        val residenceSecondAddress = binding.profileResidence.residenceSecondAddress.text.toString()
        val residenceCountry = binding.profileResidence.residenceCountry.text.toString()
        val residenceCity = binding.profileResidence.residenceCity.text.toString()
        val residenceLocality = binding.profileResidence.residenceLocality.text.toString()
        val residencePostalCode = binding.profileResidence.residencePostalCode.text.toString()

        // Country code comes from the last search pick, not from the typed country name, so it
        // stays empty if no country was picked this session.
        val address = Address(
            null,
            residenceLocality,
            null,
            residenceCity,
            residenceCountry,
            countryCodeSelected,
            residencePostalCode,
            residenceAddress,
            residenceSecondAddress
        )

        val billAddress: BillingAddress

        // Three shapes: natural person with surname and flag false, company with null surname and
        // flag true, or a copy of the residence values.
        if (!binding.profileBilling.billingCheckboxResidenceData.isChecked) {
            // The radio group is checked before the box, so with neither button checked the
            // company branch is used.
            if (binding.profileBilling.personRadioButton.isChecked) {
                val billingName = binding.profileBilling.billingName.text.toString()
                val billingSecondName = binding.profileBilling.billingSurname.text.toString()
                val billingCIF = binding.profileBilling.billingCif.text.toString()
                val billingAddress = binding.profileBilling.billingAddress.text.toString()
                val billingSecondAddress = binding.profileBilling.billingSecondAddress.text.toString()
                val billingCountry = binding.profileBilling.billingCountry.text.toString()
                val billingCity = binding.profileBilling.billingCity.text.toString()
                val billingLocality = binding.profileBilling.billingLocality.text.toString()
                val billingPostalCode = binding.profileBilling.billingPostalCode.text.toString()

                billAddress = BillingAddress(
                    null,
                    billingCIF,
                    billingName,
                    billingSecondName,
                    billingLocality,
                    billingCity,
                    billingCountry,
                    countryCodeBillingSelected,
                    billingPostalCode,
                    billingAddress,
                    billingSecondAddress,
                    false
                )
            } else {
                val billingName = binding.profileBilling.billingName.text.toString()
                val billingCIF = binding.profileBilling.billingCif.text.toString()
                val billingAddress = binding.profileBilling.billingAddress.text.toString()
                val billingSecondAddress = binding.profileBilling.billingSecondAddress.text.toString()
                val billingCountry = binding.profileBilling.billingCountry.text.toString()
                val billingCity = binding.profileBilling.billingCity.text.toString()
                val billingLocality = binding.profileBilling.billingLocality.text.toString()
                val billingPostalCode = binding.profileBilling.billingPostalCode.text.toString()

                billAddress = BillingAddress(
                    null,
                    billingCIF,
                    billingName,
                    null,
                    billingLocality,
                    billingCity,
                    billingCountry,
                    countryCodeBillingSelected,
                    billingPostalCode,
                    billingAddress,
                    billingSecondAddress,
                    true
                )
            }
        } else { // Keep residence address
            // Copies residence values with no name, document or company flag, but uses the billing
            // code, which a residence pick sets equal to the residence code.
            billAddress = BillingAddress(
                null,
                null,
                null,
                null,
                residenceLocality,
                residenceCity,
                residenceCountry,
                countryCodeBillingSelected,
                residencePostalCode,
                residenceAddress,
                residenceSecondAddress,
                null
            )
        }

        // These writes do nothing while person is null.
        person?.address = address
        person?.billAddress = billAddress
        person?.checkBilling = binding.profileBilling.billingCheckboxResidenceData.isChecked
    }

    /**
     * Called from the Compose save button; canSave shows its own dialog and stops the save when
     * fields are missing.
     */
    internal fun saveInfoUser() {
        if (canSave()) {
            prepareUserToEdit()
            // Needs person loaded, or the !! throws; each save observes the LiveData the call
            // returns, and Loading, Success and Error each update the progress bar.
            userProfileViewModel.editMainInfoUser(person!!).observe(viewLifecycleOwner) { wrapper ->
                when (wrapper) {
                    is ResultWrapper.Loading -> {
                        binding.indeterminateBar.visibility = VISIBLE
                    }
                    is ResultWrapper.Success -> {
                        binding.indeterminateBar.visibility = GONE
                        val dialogPreliminarInfo =
                            MaterialAlertDialogBuilder(
                                requireContext(),
                                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                            )
                                .setTitle(" ")
                                .setIcon(R.drawable.checkmark_circle_fill)
                                .apply {
                                    message(localized("mobile.profile.successSaveUserInfo"))
                                    setCancelable(false)
                                    // The dialog cannot be dismissed without the button, and the
                                    // button calls setInitView to hide the save bar and reset the
                                    // margin.
                                    positiveButton(StyleUtil.ACCEPT) { _ -> setInitView() }
                                }
                                .create()

                        dialogPreliminarInfo.show()
                    }
                    is ResultWrapper.Error -> {
                        binding.indeterminateBar.visibility = GONE
                        val dialogPreliminarInfo =
                            MaterialAlertDialogBuilder(
                                requireContext(),
                                com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                            )
                                .setTitle(" ")
                                .setIcon(R.drawable.exclamationmark_circle_fill)
                                .apply {
                                    // Every error result shows the same generic message.
                                    message(localized("errors.generic"))
                                    positiveButton(StyleUtil.ACCEPT)
                                }
                                .create()

                        dialogPreliminarInfo.show()
                    }
                }
            }
        }
    }
}
