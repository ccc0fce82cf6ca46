package com.melledor.core.ui.register

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.melledor.core.R
import com.melledor.core.databinding.RegisterStep1FragmentBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.extensions.removeWhiteSpace
import com.melledor.core.models.RegisterUserStep1
import com.melledor.core.models.Token
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.ui.support.PolicyAndTermsDetailActivity
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.utils.NumberUtil
import com.melledor.core.utils.StyleUtil
import com.melledor.core.utils.Validator
import com.melledor.core.viewmodel.register.RegisterViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * First registration step: personal data, phone, access data (e-mail and password), the owner's
 * PIN and validation codes where the build asks for them, and the terms. The account is created
 * with firstRegister; the user is then logged in, the push token saved, and step 2 follows.
 */
class RegisterStep1Fragment : Fragment() {

    private var _binding: RegisterStep1FragmentBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the other steps hosted by the activity; step 2 reads the e-mail set here.
     */
    private val registerViewModel: RegisterViewModel by activityViewModel()

    private var progressDialog: ProgressDialogFragment? = null

    /**
     * True when the owner asks for a PIN at registration; the PIN field is then shown and required.
     */
    private var pinAvailable = false

    /**
     * 0L means no date picked.
     */
    private var bornDate: Long = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RegisterStep1FragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTranslationsI18N()
        setCountryCodePicker()
        setValidationCodes()
        setCheckboxes()
        setOnClickListeners()
        setComposeView()
        clearErrors()
        // The e-mail the user came with (login or link) is offered again; after a login the
        // activity sets it only once the user is looked up, so it is read from its extras.
        (registerViewModel.email ?: requireActivity().intent.getStringExtra("email"))?.let { binding.email.setText(it) }
        getOwnerPinAvailable()
    }

    private fun setTranslationsI18N() = with(binding) {
        personalDataTextView.text = localized("mobile.register.personalData")
        nameTextInput.hint = localized("common.name")
        surnamesTextInput.hint = localized("common.surnames")
        bornDateTextInput.itemTitle.text = localized("mobile.register.bornDate")
        bornDateTextInput.dateTextInput.hint = localized("common.date")
        phoneTextInput.hint = localized("forms.phoneNumber")
        accessData.text = localized("mobile.register.accessData")
        emailTextInput.hint = localized("forms.email")
        passwordTextInput.hint = localized("forms.password")
        pinCodeInfo.text = localized("mobile.register.explainPin")
        pinTextInput.hint = localized("common.pin")
        accessCodeMessage.text = localized("mobile.register.accessCodeMessage")
        accessCodeInput.hint = localized("common.validationCode")
        accessDocumentIdentityInput.hint = localized("numberDocumentIdentity")
        checkTermsCondition.text = localized("mobile.common.acceptTermsAndCondition")
        // MessageFormat puts the app name in place of {0}.
        checkDataLicense.text = MessageFormat.format(
            localized("mobile.register.dataUsageCheck"),
            AppBuildConfiguration.NAME
        )
        checkDataOffers.text = MessageFormat.format(
            localized("mobile.register.receiveOffersCheck"),
            AppBuildConfiguration.NAME
        )
    }

    private fun setCountryCodePicker() = with(binding) {
        // Linked to the phone field so the picker can check the whole number for the country.
        countryCodePicker.registerCarrierNumberEditText(phone)
        countryCodePicker.setCcpDialogShowTitle(true)
        countryCodePicker.setNumberAutoFormattingEnabled(false)
        countryCodePicker.setDialogTextColor(
            ContextCompat.getColor(requireContext(), R.color.colorOnSurfaceMedium)
        )
    }

    /**
     * The validation codes (access code and identity document) are asked for only when the build
     * needs them; the chevron opens and closes them.
     */
    private fun setValidationCodes() = with(binding) {
        val visibility = if (AppBuildConfiguration.NEEDS_VALIDATION_CODE) View.VISIBLE else View.GONE
        componentValidationCodes.visibility = visibility
        dividerValidationCodes.visibility = visibility
        chevronAccessCode.setOnClickListener {
            if (accessCodeCard.visibility == View.VISIBLE) {
                accessCodeCard.visibility = View.GONE
                chevronAccessCode.setImageResource(R.drawable.chevron_down)
            } else {
                accessCodeCard.visibility = View.VISIBLE
                chevronAccessCode.setImageResource(R.drawable.chevron_up)
            }
        }
    }

    /**
     * The data-use and offers rows follow the build configuration; the terms row is always shown.
     */
    private fun setCheckboxes() = with(binding) {
        checkDataLicenseComponent.visibility =
            if (AppBuildConfiguration.REGISTER_CHECK_DATA) View.VISIBLE else View.GONE
        checkDataOffersComponent.visibility =
            if (AppBuildConfiguration.REGISTER_CHECK_OFFERS) View.VISIBLE else View.GONE
    }

    private fun setOnClickListeners() = with(binding) {
        bornDateTextInput.dateText.isFocusable = false
        bornDateTextInput.dateText.setOnClickListener { setBornDate() }
        checkTermsCondition.setOnClickListener {
            val intent = Intent(context, PolicyAndTermsDetailActivity::class.java)
            intent.putExtra("type", "terms")
            startActivity(intent)
        }
        checkTermsConditionCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) checkTermsCondition.error = null
        }
    }

    private fun setComposeView() {
        binding.continueButton.setContent {
            ColoredButton(
                text = localized("common.continue"),
                onClick = { validateView() },
            )
        }
    }

    private fun clearErrors() = with(binding) {
        StyleUtil.clearErrorFieldEditText(name, nameTextInput)
        StyleUtil.clearErrorFieldEditText(surnames, surnamesTextInput)
        StyleUtil.clearErrorFieldEditText(bornDateTextInput.dateText, bornDateTextInput.dateTextInput)
        StyleUtil.clearErrorFieldEditText(phone, phoneTextInput)
        StyleUtil.clearErrorFieldEditText(email, emailTextInput)
        StyleUtil.clearErrorFieldEditText(password, passwordTextInput)
        StyleUtil.clearErrorFieldEditText(pinText, pinTextInput)
    }

    private fun setBornDate() {
        // Only past dates can be picked.
        val constraintsBuilder = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.now())
        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setTitleText(localized("mobile.booking.setDate"))
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
            .setCalendarConstraints(constraintsBuilder.build())
            .setTheme(R.style.MelledorTheme_MaterialDatePickerWithoutEdit).build()
        datePicker.addOnPositiveButtonClickListener {
            bornDate = datePicker.selection ?: 0L
            binding.bornDateTextInput.dateText.setText(getDateTextSlash(bornDate))
        }
        datePicker.show(parentFragmentManager, "bornDate")
    }

    private fun getDateTextSlash(timeInMillis: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        return SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(calendar.time)
    }

    /**
     * A failed lookup leaves the PIN hidden.
     */
    private fun getOwnerPinAvailable() {
        registerViewModel.getOwnerPinAvailable(AppBuildConfiguration.ID_OWNER.toLong()).observe(viewLifecycleOwner) {
            if (it is ResultWrapper.Success && it.value?.pin == true) {
                pinAvailable = true
                binding.pinCodeInfo.visibility = View.VISIBLE
                binding.pinTextInput.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Every field is checked, so all errors show at once. Required: name, surnames, birth date,
     * phone, e-mail, password, the PIN when shown, and the accepted terms.
     */
    internal fun validateView() = with(binding) {
        val isNameValid = StyleUtil.validateField(name, nameTextInput)
        val isSurnamesValid = StyleUtil.validateField(surnames, surnamesTextInput)
        val isBornDateValid = StyleUtil.validateField(bornDateTextInput.dateText, bornDateTextInput.dateTextInput)
        val isPasswordValid = StyleUtil.validateField(password, passwordTextInput)
        var isEmailValid = StyleUtil.validateField(email, emailTextInput)
        if (isEmailValid && !Validator.isEmailValid(email.text.toString().removeWhiteSpace())) {
            emailTextInput.error = localized("mobile.auth.enterValidEmail")
            isEmailValid = false
        }
        var isPhoneValid = StyleUtil.validateField(phone, phoneTextInput)
        if (isPhoneValid && !countryCodePicker.isValidFullNumber) {
            phoneTextInput.error = localized("mobile.profile.enterCorrectPhone")
            isPhoneValid = false
        }
        var isPinValid = true
        if (pinAvailable) {
            isPinValid = StyleUtil.validateField(pinText, pinTextInput)
            if (isPinValid && !Validator.isPinValid(pinText.text.toString())) {
                pinTextInput.error = localized("mobile.register.explainPin")
                isPinValid = false
            }
        }
        val areTermsAccepted = checkTermsConditionCheckbox.isChecked
        if (!areTermsAccepted) checkTermsCondition.error = localized("errors.acceptTermsAndConditions")

        when {
            !(isNameValid && isSurnamesValid && isBornDateValid && isPasswordValid && isEmailValid &&
                    isPhoneValid && isPinValid) ->
                FeedbackUtil.createErrorAlert(requireContext(), "errors.completeAllFields", true)
            !areTermsAccepted ->
                FeedbackUtil.createErrorAlert(requireContext(), "errors.acceptTermsAndConditions", true)
            else -> firstRegister()
        }
    }

    private fun firstRegister() = with(binding) {
        val username = email.text.toString().removeWhiteSpace()
        val pass = password.text.toString().removeWhiteSpace()
        val person = RegisterUserStep1(
            name = name.text.toString().trim(),
            surname = surnames.text.toString().trim(),
            username = username,
            bornDate = bornDate.takeIf { it != 0L },
            password = pass,
            pin = if (pinAvailable) pinText.text.toString() else null,
            phoneNumber = "${countryCodePicker.selectedCountryCodeWithPlus} ${
                NumberUtil.getFormattedPhone(phone.text.toString())
            }",
            documentIdentity = accessDocumentIdentity.text.toString().trim().ifBlank { null },
            ownerCodeValidation = accessCode.text.toString().trim().ifBlank { null },
            useOfData = if (AppBuildConfiguration.REGISTER_CHECK_DATA) checkDataLicenseCheckbox.isChecked else null,
            commercialPurposes = if (AppBuildConfiguration.REGISTER_CHECK_OFFERS) checkDataOffersCheckbox.isChecked else null
        )
        val language = Locale.getDefault().language
        progressDialog = ProgressDialogFragment.newInstance()
        registerViewModel.firstRegister(language, person).observe(viewLifecycleOwner) {
            when (it) {
                is ResultWrapper.Loading -> progressDialog?.showNotCancelable(
                    parentFragmentManager,
                    "ProgressDialogFragment"
                )

                is ResultWrapper.Success -> {
                    // A blank status is not stored.
                    if (!it.value.isNullOrBlank()) AppPreferenceManager().setUserStatus(it.value)
                    registerViewModel.email = username
                    login(language, username, pass)
                }

                is ResultWrapper.Error -> showError(it)
                else -> {}
            }
        }
    }

    /**
     * The new account logs in, so the following steps run on its session.
     */
    private fun login(language: String, username: String, password: String) {
        registerViewModel.login(language, username, password).observe(viewLifecycleOwner) {
            when (it) {
                is ResultWrapper.Success -> {
                    val token: Token? = it.value
                    if (token == null) {
                        progressDialog?.dismiss()
                        FeedbackUtil.showErrorToastWithMessage(requireContext(), "errors.generic", true)
                    } else {
                        AppPreferenceManager().setUserToken(token.accessToken)
                        AppPreferenceManager().setUserRefreshToken(token.refreshToken)
                        AppPreferenceManager().setUserName(username)
                        saveTokenFCM()
                    }
                }

                is ResultWrapper.Error -> showError(it)
                else -> {}
            }
        }
    }

    /**
     * Without a push token on the device there is nothing to save and the flow goes on.
     */
    private fun saveTokenFCM() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (_binding == null) return@addOnCompleteListener
            if (!task.isSuccessful || task.result.isNullOrBlank()) {
                goToStep2()
                return@addOnCompleteListener
            }
            registerViewModel.saveTokenFCM(task.result).observe(viewLifecycleOwner) {
                when (it) {
                    is ResultWrapper.Success -> goToStep2()
                    is ResultWrapper.Error -> showError(it)
                    else -> {}
                }
            }
        }
    }

    private fun goToStep2() {
        progressDialog?.dismiss()
        findNavController().navigate(R.id.registerStep2Fragment)
    }

    private fun showError(result: ResultWrapper.Error) {
        progressDialog?.dismiss()
        FeedbackUtil.showErrorDialogWithMessage(result, result.error ?: "", requireContext())
    }
}
