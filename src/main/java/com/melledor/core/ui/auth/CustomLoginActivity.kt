/*
 * Runs a sign-in flow: a button opens an external login screen, the returned token is exchanged
 * through LoginViewModel, the access and refresh tokens are stored, the Firebase installation id
 * is sent, and the person record is fetched to choose between the main screen and registration.
 * Each stage starts only from the success observer of the stage before it, so the order is fixed.
 * Any failing stage dismisses progressDialog and shows a toast. progressDialog is created in
 * loginWithExternalToken, and errorGenericTranslation is filled in onCreate before any click can
 * use it.
 */
package com.melledor.core.ui.auth

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melledor.core.databinding.CustomLoginActivityBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.models.Person
import com.melledor.core.models.Token
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.progress.ProgressFullScreenDialogFragment
import com.melledor.core.ui.register.RegisterNavigationActivity
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.auth.ErrorLogin
import com.melledor.core.viewmodel.auth.LoginViewModel
import com.google.firebase.installations.FirebaseInstallations
import com.google.gson.Gson
import io.sentry.Sentry
import io.sentry.protocol.User
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Locale

class CustomLoginActivity: AppCompatActivity() {

    private val loginViewModel: LoginViewModel by viewModel()
    private lateinit var binding: CustomLoginActivityBinding
    private var progressDialog: ProgressFullScreenDialogFragment? = null

    private var errorGenericTranslation: String? = null

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity starts. Any result that is not a cancellation goes on, and
     * loginWithExternalToken then rejects non-OK codes itself.
     */
    private val exteriorLoginContract =
        registerForActivityResult(ExternalLoginActivity.Contract()) { result ->
            @Suppress("ControlFlowWithEmptyBody")
            if (result.resultCode == Activity.RESULT_CANCELED){
                // no action needed
            } else {
                loginWithExternalToken(result)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CustomLoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run after binding is assigned, since setI18N writes button text through it.
        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        setI18N()
        setClickListeners()
    }

    private fun setI18N() {
        binding.accessButton.text = "galp.logIn".localized()
        errorGenericTranslation = "errors.generic".localized()
    }

    private fun setClickListeners() {
        binding.accessButton.setOnClickListener {
            exteriorLoginContract.launch(AppBuildConfiguration.EXTERNAL_LOGIN_URL)
        }
    }

    private fun loginWithExternalToken(result: ExternalLoginActivity.ExternalLoginData) {
        // A result code that is neither cancelled nor OK, or an OK result with an empty token,
        // ends in the generic error toast.
        if (result.resultCode == Activity.RESULT_OK && result.token.isNotEmpty()) {
            // Created with an empty message, but shown only when the view model reports Loading.
            progressDialog = ProgressFullScreenDialogFragment.newInstance("", true)

            // Sends the device language code, such as "es" for a Spanish locale, with the token;
            // observing with this stops updates once the activity is destroyed.
            loginViewModel.exteriorLogin(Locale.getDefault().language, token = result.token).observe(this) {
                when (it) {
                    is ResultWrapper.Loading -> {
                        setLoginWithExternalTokenLoading()
                    }
                    is ResultWrapper.Success -> { setLoginWithExternalTokenSuccess(it) }
                    is ResultWrapper.Error -> { setLoginWithExternalTokenError(it) }
                }
            }
        } else {
            setResultLoginExternalResultNotOk()
        }
    }


    private fun setLoginWithExternalTokenLoading() {
        progressDialog?.showNotCancelable(supportFragmentManager, "ProgressDialogFragment")
    }

    private fun setLoginWithExternalTokenSuccess(it: ResultWrapper.Success<Token>) {
        val response = it.value
        if (response != null) {
            saveToken(response)
            // The person lookup only starts after the installation id is saved successfully. If
            // getting the id fails, the generic error is shown; if it is cancelled, that is only logged.
            saveTokenFCM()
        } else {
            // A successful response with a null body is treated like a rejected login.
            setResultLoginExternalResultNotOk()
        }
    }

    private fun setLoginWithExternalTokenError(it: ResultWrapper.Error) {
        progressDialog?.dismiss()
        try {
            // The error is parsed as ErrorLogin JSON: a null description shows nothing, and a
            // parse exception shows the raw error string instead.
            val error = Gson().fromJson(it.error, ErrorLogin::class.java)
            error.errorDescription?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        } catch (e: Exception) {
            Toast.makeText(this, it.error.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    private fun setResultLoginExternalResultNotOk() {
        progressDialog?.dismiss()
        Toast.makeText(this, errorGenericTranslation, Toast.LENGTH_SHORT).show()
    }

    private fun saveToken(response: Token) {
        // Both tokens are saved before the installation id request, so that request and the later
        // person lookup run after the new tokens are stored.
        AppPreferenceManager().setUserToken(response.accessToken)
        AppPreferenceManager().setUserRefreshToken(response.refreshToken)
    }

    @SuppressLint("CheckResult")
    private fun saveTokenFCM() {
        // Passing this as the activity scopes the success listener to the activity; a cancellation
        // is only logged and leaves the progress dialog as it is.
        FirebaseInstallations.getInstance().id
            .addOnSuccessListener(this) { installationTokenResult ->
                loginViewModel.saveTokenFCM(installationTokenResult).observe(this) {
                    // Loading is ignored; an error reuses the person-lookup error handler, which
                    // dismisses the dialog and shows the raw error.
                    when (it) {
                        is ResultWrapper.Success -> requestUserId()
                        is ResultWrapper.Error -> { setGetUserIdError(it) }
                        else -> {}
                    }
                }
            }
            .addOnFailureListener {
                Timber.e(it.toString())
                setResultLoginExternalResultNotOk()
            }
            .addOnCanceledListener {
                Timber.d("Canceled")
            }
    }

    private fun requestUserId() {
        loginViewModel.getPersonByUsername().observe(this) {
            when (it) {
                is ResultWrapper.Success -> { setGetUserIdSuccess(it) }
                is ResultWrapper.Error -> { setGetUserIdError(it) }
                else -> {}
            }
        }
    }

    private fun setGetUserIdSuccess(it: ResultWrapper.Success<Person>) {
        // Runs before the status check so the stored user data and the Sentry user are set before
        // any navigation.
        configurePerson(it)

        // A missing person or status is checked as "", which shows the generic error.
        checkUserStatus(it.value?.status?.code ?: "")
    }

    private fun setGetUserIdError(it: ResultWrapper.Error) {
        progressDialog?.dismiss()
        Toast.makeText(this, it.error.toString(), Toast.LENGTH_SHORT).show()
    }

    private fun configurePerson(it: ResultWrapper.Success<Person>) {
        // A missing person is stored as id 0 and status "".
        AppPreferenceManager().setUserId(it.value?.id ?: 0)
        AppPreferenceManager().setUserStatus(it.value?.status?.code ?: "")

        // Sentry's email field gets the person's username, and its username field gets the name.
        val user = User().also { sentryUser ->
            sentryUser.email = it.value?.username
            sentryUser.username = it.value?.name
        }

        Sentry.setUser(user)

        // goToRegister reads this value back and sends it as the "email" extra.
        AppPreferenceManager().setUserName(it.value?.username)
    }

    private fun checkUserStatus(status: String) {
        // Codes are matched exactly: the first group opens the main screen, the second opens
        // registration with the code passed along, and anything else, including "", keeps the user
        // on this screen.
        when (status) {
            "EXD", "IMG", "NIG", "NVA", "PRV", "VAL", "VAO" -> {
                goToHome()
            }

            "NOP", "POK", "PRT", "TOK", "ULD" -> {
                goToRegister(status)
            }

            else -> {
                progressDialog?.dismiss()
                Toast.makeText(this, errorGenericTranslation, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun goToHome() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the login screen from the back stack, so Back does not return to it.
        finish()
    }

    private fun goToRegister(status: String) {
        val intent = Intent(this, RegisterNavigationActivity::class.java)

        // The registration activity receives the status code under "userStatus" and the stored
        // username under "email".
        intent.putExtra("userStatus", status)
        intent.putExtra("email", AppPreferenceManager().getUserName())

        startActivity(intent)
        finish()
    }
}
