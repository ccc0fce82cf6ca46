/*
 * Shows the signed-in user's access data (email, masked password and PIN, phone number) and opens
 * modal dialogs to change the password, PIN or phone number, or to log out. Person data comes from
 * an activity-scoped UserProfileViewModel that getUser observes. Each change dialog keeps its
 * positive button disabled until text watchers judge the input complete; a handler object then
 * calls back into one of the internal change methods. Those methods observe a LiveData request
 * from the view model with viewLifecycleOwner and pass a new ProgressDialogFragment to an observer
 * class. The shared materialDialog field is reassigned by every dialog builder, so each watcher
 * reads the buttons of the most recently created dialog, and onResume checks the activity intent
 * for a VIEW deep link that can open the PIN dialog with a code already filled in.
 */
package com.melledor.core.ui.profile

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.melledor.core.R
import com.melledor.core.databinding.ProfileAccessFragmentBinding
import com.melledor.core.databinding.RecoverPinDialogBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.hideKeyboard
import com.melledor.core.extensions.localized
import com.melledor.core.models.Person
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.negativeButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.neutralButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.title
import com.melledor.core.ui.dialog.MaterialDialog.Companion.view
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.utils.Constants
import com.melledor.core.utils.Validator
import com.melledor.core.viewmodel.profile.UserProfileViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ProfileAccessFragment : Fragment() {

    companion object {
        const val TAG = "ProfileAccessFragment"
    }

    /**
     * activityViewModel shares one instance with the host activity, so loaded person data and
     * pending requests outlive this fragment's view and are seen by other fragments of the same
     * activity.
     */
    internal val userProfileViewModel: UserProfileViewModel by activityViewModel()

    /**
     * Cleared in onDestroyView; reading binding while this is null throws through the non-null
     * assertion.
     */
    private var _binding: ProfileAccessFragmentBinding? = null

    // Only valid once onCreateView has inflated the layout
    internal val binding get() = _binding!!
    /**
     * One field for every dialog this fragment builds; reading it before the first assignment
     * throws, hence the isInitialized check in onViewCreated.
     */
    lateinit var materialDialog: AlertDialog
    /**
     * Null until the first non-null person arrives from the view model, so setData and the email
     * dialog read it with safe calls.
     */
    private var person: Person? = null
    /**
     * Set to true when the launch intent carries a push message id or a matching https deep link
     * is handled.
     */
    private var fromNotification = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ProfileAccessFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The PIN row's visibility is decided from the stored preference once per view creation,
        // not updated while the view is shown.
        if (AppPreferenceManager().getPinIsAvailable()) binding.pinComponent.pinSection.visibility = View.VISIBLE
        else binding.pinComponent.pinSection.visibility = View.GONE
        // pideme datos de persona
        getUser()
        // listener de botones
        setOnClickListeners()
        // traducciones de componentes
        setI18N()
        // Only the button depends on this build flag; getUser still calls logOut when the person
        // is null.
        if (AppBuildConfiguration.LOGOUT_PROFILE) {
            binding.logOutButton.visibility = View.VISIBLE
        } else binding.logOutButton.visibility = View.GONE
        // cierre de modales abiertas
        if (this::materialDialog.isInitialized) materialDialog.dismiss()

        // google.message_id is an extra that Firebase Cloud Messaging adds to the launch intent
        // when a notification is tapped.
        if (activity?.intent?.extras != null && activity?.intent?.extras!!.containsKey("google.message_id")
        ) {
            fromNotification = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; checkComingFromOutside clears the intent action so the same link
        // does not reopen the dialog on later resumes.
        checkComingFromOutside()
    }

    private fun checkComingFromOutside() {
        // Only VIEW intents are handled; the action is nulled after the first handling.
        if (activity?.intent?.action != null && activity?.intent?.action == "android.intent.action.VIEW") {
            showDialogComingFromOutside(activity?.intent?.data)
            activity?.intent?.action = null
        }
    }

    private fun getUser() {
        // The load is started before the observer is attached; LiveData hands the latest value to
        // a new observer, so a person already loaded still reaches setData.
        userProfileViewModel.loadPerson()
        userProfileViewModel.person.observe(viewLifecycleOwner) { user ->
            if (user != null) {
                this.person = user
                setData()
            } else {
                // A null person is treated as having no session: notifications are cleared and the
                // FCM token removal is requested.
                logOut()
            }
            // The loading bar is hidden whichever branch runs.
            binding.indeterminateBar.visibility = View.GONE
        }
    }

    private fun setI18N() {
        binding.emailComponent.title.text = localized("forms.email")
        binding.passwordComponent.title.text = localized("forms.password")
        binding.pinComponent.title.text = localized("common.pin")
        binding.phoneComponent.title.text = localized("forms.phoneNumber")
        binding.logOutButton.text = localized("common.logout")
        binding.accessDataTitle.text = localized("mobile.register.accessData")
    }

    private fun setData() {
        binding.emailComponent.subtitle.text = person?.username
        // Fixed masks of eight and four characters are shown whatever the real password or PIN
        // length is.
        binding.passwordComponent.subtitle.text = "********"
        binding.pinComponent.subtitle.text = "****"
        binding.phoneComponent.subtitle.text = person?.phoneNumber
        binding.passwordComponent.icon.setImageResource(R.drawable.lock)
        binding.pinComponent.icon.setImageResource(R.drawable.lock)
        binding.phoneComponent.icon.setImageResource(R.drawable.phone)
        binding.passwordComponent.action.visibility = View.VISIBLE
        binding.pinComponent.action.visibility = View.VISIBLE
        binding.phoneComponent.action.visibility = View.VISIBLE
    }


    private fun setOnClickListeners() {
        binding.passwordComponent.action.setOnClickListener { showDialogChangePassword() }
        // Null token makes the PIN dialog open in current-PIN mode.
        binding.pinComponent.action.setOnClickListener { showDialogChangePIN(null) }
        binding.phoneComponent.action.setOnClickListener { showDialogChangePhoneNumber() }
        binding.logOutButton.setOnClickListener { logOut() }
    }


    private fun logOut() {
        // Cancel notifications and remove the FCM token
        (AppBuildConfiguration.APP_CONTEXT.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        removeTokenFCM()
    }

    private fun removeTokenFCM() {
        // A new progress dialog is built per request and handed to the observer together with this
        // fragment.
        val progressDialog = ProgressDialogFragment.newInstance()
        val request = userProfileViewModel.removeTokenFCM()
        request.observe(viewLifecycleOwner, RemoveTokenFcmObserver(progressDialog, this))
    }

    private fun showDialogChangePassword() {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.input_change_pass_dialog, null)
        val currentPasswordInput = dialogView.findViewById<TextInputLayout>(R.id.current_password_hint)
        val newPasswordInput = dialogView.findViewById<TextInputLayout>(R.id.new_password_hint)
        val repeatNewPasswordInput = dialogView.findViewById<TextInputLayout>(R.id.repeat_new_password_hint)
        val currentPassword = dialogView.findViewById<EditText>(R.id.current_password)
        val newPassword = dialogView.findViewById<EditText>(R.id.new_password)
        val repeatNewPassword = dialogView.findViewById<EditText>(R.id.repeat_password)

        currentPasswordInput.hint = localized("mobile.profile.currentPassword")
        newPasswordInput.hint = localized("mobile.profile.newPassword")
        repeatNewPasswordInput.hint = localized("forms.passwordRepeat")
        val builder = MaterialAlertDialogBuilder(
            requireContext(),
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        ).setTitle(" ").apply {
            setTitle(localized("common.passwordChange"))
            setView(dialogView)
            // Not cancelable, so the dialog closes only through its buttons.
            setCancelable(false)
            positiveButton(
                localized("mobile.profile.changePassword"),
                ChangePasswordConfirmHandler(currentPassword, newPassword, repeatNewPassword, this@ProfileAccessFragment)
            )
            negativeButton(localized("common.cancel"))
        }
        // Created before the watchers are attached because they read materialDialog when the text
        // changes.
        materialDialog = builder.create()
        // The button state is recomputed whenever any of the three fields changes.
        val passwordWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                materialDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .isEnabled =
                    !(newPassword.text.isNullOrEmpty() || repeatNewPassword.text.isNullOrEmpty() || currentPassword.text.isNullOrEmpty())
            }
        }
        currentPassword.addTextChangedListener(passwordWatcher)
        newPassword.addTextChangedListener(passwordWatcher)
        repeatNewPassword.addTextChangedListener(passwordWatcher)
        materialDialog.show()
        // getButton returns null until the dialog is shown, so this must follow show(); the button
        // starts disabled because all three fields start empty.
        materialDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
    }

    /**
     * Sends the change through the view model and hands the resulting LiveData to
     * ChangePasswordObserver with a fresh progress dialog; observation stops when this view is
     * destroyed.
     */
    internal fun changePassword(oldPassword: String, newPassword: String) {
        val progressDialog = ProgressDialogFragment.newInstance()
        val request = userProfileViewModel.changePassword(oldPassword, newPassword)
        request.observe(viewLifecycleOwner,
            ChangePasswordObserver(progressDialog, this)
        )
    }

    /**
     * A non-blank token opens the dialog in code mode (numeric, up to 6 digits, prefilled);
     * otherwise it opens in PIN mode (masked numeric, up to 4 digits, wider letter spacing).
     */
    private fun showDialogChangePIN(token: String?) {
        val dialogBinding = RecoverPinDialogBinding.inflate(layoutInflater)
        dialogBinding.messageChangePin.text = localized("mobile.profile.pinDialogExplanation")
        dialogBinding.currentPinInputText.hint = localized("mobile.profile.currentPin")
        dialogBinding.newPinInputText.hint = localized("mobile.profile.newPin")
        dialogBinding.repeatPinInput.hint = localized("mobile.profile.repeatPin")
        dialogBinding.tokenRadioButton.text = localized("mobile.profile.tokenEmailCode")
        dialogBinding.pinRadioButton.text = localized("mobile.profile.currentPin")
        dialogBinding.linearLayout.setOnClickListener { hideKeyboard() }

        if (!token.isNullOrBlank()) {
            (dialogBinding.radioGroup.getChildAt(1) as RadioButton).isChecked = true
            dialogBinding.currentPinInputText.hint = localized("common.code")
            dialogBinding.currentPinEditText.inputType = InputType.TYPE_CLASS_NUMBER
            dialogBinding.currentPinEditText.text?.clear()
            dialogBinding.currentPinEditText.letterSpacing = 0f
            setEditTextMaxLength(dialogBinding.currentPinEditText, 6)
            // setText passes through the length filter set just above, so a token of "1234567" is
            // stored as "123456".
            dialogBinding.currentPinEditText.setText(token)

        } else {
            (dialogBinding.radioGroup.getChildAt(0) as RadioButton).isChecked = true
            dialogBinding.currentPinInputText.hint = localized("mobile.profile.currentPin")
            dialogBinding.currentPinEditText.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            dialogBinding.currentPinEditText.text?.clear()
            dialogBinding.currentPinEditText.letterSpacing = 0.3f
            setEditTextMaxLength(dialogBinding.currentPinEditText, 4)
        }

        // Switching mode always clears the field; returning to code mode refills it only when the
        // dialog was opened with a token.
        dialogBinding.radioGroup.setOnCheckedChangeListener { _, i ->
            if (i == R.id.pin_radio_button) {
                dialogBinding.currentPinInputText.hint = localized("mobile.profile.currentPin")
                dialogBinding.currentPinEditText.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                dialogBinding.currentPinEditText.text?.clear()
                dialogBinding.currentPinEditText.letterSpacing = 0.3f
                setEditTextMaxLength(dialogBinding.currentPinEditText, 4)

            } else if (i == R.id.token_radio_button) {
                dialogBinding.currentPinInputText.hint = localized("common.code")
                dialogBinding.currentPinEditText.inputType = InputType.TYPE_CLASS_NUMBER
                dialogBinding.currentPinEditText.text?.clear()
                dialogBinding.currentPinEditText.letterSpacing = 0f
                setEditTextMaxLength(dialogBinding.currentPinEditText, 6)
                if (token != null) {
                    dialogBinding.currentPinEditText.setText(token)
                }
            }
        }

        val builder = MaterialAlertDialogBuilder(
            requireContext(),
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        ).setTitle(" ").apply {
            view(dialogBinding.root)
            title(localized("mobile.profile.changePin"))
            // Constants.Common.ACCEPT is used as the label directly, unlike the other labels,
            // which go through localized.
            positiveButton(Constants.Common.ACCEPT, PinChangeConfirmHandler(dialogBinding, this@ProfileAccessFragment))
            // The neutral button asks the view model for a PIN reset through changePinRequest
            // instead of changing the PIN.
            neutralButton(localized("mobile.profile.resetPin")) { changePinRequest() }
        }
        materialDialog = builder.create()
        dialogBinding.currentPinEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Accepts a current value of 4 or 6 characters, matching the PIN and code limits,
                // and requires exactly 4 in both new fields; "12345" as the current value keeps it
                // disabled. Whether the new and repeated PINs match is not checked here.
                materialDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = ((dialogBinding.currentPinEditText.length() == 4 || dialogBinding.currentPinEditText.length() == 6)
                      && dialogBinding.newPinEditText.length() == 4 &&
                      dialogBinding.repeatPinEditText.length() == 4)
            }
        })
        // The new and repeat fields get their own watcher classes; this anonymous watcher reacts
        // only to the current-value field.
        dialogBinding.newPinEditText.addTextChangedListener(NewPinTextWatcher(dialogBinding, this))
        dialogBinding.repeatPinEditText.addTextChangedListener(RepeatPinTextWatcher(dialogBinding, this))

        materialDialog.show()
        // Disabled after show for the same reason as in the password dialog; a prefilled token
        // alone cannot enable it because the new PIN fields are empty.
        materialDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false

        dialogBinding.currentPinEditText.requestFocus()
    }

    private fun setEditTextMaxLength(editText: EditText, length: Int) {
        // Replaces the whole filter array, so any filters from the layout are dropped; callers
        // clear the text first, so an existing longer value is never left above a new, shorter
        // limit.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
    }

    internal fun changePin(oldPin: String, newPin: String) {
        val progressDialog = ProgressDialogFragment.newInstance()
        val request = userProfileViewModel.changePin(oldPin, newPin)
        request.observe(viewLifecycleOwner,
            ChangePinObserver(progressDialog, this)
        )
    }

    /**
     * The PIN dialog is passed on so ChangePinWithTokenObserver receives it along with the
     * progress dialog.
     */
    internal fun changePinWithToken(token: String, newPin: String, changePinDialog: DialogInterface) {
        val progressDialog = ProgressDialogFragment.newInstance()
        val request = userProfileViewModel.changePinWithToken(token, newPin)
        request.observe(viewLifecycleOwner,
            ChangePinWithTokenObserver(progressDialog, this, changePinDialog)
        )
    }

    /**
     * Requests a PIN reset code; the outcome is handled by ChangePinRequestObserver.
     */
    private fun changePinRequest() {
        val progressDialog = ProgressDialogFragment.newInstance()
        val request = userProfileViewModel.changePinRequest()
        request.observe(viewLifecycleOwner,
            ChangePinRequestObserver(progressDialog, this)
        )
    }

    private fun showDialogChangePhoneNumber() {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.input_change_phone_number_dialog, null)
        val countryCodePicker = dialogView.findViewById<CountryCodePicker>(R.id.country_code_picker)
        val carrierNumber = dialogView.findViewById<EditText>(R.id.phone)
        carrierNumber.hint = localized("mobile.profile.phone")
        // Linking the field lets the picker combine the selected country code with the typed
        // number, which isValidFullNumber relies on below.
        countryCodePicker.registerCarrierNumberEditText(carrierNumber)
        countryCodePicker.setDialogCornerRaius(20f)
        countryCodePicker.setCcpDialogShowTitle(true)
        countryCodePicker.setFastScrollerHandleColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        countryCodePicker.setFastScrollerBubbleColor(ContextCompat.getColor(requireContext(), R.color.colorSurface))
        // The picker's own formatting is off; formatting comes from
        // PhoneNumberFormattingTextWatcher, which follows the device locale's country.
        countryCodePicker.setNumberAutoFormattingEnabled(false)
        countryCodePicker.setDialogTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorOnSurfaceMedium
            )
        )
        carrierNumber.addTextChangedListener(PhoneNumberFormattingTextWatcher())

        val builder = MaterialAlertDialogBuilder(
            requireContext(),
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        ).setTitle(" ").apply {
            setTitle(localized("mobile.profile.changePhoneNumber"))
            setView(dialogView)
            setCancelable(false)
            negativeButton(localized("common.cancel"))
            positiveButton(
                localized("mobile.profile.changePhoneNumber"),
                ChangePhoneNumberAction(carrierNumber, countryCodePicker, this@ProfileAccessFragment, this)
            )
        }

        materialDialog = builder.create()
        carrierNumber.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Enabled only when the field is non-empty and the picker judges the country code
                // plus number to be a valid full number.
                materialDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled =
                    !(carrierNumber.text.isNullOrEmpty()) && countryCodePicker.isValidFullNumber
            }
        })
        materialDialog.show()
        materialDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
    }

    /**
     * Unlike the other requests, no progress dialog is shown; Success opens a confirmation whose
     * accept button runs PhoneNumberSubtitleUpdater with the new number, Error opens an error
     * dialog, and any other result value is ignored.
     */
    internal fun changePhoneNumber(phoneNumber: String) {
        val request = userProfileViewModel.editPhoneNumber(phoneNumber)
        request.observe(viewLifecycleOwner) {
            if (it is ResultWrapper.Success) {
                MaterialAlertDialogBuilder(
                    requireContext(),
                    com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                ).setTitle(" ").apply {
                    setIcon(R.drawable.checkmark_circle_fill)
                    message(localized("mobile.profile.successChangePhone"))
                    positiveButton(
                        Constants.Common.ACCEPT,
                        PhoneNumberSubtitleUpdater(this@ProfileAccessFragment, phoneNumber)
                    )
                }.show()
            } else if (it is ResultWrapper.Error) {
                MaterialAlertDialogBuilder(
                    requireContext(),
                    com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                ).setTitle(" ").apply {
                    setIcon(R.drawable.exclamationmark_circle_fill)
                    message(localized("mobile.profile.errorChangePhone"))
                    positiveButton(Constants.Common.ACCEPT)
                }.show()
            }
        }
    }

    /**
     * The current email is prefilled from the person; the button is enabled only when the new
     * email is non-empty and Validator accepts both addresses.
     */
    private fun showDialogChangeEmail() {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.input_change_email_dialog, null)
        val currentEmail = dialogView.findViewById<EditText>(R.id.current_email)
        val currentEmailInput = dialogView.findViewById<TextInputLayout>(R.id.current_email_input_text)
        val newEmailInput = dialogView.findViewById<TextInputLayout>(R.id.new_email_input_text)
        val newEmail = dialogView.findViewById<EditText>(R.id.new_email)
        // With no person loaded this sets null text, which leaves the field empty and keeps the
        // button disabled.
        currentEmail.setText(person?.username)
        currentEmailInput.hint = localized("mobile.profile.currentEmail")
        newEmailInput.hint = localized("mobile.profile.newEmail")
        val builder = MaterialAlertDialogBuilder(
            requireContext(),
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        ).setTitle(" ").apply {
            setTitle(localized("mobile.profile.changeEmail"))
            setView(dialogView)
            positiveButton(
                localized("mobile.profile.changeEmail"),
                ChangeEmailConfirmHandler(currentEmail, newEmail, this@ProfileAccessFragment, newEmailInput)
            )
        }

        // Assigned before the watcher, which reads materialDialog when the new email changes.
        materialDialog = builder.create()
        newEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                materialDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled =
                    !(newEmail.text.isNullOrEmpty()) && Validator.isEmailValid(currentEmail.text.toString()) && Validator.isEmailValid(
                        newEmail.text.toString()
                    )
            }
        })
        materialDialog.show()
        materialDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = false
    }

    /**
     * Sends the new email through the view model; the outcome goes to ChangeEmailRequestObserver
     * with a fresh progress dialog.
     */
    internal fun changeEmailRequest(newEmail: String) {
        val progressDialog = ProgressDialogFragment.newInstance()
        val request = userProfileViewModel.changeEmailRequest(newEmail)
        request.observe(viewLifecycleOwner,
            ChangeEmailRequestObserver(progressDialog, this)
        )
    }


    private fun showDialogComingFromOutside(actionData: Uri?) {
        val scheme = actionData?.scheme
        val host = actionData?.host
        // Only https links whose host equals AppBuildConfiguration.HOST_SCHEME are handled; any
        // other link does nothing.
        if (scheme == "https" && host == AppBuildConfiguration.HOST_SCHEME) {
            fromNotification = true
            val path = actionData.encodedPath
            // The path is only checked for containing changePin; for example, a path ending in
            // changePin with token=123456 opens the PIN dialog in code mode with 123456 filled in.
            if (path!!.contains("changePin")) {
                try {
                    // With no token parameter the function returns without a dialog; an exception
                    // while reading the token or building the dialog logs the user out.
                    val token = actionData.getQueryParameter("token") ?: return
                    showDialogChangePIN(token)
                } catch (e: Exception) {
                    logOut()
                }
            }
        }
    }
}
