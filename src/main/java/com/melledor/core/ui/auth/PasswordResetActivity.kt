/*
 * Resets a user's password from a link or screen extras that carry an email and a reset token,
 * then tries to sign the user straight back in. Pressing the send button first looks up the user
 * id for the email and stores it. Only then are the two password fields checked and the reset
 * request sent with the token. After the success dialog is confirmed, a stored username starts a
 * chain of login, token storage, installation-id upload and person fetch, which routes to password
 * change, registration or the main screen. The login chain shares the `progressDialog` field, and
 * the reset step keeps its own dialog.
 */
package com.melledor.core.ui.auth

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melledor.core.R
import com.melledor.core.databinding.PasswordResetActivityBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.di.AppComponents
import com.melledor.core.extensions.localized
import com.melledor.core.extensions.removeWhiteSpace
import com.melledor.core.models.Person
import com.melledor.core.models.Token
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.ui.progress.ProgressFullScreenDialogFragment
import com.melledor.core.ui.register.RegisterNavigationActivity
import com.melledor.core.viewmodel.auth.PasswordResetViewModel
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.auth.ErrorLogin
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.installations.FirebaseInstallations
import com.google.gson.Gson
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class PasswordResetActivity : AppCompatActivity() {
    /**
     * Resolved lazily through Koin's `viewModel` delegate, so the instance is retained across
     * configuration changes like any AndroidX ViewModel.
     */
    private val passwordResetViewModel: PasswordResetViewModel by viewModel()

    private lateinit var binding: PasswordResetActivityBinding
    /**
     * Used only by the login chain: `login` creates it, `setLogInLoading` shows it, and whichever
     * callback ends the chain dismisses it.
     */
    private var progressDialog: ProgressFullScreenDialogFragment? = null

    /**
     * Set once by `getIntents` and null when neither the link nor the extras carry a value; the
     * requests then fall back to an empty value.
     */
    private var email: String? = null
    private var token: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PasswordResetActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run after `setContentView`, because every step it calls reads views through
        // `binding`.
        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        // Keeps the soft keyboard closed when the screen opens, even though it starts with two
        // text fields.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        setI18NTranslations()
        setActionBar()
        setOnClickListeners()
        getIntents()
        setEditTextListener()

    }

    private fun setI18NTranslations() {
        binding.newPassword.text = "mobile.auth.writeNewPassword".localized()
        binding.passwordInput.hint = "forms.password".localized()
        binding.repeatPasswordInput.hint = "mobile.register.repeatPassword".localized()
    }

    private fun setOnClickListeners() {
        binding.sendButton.setContent {
            ColoredButton(
                text = "mobile.auth.recovery".localized(),
                onClick = {
                    requestUserId()
                })
        }
    }

    private fun getIntents() {
        // A VIEW intent is accepted only for an https link whose host equals
        // `AppBuildConfiguration.HOST_SCHEME`. Any other link leaves `email` and `token` null.
        // Intents without that action read the same keys as string extras instead.
        if (intent.action == Intent.ACTION_VIEW) {
            val data = intent.data
            val scheme = data?.scheme
            val host = data?.host
            if (scheme == "https" && host == AppBuildConfiguration.HOST_SCHEME) {
                email = data?.getQueryParameter("email")
                token = data?.getQueryParameter("token")
            }
        } else {
            email = intent.getStringExtra("email")
            token = intent.getStringExtra("token")
        }
    }

    /**
     * Each edit replaces the field's error with empty text, which overwrites the message
     * `resetPassword` sets when the field is blank.
     */
    private fun setEditTextListener() {
        binding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.passwordInput.error = ""
            }
        })

        binding.repeatPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.repeatPasswordInput.error = ""
            }
        })
    }

    private fun setActionBar() {
        binding.actionBar.actionBarTitle.text = "mobile.auth.recoveryPassword".localized()
        binding.actionBar.toolbar.apply {
            navigationIcon =
                ContextCompat.getDrawable(context, R.drawable.ic_clear_24dp)
            navigationIcon?.setTint(ContextCompat.getColor(context, R.color.colorPrimary))
            // Closing finishes the activity without starting any other screen.
            setNavigationOnClickListener { finish() }
        }
    }

    /**
     * Only Success and Error are handled, so no progress is shown during the lookup. Field
     * validation runs only after this lookup succeeds, so the fields are checked after a network
     * round trip.
     */
    private fun requestUserId() {
        passwordResetViewModel
            .getIdByUserName(username = email ?: "")
            .observe(this) { result ->
                when (result) {
                    is ResultWrapper.Success -> setGetUserIdSuccess(result)
                    is ResultWrapper.Error -> setGetUserIdError(result)
                    else -> {}
                }
            }
    }

    private fun setGetUserIdSuccess(result: ResultWrapper.Success<Int>) {
        val userId = result.value
        // A null id ends the flow silently: no message is shown and no reset is attempted.
        if (userId != null) {
            AppPreferenceManager().setUserId(userId)
            resetPassword()
        }
    }

    /**
     * Both fields are checked before returning, so both errors can show at once. For example, with
     * the first field filled and the second blank, only `repeatPasswordInput` gets an error,
     * `isValid` becomes false and no request is sent.
     */
    private fun resetPassword() {
        var isValid = true

        if (removeWhiteSpace(binding.password.text.toString()).isBlank()) {
            binding.passwordInput.error =
                "mobile.auth.youMustEnterValue".localized()

            isValid = false
        }

        if (removeWhiteSpace(binding.repeatPassword.text.toString()).isBlank()) {
            binding.repeatPasswordInput.error =
                "mobile.auth.youMustEnterValue".localized()

            isValid = false
        }

        if (isValid) {
            val newPassword = removeWhiteSpace(binding.password.text.toString())
            val repeatNewPassword =
                removeWhiteSpace(binding.repeatPassword.text.toString())
            // The comparison uses the whitespace-stripped values, the same form later sent as the
            // new password.
            if (newPassword == repeatNewPassword) {
                setResetPassword()
            } else {
                // On a mismatch nothing is sent; only a short snackbar appears.
                Snackbar.make(binding.root, "errors.passwordsNotMatch".localized(), Snackbar.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun setResetPassword() {
        // A new dialog is made for each attempt and handed to every callback, so Loading shows it
        // and Success or Error dismiss that same instance.
        val progressDialog = ProgressDialogFragment.newInstance()
        val password = removeWhiteSpace(binding.password.text.toString())
        // The token comes from `getIntents`; a missing token is sent as an empty value.
        passwordResetViewModel.resetPassword(password = password, token = token ?: "")
            .observe(this) { result ->
                when (result) {
                    is ResultWrapper.Loading -> setResetPasswordLoading(progressDialog)
                    is ResultWrapper.Success -> setResetPasswordSuccess(progressDialog)
                    is ResultWrapper.Error -> setResetPasswordError(progressDialog, result)
                }
            }
    }

    private fun setResetPasswordLoading(progressDialog: ProgressDialogFragment) {
        progressDialog.showNotCancelable(
            supportFragmentManager,
            "ProgressDialogFragment"
        )
    }

    private fun setResetPasswordSuccess(progressDialog: ProgressDialogFragment) {
        progressDialog.dismiss()
        showSuccessResetPasswordMessage()
    }

    private fun setResetPasswordError(progressDialog: ProgressDialogFragment, result: ResultWrapper.Error) {
        progressDialog.dismiss()
        // The error is shown as is, through `toString`, with no parsing, unlike the login error
        // path.
        Snackbar.make(binding.root, result.error.toString(), Snackbar.LENGTH_SHORT).show()
    }

    private fun setGetUserIdError(result: ResultWrapper.Error) {
        Snackbar.make(binding.root, result.error.toString(), Snackbar.LENGTH_SHORT).show()
    }

    private fun showSuccessResetPasswordMessage() {
        // The title is a single space, so the title row is kept and the icon is shown there above
        // the message.
        val dialog = MaterialAlertDialogBuilder(
            this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        ).setTitle(" ")
            .setIcon(R.drawable.info_circle_fill)
        dialog.setMessage("mobile.auth.dialogResetPassword".localized())
        // Cancel is disabled here and on the builder again below, and touches outside are blocked
        // on the built dialog, so only the OK button closes it.
        dialog.setCancelable(false)
        // `positiveButton` is an extension provided inside the `MaterialDialog` scope, which is
        // why the call is wrapped in `with`.
        with(MaterialDialog) {
            dialog.positiveButton(text = "mobile.common.ok".localized().uppercase(Locale.ROOT)) {
                // The login uses the username saved in preferences, not the email from the link.
                // With no saved username, the user is sent to `LoginActivity` to sign in by hand.
                if (AppPreferenceManager().userName.isNotBlank()) {
                    val email = AppPreferenceManager().userName
                    login(email, removeWhiteSpace(binding.password.text.toString()))
                } else {
                    val intent = Intent(
                        this@PasswordResetActivity,
                        LoginActivity::class.java
                    )
                    startActivity(intent)
                    finish()
                }
            }
        }
        dialog.setCancelable(false)
        val alert: AlertDialog = dialog.create()
        alert.setCanceledOnTouchOutside(false)
        alert.show()
    }

    private fun login(email: String, password: String) {
        progressDialog =
            ProgressFullScreenDialogFragment.newInstance(title = "", logo = true)

        // Only the language code of the default locale is sent, for example "es" for a Spanish
        // locale, with no country part.
        val language = Locale.getDefault().language
        // The progress dialog created above stays hidden until this observer receives Loading.
        passwordResetViewModel.login(language, email, password).observe(this) { result ->
            when (result) {
                is ResultWrapper.Loading -> setLogInLoading()
                is ResultWrapper.Success -> setLogInSuccess(result)
                is ResultWrapper.Error -> setLogInError(result)
            }
        }
    }

    private fun setLogInLoading() {
        progressDialog?.showNotCancelable(
            supportFragmentManager,
            "ProgressDialogFragment"
        )
    }

    private fun setLogInSuccess(result: ResultWrapper.Success<Token>) {
        val response = result.value
        // A non-null token is stored first, then the installation id is uploaded. The progress
        // dialog stays open, because the chain continues in `saveTokenFCM`.
        if (response != null) {
            saveToken(response)
            saveTokenFCM()
        } else {
            progressDialog?.dismiss()
            Toast.makeText(this, "errors.generic".localized(), Toast.LENGTH_SHORT).show()
        }
    }

    private fun setLogInError(result: ResultWrapper.Error) {
        progressDialog?.dismiss()
        try {
            val gson = Gson()
            // The error text is parsed as JSON into `ErrorLogin`. If the description is null, no
            // message is shown at all. If parsing throws, the raw error text is shown instead.
            val errorModel = gson.fromJson(
                result.error,
                ErrorLogin::class.java
            )
            val description = errorModel.errorDescription
            if (description != null) {
                Toast.makeText(this, description, Toast.LENGTH_SHORT).show()
            }
        } catch (ex: Exception) {
            Toast.makeText(this, result.error.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    private fun saveTokenFCM() {
        // The value sent is the Firebase installation id, not a messaging token. On success the
        // chain moves on to fetching the person.
        FirebaseInstallations.getInstance().id
            .addOnSuccessListener(this) {
                passwordResetViewModel.saveTokenFCM(it).observe(this) { result ->
                    when (result) {
                        is ResultWrapper.Success -> getUserPerson()
                        is ResultWrapper.Error -> setSaveTokenFCMError(result)
                        else -> {}
                    }
                }
            }
            .addOnFailureListener {
                Timber.e(it.toString())
                progressDialog?.dismiss()
                Toast.makeText(this, "errors.generic".localized(), Toast.LENGTH_SHORT).show()
            }
            .addOnCanceledListener {
                // On cancel only a debug line is logged; the progress dialog is not dismissed.
                Timber.d("Canceled")
            }
    }

    private fun saveToken(response: Token) {
        // Both tokens are written to preferences before any later request in the chain runs.
        AppPreferenceManager().setUserToken(response.accessToken)
        AppPreferenceManager().setUserRefreshToken(response.refreshToken)
    }

    private fun getUserPerson() {
        // A failure here reuses the installation-id error handler, which dismisses the dialog and
        // shows the raw error.
        passwordResetViewModel.getPersonByUsername().observe(this) { result ->
            when (result) {
                is ResultWrapper.Success -> goToNextStep(result)
                is ResultWrapper.Error -> setSaveTokenFCMError(result)
                else -> {}
            }
        }
    }

    /**
     * Precedence: a pending password reset wins over PIN creation, which wins over the status
     * code. A missing status code is passed on as "".
     */
    private fun goToNextStep(result: ResultWrapper.Success<Person>) {
        if (result.value?.passwordReset == true)
            goToChangePassword(result.value?.status?.code ?: "")
        else if (result.value?.createPin == true)
            goToRegister(result.value?.status?.code ?: "")
        else
            checkUserStatus(result.value?.status?.code ?: "")
    }

    private fun setSaveTokenFCMError(result: ResultWrapper.Error) {
        progressDialog?.dismiss()
        Toast.makeText(this, result.error.toString(), Toast.LENGTH_SHORT).show()
    }

    private fun checkUserStatus(status: String) {
        // The listed codes decide the route. For example, "PRT" opens registration with "PRT" as
        // `userStatus`, and "VAL" opens the main screen. Any other code, including the empty value
        // used for a missing status, dismisses the dialog and shows the generic error.
        when (status) {
            "NOP", "POK", "PRT", "TOK", "ULD" -> {
                goToRegister(status)
            }

            "EXD", "IMG", "NIG", "NVA", "PRV", "VAL", "VAO" -> {
                goToHome()
            }

            else -> {
                progressDialog?.dismiss()
                Toast.makeText(this, "errors.generic".localized(), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun goToHome() {
        // A global flag is set before the main screen is opened.
        AppComponents.IS_VISIBLE_RESERVES = true
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun goToRegister(status: String) {
        val intent = Intent(
            this,
            RegisterNavigationActivity::class.java
        ).apply {
            // The status and the stored username go to the registration flow; `finish` removes
            // this screen from the back stack.
            putExtra("userStatus", status)
            putExtra("email", AppPreferenceManager().userName)
        }
        startActivity(intent)
        finish()
    }

    private fun goToChangePassword(status: String) {
        val intent = Intent(
            this,
            PasswordChangeActivity::class.java
        ).apply {
            // The field text is passed as typed, without the `removeWhiteSpace` step applied to
            // the password sent in the reset and login requests.
            putExtra("password", binding.password.text.toString())
            putExtra("isFromManager", true)
            putExtra("userStatus", status)
            putExtra("email", AppPreferenceManager().userName)
        }
        startActivity(intent)
        finish()
    }
}
