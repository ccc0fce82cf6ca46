/*
 * Runs an in-app web login and returns an identity token to the caller. Contract starts the
 * activity with a start URL, and the activity clears the WebView cache and cookies before loading
 * that URL. A WebViewClient follows the navigation: once the current page's URL contains
 * response_type=id_token, each later finished page is checked for an id_token= value, which is
 * passed back as the activity result. A password-reset marker in a URL sends the WebView to a
 * recovery page instead. Failures show a dialog that backs out, and Contract turns the returned
 * Intent into ExternalLoginData.
 */
package com.melledor.core.ui.auth

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melledor.core.R
import com.melledor.core.databinding.ExternalLoginActivityBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.extensions.localized
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.dialog.MaterialDialog.Companion.message
import com.melledor.core.ui.dialog.MaterialDialog.Companion.positiveButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ExternalLoginActivity : AppCompatActivity() {

    private lateinit var webView: WebView;
    private lateinit var binding: ExternalLoginActivityBinding

    private var url: String = ""
    /**
     * Marker searched for in redirect URLs; its length is used to skip past it to the token value.
     */
    private var idToken: String = "id_token="

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ExternalLoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        binding.indeterminateBar.visibility = View.VISIBLE

        webView = binding.webview
        // The !! throws if the extra is absent, so the activity must be started with a url, as
        // Contract.createIntent does.
        url = intent.getStringExtra("url")!!

        setActionBar()
        setWebView()
    }

    private fun setWebView() {

        webView.apply {
            webViewClient = setGalpWebClient()
        }
        // Besides clearing, this starts the first page load once cookie removal completes.
        clearCache()
        webView.settings.javaScriptEnabled = true
    }

    private fun clearCache() {
        webView.clearCache(true)
        // Cookie removal runs asynchronously, so the page is loaded from this callback.
        CookieManager.getInstance().removeAllCookies {
            webView.loadUrl(url)
        }
    }

    private fun setGalpWebClient(): WebViewClient {

        // Captured by the client below and shared by all three callbacks; once set it stays true
        // until the password-reset branch clears it.
        var redirectLogin = false

        return object : WebViewClient() {

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                binding.indeterminateBar.visibility = View.VISIBLE
                if (view != null) {
                    if (view.url != null && view.url!!.contains("response_type=id_token")) {
                        redirectLogin = true
                    }
                }
                // Returning false lets the WebView load every URL itself; this override only
                // watches navigation.
                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (url != null && url.contains(idToken)) {
                    // Hides the page while the token-bearing redirect loads.
                    webView.visibility = View.GONE
                }
                if (url != null && url.contains("The+user+has+forgotten+their+password")) {
                    webView.stopLoading()
                    redirectLogin = false
                    // Clearing redirectLogin keeps the recovery page from being scanned for a
                    // token when it finishes.
                    webView.loadUrl(AppBuildConfiguration.EXTERNAL_REMEMBER_URL)
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // While a token redirect is expected, the WebView is not made visible again here.
                if (redirectLogin) {
                    recoverToken(url)
                } else {
                    webView.visibility = View.VISIBLE
                }
                binding.indeterminateBar.visibility = View.GONE
            }
        }
    }

    private fun recoverToken(url: String?) {
        // The dialog appears only for a null URL or a true result from checkIdTokenUrl; a URL
        // without id_token= returns false and nothing further happens.
        if (url == null || checkIdTokenUrl(url, false)) {
            showError()
        }
    }

    /**
     * Returns true on failure, starting from the error argument; on success it ends the activity
     * with the token as its result.
     */
    private fun checkIdTokenUrl(url: String, error: Boolean): Boolean {
        var errorFinal: Boolean = error
        if (url.contains(idToken)) {
            var lastIndex: Int = -1
            // After this loop lastIndex holds the last position of '=', the final character of
            // idToken. The token is everything after idToken up to the next '&' or the end of
            // the URL. For example, "...#id_token=abc&state=x" gives "abc".
            for (char in idToken.toCharArray()) {
                lastIndex = url.lastIndexOf(char)
                if (lastIndex == -1) {
                    errorFinal = true
                }
            }
            if (!errorFinal) {
                val tokenStart = url.indexOf(idToken) + idToken.length
                // With "...#id_token=abc" and no '&' after it, indexOf gives -1, so tokenEnd is
                // url.length and the token is "abc".
                val tokenEnd = url.indexOf('&', tokenStart).let { if (it == -1) url.length else it }
                var idToken: String = url.substring(tokenStart, tokenEnd)
                val returnIntent = Intent()
                returnIntent.putExtra("token", idToken)
                // The result must be set before finish so that Contract.parseResult receives
                // RESULT_OK and the token extra.
                setResult(RESULT_OK, returnIntent)
                webView.clearCache(true)
                this.finish()
            } else {
                // Backing out ends the activity without setting a result, so the caller receives
                // no token.
                onBackPressedDispatcher.onBackPressed()
            }
        }
        return errorFinal
    }

    private fun showError() {
        val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(
            this,
            com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
        )
            .setTitle(" ")
            .setIcon(R.drawable.exclamationmark_circle_fill)

        builder.message("common.error".localized())

        builder.positiveButton("common.ok".localized(),
        ) {
            // Leaving through the dispatcher gives the caller the default cancelled result.
            onBackPressedDispatcher.onBackPressed()
        }
        val dialogInterface: AlertDialog = builder.create()
        dialogInterface.show()
    }

    private fun setActionBar() {
        binding.actionBar.actionBarTitle.text = "mobile.auth.login".localized()

        binding.actionBar.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(
                context,
                R.drawable.chevron_left
            )
            navigationIcon?.setTint(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )

            setNavigationOnClickListener {
                // Closing from the toolbar sets no result, so the caller gets RESULT_CANCELED and
                // an empty token.
                finish()
            }

        }
    }

    class Contract :
        ActivityResultContract<String, ExternalLoginData>() {

        /**
         * The input string becomes the "url" extra that setInitConfiguration reads.
         */
        override fun createIntent(context: Context, input: String): Intent {
            return Intent(context, ExternalLoginActivity::class.java).putExtra("url", input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): ExternalLoginData {
            // A missing Intent or extra yields an empty token, so callers should check resultCode
            // before using it.
            val token = intent?.getStringExtra("token") ?: ""

            return ExternalLoginData(
                resultCode = resultCode,
                token = token
            )
        }
    }

    /**
     * The result code and token delivered to the caller; the token is empty unless the login
     * succeeded.
     */
    class ExternalLoginData(
        val resultCode: Int,
        val token: String
    )

}
