/*
 * Shows one web page or document inside an activity, chosen from the launching intent. onCreate
 * reads the galpCookiesPolicy flag first, since both the title and the choice of viewer depend on
 * it. It then sets the texts, the toolbar and the loader before checkUrl routes the address. A
 * blank address shows a fallback message. A PDF address, or the cookies flag, goes through an
 * embedded document viewer, and anything else goes through a Compose web view; both are drawn into
 * the webview container under F2GTheme.
 */
package com.melledor.core.ui.support

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melledor.core.R
import com.melledor.core.compose.reservation.ui.WebViewDescriptionPDF
import com.melledor.core.compose.reservation.ui.WebViewDescriptionWithFont
import com.melledor.core.databinding.WebActivityBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.utils.JsonUtil
import java.net.URLEncoder

class WebActivity: AppCompatActivity() {

    private lateinit var binding: WebActivityBinding

    private var galpCookiesPolicy = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must be read before seti18nTranslations and checkUrl, because both branch on it.
        galpCookiesPolicy = intent.getBooleanExtra("galpCookiesPolicy", false)

        seti18nTranslations()
        setToolbar()
        showLoader()

        // An intent that holds "url" with a null value yields an empty string, so it reaches the
        // no-content message rather than the configured support address.
        if(intent.hasExtra("url")) {
            checkUrl(intent.getStringExtra("url")?:"")
        } else {
            checkUrl(AppBuildConfiguration.VALUE_WEB_SUPPORT)
        }
    }

    private fun checkUrl(url: String){
        if(url.isNotBlank()){
            hideNoWebViewMessage()
            // PDFs and the cookies policy are shown through the document viewer
            if(getExtension(url) == "pdf" || galpCookiesPolicy) {
                setWebViewPdf(url)
            }else{
                setWebView(url)
            }
        }else{
            showNoWebViewMessage()
            hideLoader()
            // The content container is hidden so that only the fallback message stays visible.
            binding.webview.visibility = View.GONE
        }
    }

    private fun getExtension(url: String): String {
        val arr = url.substringBefore("#").substringBefore("?").split(".")
        // Returns the lowercased text after the last dot of the path, or the whole path if it has
        // none. So "a/terms.pdf", "terms.pdf?v=2" and "terms.PDF" all give "pdf".
        return arr[arr.size - 1].lowercase()
    }

    private fun showNoWebViewMessage(){
        binding.noWebviewMessage.visibility = View.VISIBLE
    }

    private fun hideLoader(){
        binding.indeterminateBar.visibility = View.GONE
    }

    private fun hideNoWebViewMessage(){
        binding.noWebviewMessage.visibility = View.GONE
    }

    private fun showLoader(){
        binding.indeterminateBar.visibility = View.VISIBLE
    }

    private fun seti18nTranslations(){
        if (galpCookiesPolicy) {
            binding.actionBarTitle.text = JsonUtil.getTranslationIfExists("common.cookiesPolicy")
        }else{
            binding.actionBarTitle.text = AppBuildConfiguration.VALUE_WEB_TITLE_SUPPORT
        }

        binding.noWebAvailable.text = JsonUtil.getTranslationIfExists("mobile.common.noInfo")
    }

    private fun setWebView(url: String){

        binding.webview.setContent {
            F2GTheme {
                WebViewDescriptionWithFont(url)
            }
        }
        // The loader is hidden as soon as the content is set, not when the page finishes loading.
        hideLoader()
    }

    private fun setWebViewPdf(url: String) {
        // The address is percent-encoded so its own query characters stay inside the viewer's
        // single url parameter; for example "a.pdf?v=2" becomes "a.pdf%3Fv%3D2".
        val encodedURL = "https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(url,"UTF-8")
        binding.webview.setContent {
            F2GTheme {
                WebViewDescriptionPDF(encodedURL, forcedDarkMode = true)
            }
        }
        // The PDF path hides the loader here as well.
        hideLoader()
    }

    private fun setToolbar(){
        binding.toolbar.let { toolbar ->
            toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.chevron_left)
            val defaultColor = ContextCompat.getColor(this, R.color.colorPrimary)
            val companyMainColor = ContextCompat.getColor(this, R.color.colorHeader)
            // When the primary and header colors are equal, a primary-colored chevron would match
            // the header, so the on-header color is used instead.
            val tintColor = if (defaultColor == companyMainColor) ContextCompat.getColor(this, R.color.colorOnHeader) else ContextCompat.getColor(this, R.color.colorPrimary)
            toolbar.navigationIcon?.setTint(tintColor)
            toolbar.setNavigationOnClickListener{finish()}
        }
    }
}
