/*
 * Hosts a step-by-step registration flow in a navigation graph, picks the step to start from a
 * user status code, and shows progress on a stepper indicator. On creation it sets up the toolbar
 * and the nav controller, then reads the launching intent. If a user name is stored, it first
 * fetches that person and reads the intent only after the fetch succeeds. A deep link supplies
 * email and token to the shared registerViewModel and takes the status from preferences, while a
 * plain launch supplies email and status as extras. Both paths end in checkUserStatus, which
 * either swaps in a graph with the matching start destination or leaves for the main or login
 * screen.
 */
package com.melledor.core.ui.register

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.melledor.core.R
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.models.Person
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.auth.LoginActivity
import com.melledor.core.ui.main.MainActivity
import com.melledor.core.viewmodel.register.RegisterViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.appbar.MaterialToolbar
import io.sentry.Sentry
import io.sentry.protocol.User
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.melledor.core.viewmodel.auth.LoginViewModel

class RegisterNavigationActivity : AppCompatActivity() {
    /**
     * Assigned in setNavController; onResume and checkUserStatus both read it, so it must be set
     * before either runs.
     */
    private lateinit var navController: NavController
    private lateinit var binding: com.melledor.core.databinding.RegisterNavigationActivityBinding
    /**
     * Filled only after a successful person lookup; it stays null when the flow starts without a
     * stored user name.
     */
    private var person: Person? = null
    /**
     * True only when Person.createPin is exactly true, so a null flag counts as false.
     */
    private var createPin: Boolean = false
    private val registerViewModel: RegisterViewModel by viewModel()
    private val loginViewModel: LoginViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = com.melledor.core.databinding.RegisterNavigationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setInitConfiguration()
    }

    /**
     * Order matters: requestUser can reach checkUserStatus, which needs the navController set just
     * before it.
     */
    private fun setInitConfiguration() {
        setToolbar()
        setNavController()
        requestUser()
    }

    private fun setToolbar() {
        binding.actionBarTitle.text = "common.register".localized() + " " + AppBuildConfiguration.NAME
        val mToolbar: MaterialToolbar = binding.toolbar
        mToolbar.setNavigationIcon(R.drawable.ic_clear_24dp)
        // The icon uses colorOnHeader when colorPrimary and colorHeader resolve to the same value,
        // and colorPrimary otherwise.
        mToolbar.navigationIcon?.setTint(
                if (ContextCompat.getColor(this, R.color.colorPrimary) == ContextCompat.getColor(this, R.color.colorHeader)) {
                    ContextCompat.getColor(this, R.color.colorOnHeader)
                } else {
                    ContextCompat.getColor(this, R.color.colorPrimary)
                }
        )
        // Closing clears all notifications and the stored user name, token and refresh token, then
        // opens the login screen.
        mToolbar.setNavigationOnClickListener {
            (AppBuildConfiguration.APP_CONTEXT.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
            AppPreferenceManager().removeUserName()
            AppPreferenceManager().removeUserToken()
            AppPreferenceManager().removeUserRefreshToken()
            startActivity(
                    Intent(this, LoginActivity::class.java)
            )
        }
    }

    private fun requestUser() {
        // With no stored user name, the intent is read at once. Otherwise it is read only inside
        // setGetUserIdSuccess, after the lookup returns a person.
        if (AppPreferenceManager().userName.isNullOrBlank()) {
            getLinkData(intent)
        } else {
            requestUserId()
        }
    }

    private fun setNavController() {
        navController = findNavController(R.id.register_nav_host)
        // Maps each step to a progress value, e.g. arriving at step 3 sets the indicator to 40.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.registerStep1Fragment -> {
                    setStepSelected(5)
                }
                R.id.registerStep2Fragment -> {
                    setStepSelected(20)
                }
                R.id.registerStep3Fragment -> {
                    setStepSelected(40)
                }
                R.id.registerStep4Fragment -> {
                    setStepSelected(60)
                }
                R.id.registerStep5Fragment -> {
                    setStepSelected(80)
                }
                R.id.registerStep6Fragment -> {
                    setStepSelected(90)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the listener's mapping so the indicator matches the current step on return; a
        // null destination leaves it unchanged.
        when (navController.currentDestination?.id) {
            R.id.registerStep1Fragment -> {
                setStepSelected(5)
            }
            R.id.registerStep2Fragment -> {
                setStepSelected(20)
            }
            R.id.registerStep3Fragment -> {
                setStepSelected(40)
            }
            R.id.registerStep4Fragment -> {
                setStepSelected(60)
            }
            R.id.registerStep5Fragment -> {
                setStepSelected(80)
            }
            R.id.registerStep6Fragment -> {
                setStepSelected(90)
            }
        }
    }

    private fun setStepSelected(step: Int) {
        binding.stepperIndicator.setProgress(step)
    }

    private fun requestUserId() {
        // The observer is tied to this activity's lifecycle. Success continues the flow and Error
        // leaves for home; any other result is ignored.
        loginViewModel.getPersonByUsername().observe(
                this
        ) {
            when (it) {
                is ResultWrapper.Success -> {
                    setGetUserIdSuccess(it)
                }
                is ResultWrapper.Error -> {
                    goToHome()
                }
                else -> {}
            }
        }
    }

    private fun setGetUserIdSuccess(result: ResultWrapper.Success<Person>) {
        // A Success with a null value does nothing, so no graph is set and the screen does not
        // navigate.
        result.value?.let {
            person = it
            // A null id is stored as 0 and a null status as an empty string. In checkUserStatus an
            // empty status falls to the else branch, which starts at step 1.
            AppPreferenceManager().setUserId(it.id ?: 0)
            AppPreferenceManager().setUserStatus(it.status?.code ?: "")
            Sentry.setUser(
                    User().apply {
                        email = it.username
                        username = it.name
                    }
            )
            createPin = it.createPin == true
            // The same launching intent is now read, with the status just stored available to the
            // deep-link path.
            getLinkData(intent)
        }
    }

    private fun getLinkData(intent: Intent?) {
        // Only https links whose host equals HOST_SCHEME are acted on; any other link leaves the
        // graph unset. The null-token guard means only the first accepted link is used, and later
        // ones from onNewIntent are ignored.
        if (intent?.action == Intent.ACTION_VIEW) {
            val deepLink = intent.data
            when (deepLink?.scheme to deepLink?.host) {
                Pair("https", AppBuildConfiguration.HOST_SCHEME) -> {
                    if (registerViewModel.token == null) {
                        registerViewModel.email = deepLink?.getQueryParameter("email")
                        registerViewModel.token = deepLink?.getQueryParameter("token")
                        checkUserStatus(AppPreferenceManager().userStatus)
                    }
                }
            }
        } else {
            // A missing userStatus extra becomes an empty string and starts at step 1. This path
            // sets no token.
            registerViewModel.email = intent?.getStringExtra("email")
            val userStatus = intent?.getStringExtra("userStatus") ?: ""
            checkUserStatus(userStatus)
        }
    }

    private fun checkUserStatus(userStatus: String) {
        // Each branch inflates a fresh graph and assigns it, which restarts navigation at the
        // chosen start step. For example, POK starts at step 4 with the indicator at 60, skipping
        // steps 1 to 3.
        when (userStatus) {
            "TOK" -> {
                val graph = navController.navInflater.inflate(R.navigation.register_nav_graph)
                graph.setStartDestination(R.id.registerStep1Fragment)
                navController.graph = graph
            }
            "PRT" -> {
                val graph = navController.navInflater.inflate(R.navigation.register_nav_graph)
                graph.setStartDestination(R.id.registerStep2Fragment)
                navController.graph = graph
            }
            "POK" -> {
                val graph = navController.navInflater.inflate(R.navigation.register_nav_graph)
                graph.setStartDestination(R.id.registerStep4Fragment)
                navController.graph = graph
            }
            "ULD" -> {
                val graph = navController.navInflater.inflate(R.navigation.register_nav_graph)
                graph.setStartDestination(R.id.registerStep5Fragment)
                navController.graph = graph
            }
            "IMG", "NVA", "PRV", "VAL", "VAO" -> {
                goToHome()
            }
            else -> {
                val graph = navController.navInflater.inflate(R.navigation.register_nav_graph)
                graph.setStartDestination(R.id.registerStep1Fragment)
                navController.graph = graph
            }
        }
    }

    private fun goToHome() {
        // Both branches finish this activity, so back does not return to registration.
        if (AppPreferenceManager().hasToken()) {
            startActivity(
                    Intent(this, MainActivity::class.java)
            )
            finish()
        } else {
            startActivity(
                    Intent(this, LoginActivity::class.java)
            )
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A later intent passes through the same parsing, still subject to the null-token guard.
        getLinkData(intent)
    }
}
