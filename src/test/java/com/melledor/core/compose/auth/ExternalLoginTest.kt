/*
 * Runs the external login from start to end against the identity provider served by idp. Before
 * each test, external login is switched on and pointed at the provider's URL. After each test both
 * settings are restored and the provider is stopped. signInOnProviderPage opens the custom login
 * screen and hands its request to ExternalLoginActivity. It then submits the provider's form over
 * HTTP, replays the redirect into the WebView's client, and returns the result to the login
 * screen, waiting until that screen starts an activity or shows a toast. The tests cover a
 * validated user, a user without a status and an unknown external token.
 */
package com.melledor.core.compose.auth

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melledor.core.R
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.auth.CustomLoginActivity
import com.melledor.core.ui.auth.ExternalLoginActivity
import com.melledor.core.ui.main.MainActivity
import com.melledor.testing.BackendRule
import com.melledor.testing.idle
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.melledor.testing.allowNotifications

/**
 * With external login, the custom login screen opens the identity provider's page in a WebView;
 * the id token it redirects with is exchanged at oauth/token, and the user is routed by status.
 */
@RunWith(AndroidJUnit4::class)
class ExternalLoginTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Each username maps to its provider password and the external id issued for it; the tests
     * below show that only the first id is accepted by the backend.
     */
    private val idp = IdentityProviderStandIn(
        mapOf(
            BackendRule.VALIDATED_USER to ("idp-pass" to "ext-ana-7f3c"),
            "nadie@example.com" to ("idp-pass" to "ext-unknown")
        )
    )

    /**
     * Read when the test instance is built, before externalLogin overwrites it, so stop can
     * restore the build value for later tests.
     */
    private val buildLoginUrl = AppBuildConfiguration.EXTERNAL_LOGIN_URL

    @Before
    fun externalLogin() {
        allowNotifications()
        AppBuildConfiguration.EXTERNAL_LOGIN = true
        AppBuildConfiguration.EXTERNAL_LOGIN_URL = idp.loginUrl
    }

    @After
    fun stop() {
        AppBuildConfiguration.EXTERNAL_LOGIN = false
        AppBuildConfiguration.EXTERNAL_LOGIN_URL = buildLoginUrl
        idp.stop()
    }

    /** Runs the main looper while the calls to the stand-in finish, until the login screen has moved on or said why not. */
    private fun settle(login: CustomLoginActivity) {
        // Allows up to 15 seconds of real time and returns early. A timeout only leaves the
        // failure to the test's own assertions.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            idle(100)
            // peek leaves the recorded intent in place for the test's own nextStartedActivity
            // check.
            if (shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null) return
            Thread.sleep(20)
        }
    }

    /**
     * The user signs in on the provider's page: the page is fetched and its form sent as the
     * WebView would, and the WebView's client sees the navigation to the redirect.
     */
    private fun signInOnProviderPage(username: String): CustomLoginActivity {
        val login = Robolectric.buildActivity(CustomLoginActivity::class.java).setup().get()
        login.findViewById<Button>(R.id.access_button)!!.performClick()
        // The access button started the external screen for a result; that request is replayed
        // into a real ExternalLoginActivity below.
        val request = shadowOf(login).nextStartedActivityForResult
        shadowOf(login).nextStartedActivity // the provider's page; what follows it is the answer
        val external = Robolectric.buildActivity(ExternalLoginActivity::class.java, request.intent).setup().get()
        val webView = external.findViewById<WebView>(R.id.webview)!!
        // The WebView must have been asked to load exactly the provider's login URL.
        assertEquals(idp.loginUrl, shadowOf(webView).lastLoadedUrl)

        // Redirects are not followed, so the Location header of the form answer can be read and
        // handed to the WebView's client.
        val http = OkHttpClient.Builder().followRedirects(false).build()
        // A plain GET first checks that the provider serves a form.
        http.newCall(Request.Builder().url(idp.loginUrl).build()).execute().use { assertTrue(it.body!!.string().contains("<form")) }
        val redirect = http.newCall(
            Request.Builder().url(idp.loginUrl)
                .post(FormBody.Builder().add("username", username).add("password", "idp-pass").build()).build()
        ).execute().use { it.header("Location")!! }

        // Replays the navigation through the client in the order a WebView uses: the override
        // check, then page start, then page finish.
        val client = shadowOf(webView).webViewClient
        client.shouldOverrideUrlLoading(webView, navigation(redirect))
        client.onPageStarted(webView, redirect, null)
        client.onPageFinished(webView, redirect)

        // Handling the redirect must finish the external screen. Its result code and intent are
        // then delivered to the login screen as an activity result.
        assertTrue(external.isFinishing)
        val answer = shadowOf(external)
        shadowOf(login).receiveResult(request.intent, answer.resultCode, answer.resultIntent)
        settle(login)
        return login
    }

    /**
     * Describes a main-frame GET redirect to url that no user gesture started.
     */
    private fun navigation(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun providerTokenLogsTheValidatedUserIntoMain() {
        val login = signInOnProviderPage(BackendRule.VALIDATED_USER)

        // A validated user ends on MainActivity, with status VAL stored and a token saved.
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity?.component?.className)
        assertEquals("VAL", AppPreferenceManager().getUserStatus())
        assertTrue(AppPreferenceManager().hasToken())
    }

    @Test
    fun userWithoutAStatusIsToldOfTheErrorAndStays() {
        // With the status cleared on the backend, the login stops at the generic error toast and
        // no activity starts.
        backend.backend.operatorClearsStatus(BackendRule.VALIDATED_USER)
        val login = signInOnProviderPage(BackendRule.VALIDATED_USER)

        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals(localized("errors.generic"), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tokenTheBackendDoesNotKnowIsRefused() {
        val login = signInOnProviderPage("nadie@example.com")

        assertNull(shadowOf(login).nextStartedActivity)
        // The backend's refusal message is shown exactly as sent.
        assertEquals("Invalid external token", ShadowToast.getTextOfLatestToast())
    }
}
