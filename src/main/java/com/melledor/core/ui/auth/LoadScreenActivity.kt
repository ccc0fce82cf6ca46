/*
 * Shows the splash screen, then decides whether a stored session can skip the login screen. Each
 * onResume runs the notification-permission check. Older Android versions, a grant, or either
 * button of the permission dialog all lead to checkToken, which starts its work at most once per
 * activity instance. After a delay, a stored token is refreshed through SplashViewModel and the
 * new tokens are saved. The FCM push token is then sent through LoginViewModel, and the user's
 * profile is fetched to choose between MainActivity and a login screen. Results arrive as LiveData
 * of ResultWrapper observed with this activity as owner, and stored values are shared between
 * steps through fresh AppPreferenceManager instances.
 */
package com.melledor.core.ui.auth

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.melledor.core.R
import com.melledor.core.databinding.SplashScreenBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.di.AppComponents
import com.melledor.core.extensions.localized
import com.melledor.core.models.Token
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.dialog.MaterialDialog.Companion.cancel
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.negativeButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.melledor.core.ui.dialog.MaterialDialog.Companion.title
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.utils.StyleUtil
import com.melledor.core.viewmodel.auth.LoginViewModel
import com.melledor.core.viewmodel.auth.SplashViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import io.sentry.Sentry
import io.sentry.protocol.User
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoadScreenActivity : AppCompatActivity() {

    private lateinit var binding: SplashScreenBinding
    /**
     * Both view models are resolved lazily by Koin on first access and scoped to this activity, so
     * the LiveData they return outlives configuration changes.
     */
    private val splashViewModel by viewModel<SplashViewModel>()
    private val loginViewModel by viewModel<LoginViewModel>()

    companion object {
        // Splash hold times in milliseconds, read only by checkToken.
        const val SPLASH_DISPLAY_LENGTH = 500L
        const val SPLASH_DISPLAY_LENGTH_LONG = 2250L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setLayout()
        // Tints the navigation bar with the splash color so the bar matches the screen while it is
        // shown.
        StyleUtil.setColorNavigationButtonBar(window, this, "colorSplash")
        setVersionName()
    }

    override fun onResume() {
        super.onResume()
        askNotificationPermission()
    }

    /**
     * Returning from Settings or the Play Store comes back through here; the session check runs
     * unless it has already started.
     */
    override fun onRestart() {
        super.onRestart()
        checkToken()
    }

    /**
     * Branches are tried in order. Below Android 13 no runtime permission exists, so the session
     * check starts at once. Otherwise a granted permission goes ahead, a permission the system
     * wants explained gets the app's own dialog, and anything else opens the system prompt.
     */
    private fun askNotificationPermission() = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> checkToken()
        ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED -> {
            checkToken()
        }

        shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
            notPermissionDialog()
        }

        else -> {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity reaches STARTED, which the Activity Result API requires.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted: Boolean ->
        if (isGranted) {
            checkToken()
        } else {
            notPermissionDialog()
        }
    }

    private fun notPermissionDialog(){
        val dialog = MaterialAlertDialogBuilder(this,com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked)
            .setTitle(" ")
            .setIcon(R.drawable.exclamationmark_circle_fill)

        dialog.message(localized("notNotificationsAllowed"))
        dialog.cancel(false)

        // Declining still lets the app continue to the session check without notifications.
        dialog.negativeButton(localized("common.cancel")){
            checkToken()
        }

        // Opens this app's system details page, where the user can enable notifications. On
        // return, onRestart resumes the session check.
        dialog.positiveButton(localized("common.accept")){
            dialog.cancel(true)
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                // The package scheme URI tells the settings screen which app to show, here
                // AppBuildConfiguration.PACKAGE_NAME.
                data = Uri.fromParts("package", AppBuildConfiguration.PACKAGE_NAME, null)
            }
            startActivity(intent)
        }

        dialog.create().show()
    }

    private fun checkUpdates() {
        checkToken()
    }

    private fun setLayout() {
        // External-login builds drop the background image and swap in the plain logotype. GIF
        // builds hide the logo and reveal the GIF view 750 ms after the layout is posted.
        if (AppBuildConfiguration.EXTERNAL_LOGIN) {
            binding.splashBackgroundImage.visibility = View.GONE
            binding.splashCompanyLogotype.setImageDrawable(
                getDrawable(R.drawable.logotype)
            )
        } else if (AppBuildConfiguration.GIF_SPLASH) {
            binding.splashCompanyLogotype.visibility = View.GONE
            binding.gifImageView.postDelayed({
                binding.gifImageView.visibility = View.VISIBLE
            }, 750L)
        }
    }

    private fun checkVersion() {
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Only the success listener is attached. An available update shows a dialog where both
        // buttons continue to checkToken, and any other availability state continues straight
        // away.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                val dialog = MaterialAlertDialogBuilder(
                    this,
                    com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                )
                    .setTitle(" ")
                dialog.title(localized("mobile.update.updateAvailable"))
                dialog.message(
                    localized("mobile.update.needToUpdate1") + AppBuildConfiguration.NAME + localized("mobile.update.needToUpdate2")
                )
                dialog.cancel(false)
                dialog.positiveButton(localized("mobile.update.updateNow")) {
                    // The Play Store page is opened and the session check starts in parallel.
                    // Returning from the store then finds the check already started.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(AppBuildConfiguration.PLAY_STORE_URL_APP)
                        )
                    )
                    checkToken()
                }

                dialog.negativeButton(localized("mobile.common.later")) {
                    checkToken()
                }
                dialog.create().show()
            } else {
                checkToken()
            }
        }
    }

    /**
     * Guards checkToken against the several callers that can reach it, such as onResume,
     * onRestart, the permission result and dialog buttons. It is a plain field, so a recreated
     * activity starts with it false again.
     */
    private var isTokenCheckStarted = false

    /**
     * The first call launches a coroutine on lifecycleScope; later calls are ignored. The delay
     * keeps the splash visible: 2250 ms with the GIF splash, 500 ms otherwise.
     */
    fun checkToken() {
        if (isTokenCheckStarted) return
        isTokenCheckStarted = true
        // Runs only while the lifecycle is at least CREATED. Because it is tied to lifecycleScope,
        // the delay is cancelled if the activity is destroyed first.
        lifecycleScope.launchWhenCreated {
            val delayTime = if (AppBuildConfiguration.GIF_SPLASH) SPLASH_DISPLAY_LENGTH_LONG
            else SPLASH_DISPLAY_LENGTH
            delay(delayTime)
            if (AppPreferenceManager().hasToken()) {
                refreshToken()
            } else {
                goToLogin()
            }
        }
    }

    private fun refreshToken() {
        // Firebase is set up here so it is ready before saveTokenFCM asks FirebaseMessaging for
        // the push token later in this chain.
        FirebaseApp.initializeApp(this) // Inicialización de firebase api
        val data = splashViewModel.refreshToken(
            AppPreferenceManager().getUserName(), AppPreferenceManager().getUserRefreshToken()
        )
        // Observing with this activity as owner stops delivery once it is destroyed. ResultWrapper
        // cases other than Success and Error are ignored, so the screen simply waits for a later
        // emission.
        data.observe(this) {
            when (it) {
                is ResultWrapper.Success -> {
                    // A Success that carries no Token is treated like a failure and sends the user
                    // to log in.
                    if (it.value != null) {
                        saveToken(it.value)
                        saveTokenFCM()
                    } else {
                        goToLogin()
                    }
                }

                is ResultWrapper.Error -> {
                    goToLogin()
                }

                else -> {}
            }
        }
    }

    fun requestUserId() {
        val data = splashViewModel.getPersonByUsername()
        data.observe(this) {
            when (it) {
                is ResultWrapper.Success -> {
                    // Missing profile fields fall back to defaults. For example, a null status
                    // saves "" and later reaches the fallback branch of checkUserStatus, which
                    // opens the login screen with a generic error toast.
                    AppPreferenceManager().setUserId(it.value?.id ?: 0)
                    AppPreferenceManager().setUserStatus(it.value?.status?.code ?: "")
                    val user = User()
                    // The Sentry user gets the account's username as email and its display name as
                    // username, so later error reports carry them.
                    user.email = it.value?.username
                    user.username = it.value?.name
                    Sentry.setUser(user)
                    Sentry.configureScope { scope ->
                        scope.setTag("environment", AppPreferenceManager().getBuildConfig())
                    }
                    // A pending password reset overrides the status code and always opens the
                    // login screen.
                    if (it.value?.passwordReset == true) {
                        goToLogin()
                    } else {
                        checkUserStatus(it.value?.status?.code ?: "")
                    }
                }

                is ResultWrapper.Error -> {
                    goToLogin()
                    Toast.makeText(this, "${it.error}", Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }

    private fun saveToken(response: Token) {
        AppPreferenceManager().setUserToken(response.accessToken)
        AppPreferenceManager().setUserRefreshToken(response.refreshToken)
    }

    private fun saveTokenFCM() {
        // The push-token request is asynchronous. If it fails, saving is skipped and the profile
        // lookup runs directly, so FCM problems never block sign-in.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                requestUserId()
                return@addOnCompleteListener
            }
            // The result is non-null once the task succeeds. A failure to save it shows a toast
            // and the user lookup still continues.
            val token: String = task.result!!
            val data = loginViewModel.saveTokenFCM(token)
            data.observe(this) {
                when (it) {
                    is ResultWrapper.Success -> {
                        requestUserId()
                    }

                    is ResultWrapper.Error -> {
                        Toast.makeText(this, "${it.error}", Toast.LENGTH_SHORT).show()
                        requestUserId()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun goToHome() {
        // Sets the shared AppComponents flag before MainActivity starts, so the home screen reads
        // it as true.
        AppComponents.IS_VISIBLE_RESERVES = true
        startActivity(Intent(this, MainActivity::class.java))
        // finish() removes the splash from the back stack, so Back from home does not return here.
        finish()
    }

    private fun goToLogin() {
        // Failed token refresh, missing token data, failed profile fetch, password reset and
        // non-home statuses all end here. The stored access token, refresh token and user name are
        // cleared first, so no stale credentials remain.
        AppPreferenceManager().removeUserToken()
        AppPreferenceManager().removeUserRefreshToken()
        AppPreferenceManager().removeUserName()
        // External-login builds use CustomLoginActivity and all others use LoginActivity. Both
        // paths finish the splash afterwards.
        if (AppBuildConfiguration.EXTERNAL_LOGIN)
            startActivity(Intent(this, CustomLoginActivity::class.java))
        else{
            startActivity(Intent(this, LoginActivity::class.java))
        }
        finish()
    }

    /**
     * Listed codes route to home or to login. Any other value also goes to login, with a generic
     * error toast.
     */
    private fun checkUserStatus(status: String) {
        when (status) {
            "EXD", "IMG", "NIG", "NVA", "PRV", "VAL", "VAO" -> goToHome()
            "NOP", "POK", "PRT", "TOK", "ULD" -> goToLogin()

            else -> {
                goToLogin()
                Toast.makeText(this, localized("errors.generic"), Toast.LENGTH_SHORT).show()
            }
        }

    }

    private fun setVersionName() {
        // If the package info lookup throws, the exception is swallowed and the version label
        // keeps its layout text.
        try {
            val manager: PackageManager = this.packageManager
            val info: PackageInfo = manager.getPackageInfo(this.packageName, 0)
            // Prefixes the package's versionName, so "2.3.1" is shown as "v2.3.1".
            val version = ("v").plus(info.versionName)
            binding.versionName.text = version

        } catch (e: Exception) {
        }
    }

}
