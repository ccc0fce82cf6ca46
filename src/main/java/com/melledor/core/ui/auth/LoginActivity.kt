/*
 * Runs the sign-in screen: it checks the typed email and password, logs in through LoginViewModel,
 * and on success chains three more steps (store the tokens, register the Firebase messaging token,
 * fetch the user's Person) before routing to home, registration or password change. Each step
 * observes a LiveData returned by the view model and starts the next step from its Success branch,
 * so the steps always run in this order. The progressDialog field is created when login starts and
 * is dismissed by every failure branch along the chain. configurePerson must set passwordReset and
 * createPin before goToNextStep reads them. Separately, a VIEW intent carrying a change-email link
 * triggers an email change, and premium builds fetch and show up to two external links.
 */
package com.melledor.core.ui.auth

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.melledor.core.R
import com.melledor.core.databinding.LoginActivityBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.di.AppComponents
import com.melledor.core.extensions.hideSoftKeyboard
import com.melledor.core.extensions.localized
import com.melledor.core.extensions.removeWhiteSpace
import com.melledor.core.models.FrameLinks
import com.melledor.core.models.Person
import com.melledor.core.models.Token
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.compose.buttons.ColoredOutlinedButton
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.ui.progress.ProgressFullScreenDialogFragment
import com.melledor.core.ui.register.RegisterNavigationActivity
import com.melledor.core.ui.register.WelcomeRegisterActivity
import com.melledor.core.utils.Constants
import com.melledor.core.utils.Validator
import com.melledor.core.viewmodel.auth.LoginViewModel
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.auth.ErrorLogin
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import io.sentry.Sentry
import io.sentry.protocol.User
import java.util.Locale
import java.util.concurrent.Executor
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Holds login state across asynchronous callbacks, so the fields below are written by one callback
 * and read by later ones.
 */
class LoginActivity : AppCompatActivity() {

    /**
     * LoginActivity views
     */

    private lateinit var binding: LoginActivityBinding

    /**
     * LoginActivity view model
     */

    private val loginViewModel: LoginViewModel by viewModel()

    /**
     * Biometric manager variables
     */

    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    /**
     * General variables
     */

    private var passwordReset: Boolean? = false
    /**
     * Like passwordReset, this is null when the fetched Person is null. Every check compares with
     * == true, so null acts as false; the raw value is also passed as an intent extra.
     */
    private var createPin: Boolean? = false
    /**
     * Each login() call replaces this dialog, so the dismiss calls later in the chain act on the
     * dialog from the latest login attempt.
     */
    internal var progressDialog: ProgressFullScreenDialogFragment? = null
    /**
     * Set once in setI18NTranslations and used only as the password field hint.
     */
    private var formsPasswordTranslation = ""

    /**
     * The binding must be inflated and set as content before setInitConfiguration, because every
     * setup step there touches binding views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setInitConfiguration()
    }

    /**
     * Init configurations methods
     */

    private fun setInitConfiguration() {
        // setDataFromEmail runs on every onCreate, so it acts on whatever intent launched or
        // re-created this activity.
        setI18NTranslations()
        setDataFromEmail()
        setClickListeners()
        setFlavorName()
        setHideKeyboard()
        // Frame links are fetched only in premium builds. In other builds the link views keep
        // whatever visibility the layout gives them.
        if (AppBuildConfiguration.IS_PREMIUM) {
            getFrameLinks()
        }
        // logInButton hosts Compose content. The primary button starts loginButtonClick, and the
        // outlined register button exists only when NEEDS_REGISTER_USER is set.
        binding.logInButton.setContent {
            Column (horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
                ColoredButton(
                    text = localized(key = "mobile.auth.logIn"),
                    onClick = { loginButtonClick() }
                )
                Spacer(modifier = Modifier.height(4.dp))
                if (AppBuildConfiguration.NEEDS_REGISTER_USER) {
                   ColoredOutlinedButton(
                        enabled = true,
                        text = localized(key = "mobile.auth.signIn"),
                        onClick = {
                            startActivity(
                                Intent(this@LoginActivity, WelcomeRegisterActivity::class.java)
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Get action links
     */

    private fun getFrameLinks() {
        // Only a Success result changes the screen. Loading and Error leave the link views as they
        // are, so a failed fetch shows no links.
        val links = loginViewModel.getFrameLinks(ownerId = AppBuildConfiguration.ID_OWNER)

        // The observer is bound to this activity's lifecycle, so it stops delivering results after
        // the activity is destroyed.
        links.observe(this) {
            when (it) {
                is ResultWrapper.Loading -> {

                }
                is ResultWrapper.Success -> {
                    setFrameLinks(it.value)
                }
                is ResultWrapper.Error -> {

                }
            }
        }
    }

    private fun setFrameLinks(frameLinks: FrameLinks?) {
        // A null FrameLinks does nothing. The shadowing name keeps the non-null value for the
        // click listeners below.
        frameLinks?.let { frameLinks ->
            val isReserveActive = !frameLinks.linkFrameReserveName.isNullOrEmpty()
            val isSubscriptionActive = !frameLinks.linkFrameSubscriptionName.isNullOrEmpty()
            // A link row is shown only when its display name is non-empty. The target URL is not
            // checked here; it is parsed only when the row is clicked.
            if (isReserveActive) {
                binding.linkBookingText.text = frameLinks.linkFrameReserveName
                binding.linearLinkBooking.visibility = View.VISIBLE
                binding.linearLinkBooking.setOnClickListener {
                    // ACTION_VIEW hands the parsed URI to whichever installed app handles it.
                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(frameLinks.linkFrameReserve))
                    startActivity(intent)
                }
            }
            if (isSubscriptionActive) {
                binding.linkSubscriptionText.text = frameLinks.linkFrameSubscriptionName
                binding.linearLinkSubscription.visibility = View.VISIBLE
                binding.linearLinkSubscription.setOnClickListener {
                    val intent =
                        Intent(Intent.ACTION_VIEW, Uri.parse(frameLinks.linkFrameSubscription))
                    startActivity(intent)
                }
            }
            // The spacer is needed only between two visible rows. For example, with a reserve name
            // set and an empty subscription name, the booking row and the container are shown but
            // the spacer stays hidden.
            if (isReserveActive && isSubscriptionActive) {
                binding.linksSpacer.visibility = View.VISIBLE
            }

            // The outer container appears when at least one link is active, so with no names it
            // stays hidden.
            if (isReserveActive || isSubscriptionActive) {
                binding.frameLinksLinear.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Biometric manager
     */

    private fun setBiometricManager() {
        executor = ContextCompat.getMainExecutor(this@LoginActivity)
        biometricPrompt = BiometricPrompt(
            this, executor,
            object :
                BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence,
                ) {
                    super.onAuthenticationError(errorCode, errString)
                    if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        promptInfo = BiometricPrompt.PromptInfo.Builder()
                            .setTitle("Usa tus credenciales del móvil para ${AppBuildConfiguration.NAME}")
                            .setSubtitle("Accede más rápido sin necesidad de iniciar sesión la próxima vez")
                            .setAllowedAuthenticators(DEVICE_CREDENTIAL)
                            .build()
                        biometricPrompt.authenticate(promptInfo)
                    } else {
                        Toast.makeText(
                            applicationContext,
                            "Authentication error: $errString", Toast.LENGTH_SHORT
                        ).show()
                    }
                }


                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult,
                ) {
                    super.onAuthenticationSucceeded(result)

                    // Show whether face hardware is available
                    val builder =
                        MaterialAlertDialogBuilder(
                            this@LoginActivity,
                            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                        )
                            .setTitle(" ")
                            .setIcon(R.drawable.info_circle_fill)

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        builder.message(
                            builder.context.packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)
                                .toString()
                        )
                    }

                    val dialog = builder.create()
                    dialog.show()

                    // Show whether fingerprint hardware is available
                    val builderFinger =
                        MaterialAlertDialogBuilder(
                            this@LoginActivity,
                            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                        )
                            .setTitle(" ")
                            .setIcon(R.drawable.info_circle_fill)

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        builderFinger.message(
                            builderFinger.context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
                                .toString()
                        )
                    }

                    val dialogFinger = builderFinger.create()
                    dialogFinger.show()
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    Toast.makeText(
                        applicationContext, "Authentication failed",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })


        // Build promp info
        val biometricManager = BiometricManager.from(this)

        if (biometricManager.canAuthenticate(BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
            promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle("Autenticación para ${AppBuildConfiguration.NAME}")
                .setSubtitle("Accede más rápido")
                .setNegativeButtonText("Usa clave personal")
                .setAllowedAuthenticators(BIOMETRIC_STRONG)
                .build()
        } else {
            promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle("Autenticación para ${AppBuildConfiguration.NAME}")
                .setSubtitle("Accede más rápido sin necesidad de iniciar sesión la próxima vez")
                .setAllowedAuthenticators(DEVICE_CREDENTIAL)
                .build()
        }

        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * I18N
     */

    private fun setI18NTranslations() {
        // The password translation is stored in a field before it is assigned to the hint below.
        formsPasswordTranslation = localized(key = "forms.password")

        binding.loginEmailTextInput.hint = localized(key = "mobile.auth.email")
        binding.loginPasswordTextInput.hint = formsPasswordTranslation

        // Both input types keep the password variation, so the text stays masked either way. The
        // only difference is that the unfocused state also adds the no-suggestions flag.
        binding.password.setOnFocusChangeListener { _, isFocus ->
            if (isFocus) {
                binding.password.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            } else {
                binding.password.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            }
        }

        // This label opens PasswordRecoveryActivity; see setClickListeners.
        binding.rememberPassword.text = localized(key = "noRememberPassword")
    }


    /**
     * Methods for get data from email url
     */

    private fun setDataFromEmail() {
        // A normal launcher start carries ACTION_MAIN, so only VIEW intents (opened links) reach
        // showDialogComingFromOutside.
        val action: String? = intent?.action
        if (action != null) {
            if (action == Intent.ACTION_VIEW) {
                showDialogComingFromOutside(intent?.data)
            }
        }
    }

    /**
     * Hide keyboard
     */

    private fun setHideKeyboard() {
        // Any touch on the root view hides the soft keyboard. Returning true consumes the touch,
        // so the root does no further handling of it.
        binding.root.setOnTouchListener { _, _ ->
            this@LoginActivity.hideSoftKeyboard()
            return@setOnTouchListener true
        }
    }

    /**
     * Put flavor name
     */

    private fun setFlavorName() {
        // The host label is shown only when the stored buildConfig string contains one of these
        // substrings. If buildConfig is null, each comparison is false and the label keeps its
        // layout text.
        if (AppPreferenceManager.buildConfig?.contains("develop") == true || AppPreferenceManager.buildConfig?.contains("developDemo") == true || AppPreferenceManager.buildConfig?.contains(
                "QADevelop"
            ) == true
        ) {
            binding.flavorName.text = AppBuildConfiguration.API_HOST
        }
    }

    /**
     * Drop previous user data
     */

    private fun dropPreviousUserData() {
        // Clears the stored user name, access token, refresh token and local database. Each call
        // builds its own AppPreferenceManager instance.
        AppPreferenceManager().removeUserName()
        AppPreferenceManager().removeUserToken()
        AppPreferenceManager().removeUserRefreshToken()
        loginViewModel.dropAppDatabase()
    }

    /**
     * Methods for show dialog change email
     */

    private fun showDialogComingFromOutside(uri: Uri?) {
        // Links are accepted only over https and only when the host exactly equals HOST_SCHEME;
        // anything else is ignored without feedback.
        if (uri?.scheme == "https" && uri.host == AppBuildConfiguration.HOST_SCHEME) {
            // This is a substring match, so any path that contains changeEmail qualifies.
            if (uri.encodedPath?.contains("changeEmail")!!) {
                val newEmail = uri.getQueryParameter("email")
                val token = uri.getQueryParameter("token")
                // Both query parameters are required. If either is missing, nothing happens and no
                // request is made.
                if (newEmail != null && token != null) {
                    changeEmail(newEmail, token)
                }
            }
        }
    }

    private fun changeEmail(newEmail: String, token: String) {
        // This local dialog is separate from the progressDialog field, so the email-change flow
        // and the login flow never dismiss each other's dialog.
        val progressDialog = ProgressDialogFragment.newInstance()
        val changeEmail = loginViewModel.changeEmailWithToken(token, newEmail)
        changeEmail.observe(this) {
            when (it) {
                is ResultWrapper.Loading -> {
                    // Shown on Loading and not cancelable, so the user waits until the Success or
                    // Error branch dismisses it.
                    progressDialog.showNotCancelable(supportFragmentManager, "ProgressDialogFragment")
                }
                is ResultWrapper.Success -> {
                    setSuccessChangeEmail(progressDialog, newEmail)
                }
                is ResultWrapper.Error -> {
                    setErrorChangeEmail(progressDialog, it)
                }
            }
        }
    }

    /**
     * The new email is saved as the user name right away. The dialog cannot be cancelled, so its
     * accept button is the only way out. Accepting runs dropPreviousUserData, which also removes
     * the stored user name along with the tokens and the database.
     */
    internal fun setSuccessChangeEmail(progressDialog: ProgressDialogFragment, newEmail: String) {
        progressDialog.dismiss()
        AppPreferenceManager().setUserName(newEmail)
        val builder = MaterialAlertDialogBuilder(
            this,
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked,
        )
            .setTitle(" ")
            .setIcon(R.drawable.info_circle_fill)

        builder.message(
            localized(key = "mobile.auth.successChangeEmail")
        )
        builder.setCancelable(false)
        builder.positiveButton(Constants.Common.ACCEPT
        ) {
            dropPreviousUserData()
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Shows the raw error text from the result, with no translation or JSON parsing.
     */
    internal fun setErrorChangeEmail(progressDialog: ProgressDialogFragment, it: ResultWrapper.Error) {
        progressDialog.dismiss()
        Toast.makeText(this@LoginActivity, "${it.error}", Toast.LENGTH_SHORT).show()
    }

    /**
     * Click listeners methods
     */

    private fun setClickListeners() {
        // This listener is attached in setInitConfiguration, after the label text has been set in
        // setI18NTranslations.
        binding.rememberPassword.setOnClickListener {
            val intent = Intent(this, PasswordRecoveryActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * The checks run in order: blank fields first, then email format. Only when both pass is login
     * called, and both values go through removeWhiteSpace before they are sent.
     */
    internal fun loginButtonClick() {
        // 1. Form check
        val isFormValid = formCheck()
        if (isFormValid) {
            // 2. Email check
            val isEmailValid =
                Validator.isEmailValid(email = binding.email.text.toString().removeWhiteSpace())
            if (isEmailValid) {
                login(
                    binding.email.text.toString().removeWhiteSpace(),
                    binding.password.text.toString().removeWhiteSpace()
                )
            } else {
                showEnterValidEmailError()
            }
        } else {
            showCompleteAllFieldsError()
        }
    }

    /**
     * Field errors
     */

    private fun showEnterValidEmailError() {
        // Shown only when both fields are filled but Validator rejects the email.
        Toast.makeText(
            this,
            localized(key = "mobile.auth.enterValidEmail"),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Shown when either field is blank after whitespace removal; in that case the email format is
     * not checked at all.
     */
    private fun showCompleteAllFieldsError() {
        Toast.makeText(
            this,
            localized(key = "errors.completeAllFields"),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Form check
     */

    private fun formCheck(): Boolean {
        // Returns true only if both cleaned values are non-blank. For example, a password of three
        // spaces counts as blank, so this returns false.
        return if (binding.email.text.toString().removeWhiteSpace()
                .isNotBlank() && binding.password.text.toString().removeWhiteSpace()
                .isNotBlank()
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Call service
     */

    private fun login(email: String, password: String) {
        // A new full-screen dialog is created on every attempt and stored in the field, so later
        // steps of the chain can dismiss it.
        progressDialog = ProgressFullScreenDialogFragment.newInstance(
            "",
            true
        )
        // The device's default language code (for example "es") is sent with the credentials.
        val language = Locale.getDefault().language
        val login = loginViewModel.login(language, email, password)
        // Each click creates a new LiveData with its own observer. The Loading branch is the only
        // place this dialog is shown.
        login.observe(this) {
            when (it) {
                is ResultWrapper.Loading -> {
                    progressDialog?.showNotCancelable(supportFragmentManager, "ProgressDialogFragment")
                }
                is ResultWrapper.Success -> {
                    setSuccessLogIn(it)
                }
                is ResultWrapper.Error -> {
                    setErrorLogIn(it)
                }
            }
        }
    }

    /**
     * A Success with a null Token counts as a failure. With a token, the progress dialog stays
     * visible while the FCM and Person steps run.
     */
    private fun setSuccessLogIn(result: ResultWrapper.Success<Token>) {
        if (result.value != null) {
            // Tokens and user name are stored before the FCM step begins.
            saveToken(result.value)
            saveTokenFCM()
        } else {
            progressDialog?.dismiss()
            Toast.makeText(this@LoginActivity, localized("errors.generic"), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * The error text is read as an ErrorLogin JSON. If errorDescription is null, no toast is
     * shown. If parsing or reading throws, the raw error text is shown instead.
     */
    private fun setErrorLogIn(result: ResultWrapper.Error) {
        progressDialog?.dismiss()
        try {
            val errorLogIn = Gson().fromJson(result.error, ErrorLogin::class.java)
            errorLogIn.errorDescription?.let {
                Toast.makeText(this@LoginActivity, it, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(this@LoginActivity, "${result.error}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Save token FIREBASE
     */

    private fun saveTokenFCM() {
        // Firebase is initialised before getInstance, and the token arrives later through the
        // completion listener.
        FirebaseApp.initializeApp(this)
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                // On a failed token fetch the chain stops here and the progress dialog is
                // dismissed.
                progressDialog?.dismiss()
                Toast.makeText(this@LoginActivity, localized("errors.generic"), Toast.LENGTH_SHORT)
                    .show()
                return@OnCompleteListener
            }
            // Get the FCM token
            val token = task.result
            // The Loading branch is empty, so the login progress dialog keeps covering the screen.
            // Only Success moves on to requestUserId.
            val saveToken = loginViewModel.saveTokenFCM(token)
            saveToken.observe(this) {
                when (it) {
                    is ResultWrapper.Loading -> {

                    }
                    is ResultWrapper.Success -> {
                        requestUserId()
                    }
                    is ResultWrapper.Error -> {
                        progressDialog?.dismiss()
                        Toast.makeText(this@LoginActivity, "${it.error}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        })
    }

    /**
     * Get user id
     */

    internal fun requestUserId() {
        // On Success, configurePerson must run before goToNextStep, because routing reads the
        // passwordReset and createPin fields it sets.
        val getPersonByUsername = loginViewModel.getPersonByUsername()
        getPersonByUsername.observe(this) {
            when (it) {
                is ResultWrapper.Loading -> {

                }
                is ResultWrapper.Success -> {
                    configurePerson(it)
                    goToNextStep(it)
                }
                is ResultWrapper.Error -> {
                    progressDialog?.dismiss()
                    Toast.makeText(this@LoginActivity, "${it.error}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun configurePerson(result: ResultWrapper.Success<Person>) {
        // A null Person stores id 0 and status "", and leaves both routing flags null.
        AppPreferenceManager().setUserId(
            result.value?.id ?: 0
        )
        AppPreferenceManager().setUserStatus(
            result.value?.status?.code ?: ""
        )
        // The error-reporting user gets the Person's username as email and its name as username.
        val user = User()
        user.email = result.value?.username
        user.username = result.value?.name
        Sentry.setUser(user)
        this.passwordReset = result.value?.passwordReset
        this.createPin = result.value?.createPin
        // The name is filled only when the stored one is empty, so the typed email saved by
        // saveToken normally stays.
        if (AppPreferenceManager().getUserName().isEmpty()) {
            AppPreferenceManager().setUserName(result.value?.username)
        }
    }

    /**
     * Priority order: password reset wins over PIN creation, which wins over status routing. A
     * missing status code is passed on as ""; in the last branch it reaches the generic error toast
     * in checkUserStatus.
     */
    private fun goToNextStep(result: ResultWrapper.Success<Person>) {
        // For example, passwordReset true together with createPin true goes to password change,
        // not to registration.
        if (this.passwordReset == true) {
            val status =
                result.value?.status?.code ?: ""
            goToChangePassword(status)
        } else if (this.createPin == true) {
            val status =
                result.value?.status?.code ?: ""
            goToRegister(status)
        } else {
            val status =
                result.value?.status?.code ?: ""
            checkUserStatus(status)
        }
    }

    /**
     * Save token
     */

    private fun saveToken(response: Token) {
        // Stores both tokens and the cleaned typed email. goToRegister and goToChangePassword
        // later read the email field again.
        AppPreferenceManager().setUserToken(
            response.accessToken
        )
        AppPreferenceManager().setUserRefreshToken(
            response.refreshToken
        )
        AppPreferenceManager().setUserName(
            binding.email.text.toString().removeWhiteSpace()
        )
    }

    /**
     * Check register step
     *
     * @param userStatus User status code
     */

    private fun checkUserStatus(
        userStatus: String,
    ) {
        // Two fixed groups of status codes choose between home and registration. Any other code,
        // including the "" used for a missing status, dismisses the dialog and leaves the user on
        // this screen with a generic error.
        when (userStatus) {
            "EXD", "IMG", "NIG", "NVA", "PRV", "VAL", "VAO" -> {
                // These codes go straight to MainActivity without any registration step.
                goToHome()
            }
            "NOP", "POK", "PRT", "TOK", "ULD" -> {
                // These codes go to registration, with the status code passed along as an extra.
                goToRegister(userStatus)
            }
            else -> {
                progressDialog?.dismiss()
                Toast.makeText(this, localized(key = "errors.generic"), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Navigation event
     */

    // Go to home
    private fun goToHome() {
        // This global flag is set before MainActivity starts.
        AppComponents.IS_VISIBLE_RESERVES = true
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // finish removes the login screen, so Back from home does not return here.
        finish()
    }

    // Go to register
    private fun goToRegister(userStatus: String) {
        val intent = Intent(this@LoginActivity, RegisterNavigationActivity::class.java)
        // RegisterNavigationActivity receives the status, the createPin flag (which may be null)
        // and the cleaned email.
        intent.putExtra("userStatus", userStatus)
        intent.putExtra("createPin", createPin)
        intent.putExtra("email", binding.email.text.toString().removeWhiteSpace())
        startActivity(intent)
        finish()
    }

    // Go to password change
    private fun goToChangePassword(userStatus: String) {
        val intent = Intent(this@LoginActivity, PasswordChangeActivity::class.java)
        // The cleaned password typed here is passed on. createPin travels under the key "create",
        // not "createPin".
        intent.putExtra("password", binding.password.text.toString().removeWhiteSpace())
        intent.putExtra("isFromManager", true)
        intent.putExtra("userStatus", userStatus)
        intent.putExtra("create", createPin)
        intent.putExtra("email", binding.email.text.toString().removeWhiteSpace())
        startActivity(intent)
        finish()
    }
}
