/*
 * Drives login in Compose. One activity-scoped AuthenticationViewModel feeds the login route, the
 * recovery errors and the loader and alert overlays. The recovery and biometric routes get their
 * own Hilt view models, scoped to their back-stack entries. After login, the LogIn route calls
 * saveTokenFCM, which fetches the push token, hands it to the view model and receives a status
 * string. goToNextStep then picks password change, registration, the in-activity biometric offer
 * or an error; each exit to another activity from that path ends with finish. navController is
 * state shared between composition and these callbacks.
 */
package com.melledor.core.compose.auth.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.melledor.core.compose.auth.viewmodel.AuthenticationViewModel
import com.melledor.core.compose.auth.viewmodel.BiometricViewModel
import com.melledor.core.compose.auth.viewmodel.RecoveryPasswordViewModel
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.di.AppComponents
import com.melledor.core.extensions.localized
import com.melledor.core.ui.LoaderView
import com.melledor.core.ui.auth.PasswordChangeActivity
import com.melledor.core.ui.compose.Body2
import com.melledor.core.ui.compose.ErrorCardAlertPositiveAction
import com.melledor.core.ui.compose.MainRoutes
import com.melledor.core.ui.compose.VisibleFadeInFadeOut
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.ui.register.RegisterNavigationActivity
import com.melledor.core.ui.theme.F2GTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Host of the Compose authentication routes: log in, password recovery and reset, the welcome to
 * registration and the biometric enrolment offered after logging in. The loader and the error
 * alert of the login view model are drawn over every route.
 */
@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity() {

    /**
     * Scoped to the activity, so the login form, the recovery route's onError, the overlays and
     * the post-login steps all read and write one instance that survives configuration changes.
     */
    private val authenticationViewModel: AuthenticationViewModel by viewModels()

    /**
     * Assigned during composition; rememberNavController returns the same controller across
     * recompositions. goToNextStep reads it from a callback, which works because only the composed
     * login route can start that path.
     */
    private lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            F2GTheme {
                AuthContent()
            }
        }
    }

    @Composable
    private fun AuthContent() {
        navController = rememberNavController()
        // Until the LiveData emits, the loader is hidden, the alert is closed and the message is
        // empty.
        val isLoading by authenticationViewModel.isLoading.observeAsState(false)
        val isError by authenticationViewModel.isError.observeAsState(false)
        val messageError by authenticationViewModel.messageError.observeAsState("")

        // The Box stacks its children in order: routes at the bottom, the loader over them and the
        // error alert above the loader.
        Box(modifier = Modifier.fillMaxSize()) {
            NavHost(navController = navController, startDestination = MainRoutes.LogIn.route) {
                composable(MainRoutes.LogIn.route) {
                    // onSaveToken hands control back to this activity for the push token and
                    // routing; onLaunchWeb opens the given URL in another app through ACTION_VIEW.
                    LogIn(
                        authenticationViewModel,
                        LogInCallbacks(
                            onRecoveryPassword = { navController.navigate(MainRoutes.RecoveryPassword.route) },
                            onRegister = { navController.navigate(MainRoutes.WelcomeRegister.route) },
                            // The icon shows only once the view model marks biometric access as
                            // visible.
                            onBiometricAccess = { },
                            onSaveToken = { saveTokenFCM() },
                            onLaunchWeb = { url -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                        )
                    )
                }
                composable(MainRoutes.RecoveryPassword.route) {
                    // Scoped to this back-stack entry, so each new visit to recovery gets a fresh
                    // view model, cleared when the entry is popped.
                    val recoveryPasswordViewModel: RecoveryPasswordViewModel = hiltViewModel()
                    // The recovery starts at the e-mail step.
                    LaunchedEffect(true) {
                        // The check keeps a step already set: the effect runs again when the
                        // activity is recreated, but the entry's view model survives, so the user
                        // is not sent back to the e-mail step.
                        if (recoveryPasswordViewModel.typeRecoveryPasswordView.value.isNullOrEmpty()) {
                            recoveryPasswordViewModel.setTypeRecoveryPasswordView("EMAIL")
                        }
                    }
                    // onContinue pops back to LogIn without removing it, dropping recovery and
                    // anything above it; closeWindow pops one entry. Errors go to the shared
                    // alert.
                    RecoveryPassword(
                        RecoveryPasswordActions(
                            closeWindow = { navController.popBackStack() },
                            onError = { message -> authenticationViewModel.setError(true, message) },
                            onContinue = { navController.popBackStack(MainRoutes.LogIn.route, false) }
                        ),
                        recoveryPasswordViewModel
                    )
                }
                composable(MainRoutes.ResetPassword.route) {
                    ResetPassword(
                        ResetPasswordActions(
                            closeWindow = { navController.popBackStack() },
                            onContinue = { navController.popBackStack(MainRoutes.LogIn.route, false) }
                        )
                    )
                }
                composable(MainRoutes.WelcomeRegister.route) {
                    // The first callback goes back one entry; the second starts registration
                    // without finish, so back from there returns to this welcome route.
                    WelcomeRegister(
                        WelcomeRegisterCallbacks(
                            { navController.popBackStack() },
                            { startActivity(Intent(this@AuthActivity, RegisterNavigationActivity::class.java)) }
                        )
                    )
                }
                composable(MainRoutes.RegisterBiometric.route) {
                    val biometricViewModel: BiometricViewModel = hiltViewModel()
                    // The view model holds the access type that registerBiometric reads on
                    // confirm; onMain skips the prompt and goes home.
                    RegisterBiometric(
                        biometricViewModel,
                        RegisterBiometricCallbacks(
                            onRegisterBiometric = { registerBiometric(biometricViewModel) },
                            onMain = { goToHome() }
                        )
                    )
                }
            }

            if (isLoading) {
                LoaderView()
            }
            VisibleFadeInFadeOut(isVisible = isError) {
                // Both the button and a dismiss reset the error to false with an empty message,
                // which closes the alert.
                ErrorCardAlertPositiveAction(
                    content = { Body2(text = messageError) },
                    onClickButton = { authenticationViewModel.setError(false, "") },
                    onDismiss = { authenticationViewModel.setError(false, "") }
                )
            }
        }
    }

    /**
     * Runs after login has stored the tokens: the device's push token is saved, then the person
     * is read and the user routed by status.
     */
    private fun saveTokenFCM() {
        // The default app is set up before getInstance; the token request completes later and its
        // listener runs on the main thread.
        FirebaseApp.initializeApp(this)
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                // On a failed fetch, loading is cleared here and the generic error shows; no
                // status reaches goToNextStep.
                authenticationViewModel.setLoading(false)
                authenticationViewModel.setError(true, localized("errors.generic"))
                return@addOnCompleteListener
            }
            // task.result is the token; the view model saves it and calls back with the user's
            // status.
            authenticationViewModel.saveTokenFCM(task.result) { status -> goToNextStep(status) }
        }
    }

    /**
     * Same order as the login screen: a password reset first, then PIN creation, then the status.
     * Validated users are offered biometric access before the main screen.
     */
    private fun goToNextStep(status: String) {
        // Branches are tried top to bottom, and a null flag counts as false. So with
        // isPasswordReset true and status VAL, the user goes to PasswordChangeActivity, not the
        // biometric offer.
        when {
            authenticationViewModel.isPasswordReset.value == true -> {
                startActivity(Intent(this, PasswordChangeActivity::class.java).apply {
                    putExtra("password", authenticationViewModel.password.value)
                    putExtra("isFromManager", true)
                    putExtra("userStatus", status)
                    putExtra("create", authenticationViewModel.isCreatePin.value)
                    putExtra("email", authenticationViewModel.email.value)
                })
                finish()
            }
            authenticationViewModel.isCreatePin.value == true -> goToRegister(status)
            // popUpTo with inclusive removes the LogIn entry, so back from the biometric offer
            // does not show the login form again.
            status in listOf("EXD", "IMG", "NIG", "NVA", "PRV", "VAL", "VAO") ->
                navController.navigate(MainRoutes.RegisterBiometric.route) {
                    popUpTo(MainRoutes.LogIn.route) { inclusive = true }
                }
            // Statuses match exactly: any other string, empty included, shows the generic error
            // and the user stays on login.
            status in listOf("NOP", "POK", "PRT", "TOK", "ULD") -> goToRegister(status)
            else -> authenticationViewModel.setError(true, localized("errors.generic"))
        }
    }

    private fun goToRegister(status: String) {
        startActivity(Intent(this, RegisterNavigationActivity::class.java).apply {
            putExtra("userStatus", status)
            putExtra("createPin", authenticationViewModel.isCreatePin.value)
            putExtra("email", authenticationViewModel.email.value)
        })
        finish()
    }

    private fun goToHome() {
        // The flag is set before MainActivity starts, so it already holds true when that activity
        // is created; finish removes this activity from the back stack.
        AppComponents.IS_VISIBLE_RESERVES = true
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * The selected access type is confirmed once with the device's prompt (the personal key with
     * the device credential, face and fingerprint with a strong biometric); then the main screen
     * follows. Nothing happens while no type is selected.
     */
    private fun registerBiometric(biometricViewModel: BiometricViewModel) {
        // The when is ordered, so the personal key wins: with both it and fingerprint selected,
        // the prompt asks for the device credential. The else returns from registerBiometric
        // itself.
        val authenticators = when {
            biometricViewModel.isPersonalKeySelected.value == true -> DEVICE_CREDENTIAL
            biometricViewModel.isFaceIdSelected.value == true ||
                    biometricViewModel.isFingerprintSelected.value == true -> BIOMETRIC_STRONG
            else -> return
        }
        // Any result but success, such as no hardware or nothing enrolled, shows the generic error
        // and no prompt.
        if (BiometricManager.from(this).canAuthenticate(authenticators) != BiometricManager.BIOMETRIC_SUCCESS) {
            authenticationViewModel.setError(true, localized("errors.generic"))
            return
        }
        // The negative button is set only for BIOMETRIC_STRONG. BiometricPrompt's build requires
        // one when the device credential is not allowed and rejects one when it is.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Autenticación para ${AppBuildConfiguration.NAME}")
            .setSubtitle(localized("Podrás iniciar sesión más rápido y de forma segura"))
            .setAllowedAuthenticators(authenticators)
            .apply { if (authenticators == BIOMETRIC_STRONG) setNegativeButtonText(localized("common.cancel")) }
            .build()
        // The callbacks run on the main executor, so goToHome and setError run on the UI thread.
        BiometricPrompt(this, ContextCompat.getMainExecutor(this), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                goToHome()
            }

            // Cancelling, including with the negative button, also arrives here, so the system's
            // message shows in the alert and the user stays on the biometric offer.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                authenticationViewModel.setError(true, errString.toString())
            }
        }).authenticate(promptInfo)
    }
}
