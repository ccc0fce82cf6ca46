/*
 * A form screen where the user types a new password twice and submits it to change their password.
 * A submission must pass three checks in order: both fields are non-blank, the trimmed values
 * match, and the trimmed value passes Validator.isSimplePasswordValid. It then calls the view
 * model with the old password taken from the launching intent. On success a dialog is shown. If
 * the screen was opened with isFromManager, its OK button loads the user's profile, stores
 * username, id and status in AppPreferenceManager, opens RegisterNavigationActivity and closes
 * this screen.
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
import com.melledor.core.databinding.PasswordChangeActivityBinding
import com.melledor.core.extensions.localized
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.ui.register.RegisterNavigationActivity
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.utils.JsonUtil
import com.melledor.core.utils.Validator
import com.melledor.core.viewmodel.profile.UserProfileViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * This class will show a form where the user can create a new password
 */
class PasswordChangeActivity : AppCompatActivity() {

    private lateinit var binding: PasswordChangeActivityBinding
    /**
     * Reset to true at the start of each submission and cleared by either blank-field check; it is
     * read only after both checks have run.
     */
    private var textsInputFilled = true
    /**
     * Read from the "password" extra; changePassword() dereferences it with !!, so the launching
     * screen must supply that extra.
     */
    private var oldPassword: String? = null
    private val userProfileViewModel: UserProfileViewModel by viewModel()
    /**
     * Decides whether the success dialog's OK button goes on to load the profile and open
     * registration, or only closes the dialog.
     */
    private var isFromManager = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PasswordChangeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Runs before any listener is attached, so oldPassword and isFromManager are set before
        // the send button can be pressed.
        getIntents()
        setI18n()
        setComposeView()
        setActionBar()
        setEditTextListener()
    }


    /**
     * Get intents from the previous screen
     */
    private fun getIntents() {
        oldPassword = intent.getStringExtra("password")
        isFromManager = intent.getBooleanExtra("isFromManager", false)
    }

    /**
     * Set texts with internationalization
     */
    private fun setI18n() {
        binding.newPassword.text = "mobile.auth.writeNewPassword".localized()
        binding.passwordInput.hint = "forms.password".localized()
        binding.repeatPasswordInput.hint = "mobile.register.repeatPassword".localized()
    }

    /**
     * Set the send button composable
     */
    private fun setComposeView() {
        binding.sendButton.setContent {
            ColoredButton(
                text = "updatePasswordMuvon".localized(),
                onClick = { checkIfUserCanChangePassword() }
            )
        }
    }

    /**
     * Set all attributes app bar
     */
    private fun setActionBar() {
        binding.actionBarReset.actionBarTitle.text = "mobile.auth.recoveryPassword".localized()
        binding.actionBarReset.toolbar.apply {
            navigationIcon?.setTint(ContextCompat.getColor(context, R.color.colorPrimary))
            setNavigationOnClickListener {
                // The toolbar arrow goes through the back dispatcher, so it behaves exactly like
                // the system back action.
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Set listener to remove the error when the user types
     */
    private fun setEditTextListener() {
        binding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any edit clears the error set by checkNewPasswordFieldIsFilled(), so a "must
                // enter value" message disappears as soon as the user types.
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

    /**
     * Check if user has filled correctly the fields
     */
    private fun checkIfUserCanChangePassword() {
        // Both field checks are called unconditionally, so when both fields are blank both show
        // their error at once and no dialog appears.
        textsInputFilled = true
        checkNewPasswordFieldIsFilled()
        checkRepeatPasswordFieldIsFilled()

        if (textsInputFilled) {
            // Whitespace differences never reach the validator: "abc " and "abc" count as equal
            // here.
            if (passwordsAreEquals()) {
                // The trimmed new password is validated here, the same value changePassword() sends.
                if (Validator.isSimplePasswordValid(binding.password.text.toString().trim())) {
                    changePassword()
                } else {
                    FeedbackUtil.createErrorAlert(this, "mobile.register.passwordGenericError", true)
                }
            } else {
                FeedbackUtil.createErrorAlert(this, "errors.passwordsNotMatch", true)
            }
        }
    }

    /**
     * After the user tap on send button then the new password is assigned
     */
    private fun changePassword() {
        // A new progress dialog is created for each submission, and the observer below dismisses
        // that same instance.
        val progressDialog = ProgressDialogFragment.newInstance()
        val data = userProfileViewModel.changePassword(
            oldPassword!!,
            binding.password.text.toString().trim()
        )
        // Loading shows a dialog that cannot be cancelled, so the user waits for Success or Error,
        // and each of those dismisses it.
        data.observe(this) {
            when (it) {
                is ResultWrapper.Loading -> {
                    progressDialog.showNotCancelable(supportFragmentManager, "ProgressDialogFragment")
                }
                is ResultWrapper.Success -> {
                    progressDialog.dismiss()
                    showSuccessMessage()
                }
                is ResultWrapper.Error -> {
                    progressDialog.dismiss()
                    // The raw error value is shown as-is in a short toast and the user stays on
                    // the form to retry.
                    Toast.makeText(this, it.error.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Show a success message if the password was successfully changed
     */
    private fun showSuccessMessage() {
        val builder = MaterialAlertDialogBuilder(
            this, com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        )
            .setTitle(" ")
            .setIcon(R.drawable.info_circle_fill)
        // message and positiveButton are extension helpers from MaterialDialog's companion,
        // applied to the Material builder.
        builder.message(
            JsonUtil.getTranslationIfExists("mobile.auth.dialogResetPassword")
        )
        builder.positiveButton(
            JsonUtil.getTranslationIfExists("mobile.common.ok").uppercase()
        ) {
            // When isFromManager is false, OK only closes the dialog and the activity stays open.
            if (isFromManager) {
                getPersonByUsername()
            }
        }
        // Non-cancelable, so the OK button is the only way out and the isFromManager branch cannot
        // be skipped.
        builder.setCancelable(false)
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    private fun getPersonByUsername() {
        val data = userProfileViewModel.getPersonByUsername()
        data.observe(this) {
            when (it) {
                is ResultWrapper.Success -> {
                    // The username is written even when the response value or its username is
                    // null, while id and status below are written only when present, so earlier
                    // stored values survive.
                    AppPreferenceManager().setUserName(it.value?.username)
                    it.value?.id?.let { userId ->
                        AppPreferenceManager().userId = userId
                    }
                    it.value?.status?.code?.let { status ->
                        AppPreferenceManager().userStatus = status
                    }
                    // Called after the preferences are written because goToRegister() reads
                    // userStatus back from AppPreferenceManager.
                    goToRegister()
                }
                is ResultWrapper.Error -> {
                    // A null or empty error falls back to the "errors.generic" key with true;
                    // otherwise the server text is passed with false. Loading results are ignored
                    // by the else branch.
                    if (it.error.isNullOrEmpty()) {
                        FeedbackUtil.showErrorToastWithMessage(
                            this,
                            "errors.generic",
                            true
                        )
                    } else {
                        FeedbackUtil.showErrorToastWithMessage(
                            this,
                            it.error.toString(),
                            false
                        )
                    }
                }
                else -> {}
            }
        }
    }

    private fun goToRegister() {
        val intent = Intent(this, RegisterNavigationActivity::class.java).apply {
            // This is the status just stored by getPersonByUsername(), or the earlier stored value
            // if the response had none.
            putExtra("userStatus", AppPreferenceManager().userStatus)
            // createPin defaults to true when the launching intent lacks it; email is forwarded
            // unchanged and is null when absent.
            putExtra("createPin", this@PasswordChangeActivity.intent.getBooleanExtra("createPin", true))
            putExtra("email", this@PasswordChangeActivity.intent.getStringExtra("email"))
        }
        startActivity(intent)
        // Finishing removes this form from the back stack, so back from registration does not
        // return here.
        finish()
    }


    /**
     * Check if both new and repeat passwords are equals
     */
    private fun passwordsAreEquals(): Boolean {
        // Compares trimmed text, the same form that is validated and sent to the view model.
        return binding.password.text.toString().trim() == binding.repeatPassword.text.toString().trim()
    }

    /**
     * If there is a blank field then will be shown an error message below the text input
     */
    private fun checkRepeatPasswordFieldIsFilled() {
        val repeatWord = binding.repeatPassword.text
        // isNullOrBlank treats a field holding only spaces as empty, so "   " sets the error and
        // blocks submission.
        if (repeatWord.isNullOrBlank()) {
            textsInputFilled = false
            binding.repeatPasswordInput.error = JsonUtil.getTranslationIfExists("mobile.auth.youMustEnterValue")
        }
    }

    /**
     * If there is a blank field then will be shown an error message below the text input
     */
    private fun checkNewPasswordFieldIsFilled() {
        val pass = binding.password.text
        // Same rule as the repeat field; together the two checks decide textsInputFilled before
        // any comparison is made.
        if (pass.isNullOrBlank()) {
            textsInputFilled = false
            binding.passwordInput.error = JsonUtil.getTranslationIfExists("mobile.auth.youMustEnterValue")
        }
    }
}
