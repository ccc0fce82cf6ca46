/*
 * Shows either a privacy policy or a terms-and-conditions text, chosen by the intent's "type"
 * extra, and fetches it through the view model. The activity inflates its binding, then reads the
 * intent extras into two fields. It then sets up the toolbar and starts exactly one of five
 * fetches, or none for an unknown type. Each fetch observes a result stream: Loading shows the
 * progress bar, Success hides it and renders the text or an empty message, and Error hides it and
 * reports the failure. The fields must be filled from the intent before any fetch runs, because
 * the branch choice reads them.
 */
package com.melledor.core.ui.support

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.melledor.core.R
import com.melledor.core.compose.reservation.ui.WebViewDescriptionWithFont
import com.melledor.core.databinding.PolicyAndTermsDetailActivityBinding
import com.melledor.core.extensions.localized
import com.melledor.core.models.LegalWarning
import com.melledor.core.ui.BaseActivity
import com.melledor.core.ui.theme.F2GTheme
import com.melledor.core.viewmodel.support.PolicyAndTermsDetailViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class PolicyAndTermsDetailActivity : BaseActivity() {

    private val policyAndTermsDetailViewModel: PolicyAndTermsDetailViewModel by viewModel()
    private lateinit var binding: PolicyAndTermsDetailActivityBinding

    private var firstStepRegister = false
    /**
     * Holds -1 when the intent has no "corporateNetworkId" extra, since that is the default passed
     * to getIntExtra. setTermsAndConditions treats -1 as "no corporate network".
     */
    private var corporateNetworkId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PolicyAndTermsDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setInitConfiguration()
    }

    // Initial configurations
    private fun setInitConfiguration() {
        // Must run before setTypeOfData, because the privacy and terms branches read
        // firstStepRegister and corporateNetworkId, which this call fills.
        val type = setGetIntents()
        binding.noInfoAvailable.text = localized("mobile.common.noInfo")
        setActionBar(type)
        setTypeOfData(type)
    }

    private fun setGetIntents(): String? {
        firstStepRegister = intent.getBooleanExtra("firstStep", false)
        corporateNetworkId = intent.getIntExtra("corporateNetworkId", -1)
        return intent.getStringExtra("type")
    }

    private fun setTypeOfData(type: String?) {
        // Any other value, including a missing extra, starts no fetch, so only the toolbar and the
        // no-info label are set.
        when (type) {
            "policy" -> setPrivacyPolicy()
            "terms" -> setTermsAndConditions()
        }
    }

    private fun setPrivacyPolicy() {
        // The "firstStep" extra picks the endpoint variant that does not use a token; otherwise
        // the token-based variant is used.
        if (firstStepRegister) getLegalWarningWithoutToken()
        else getLegalWarning()
    }

    private fun setTermsAndConditions() {
        // The corporate network check wins over firstStepRegister. For example, with id 7 and
        // firstStep true, the corporate terms are still loaded.
        if (corporateNetworkId != -1) getCorporateNetworkTerms()
        else if (firstStepRegister) getTermsAndConditionsWithoutToken()
        else getTermsAndConditions()
    }

    // Functions to call the web services
    private fun getCorporateNetworkTerms() {
        corporateNetworkId?.let {
            // Unlike the other fetches, an error here shows the error's own text in a snackbar and
            // does not reveal the empty-list message.
            policyAndTermsDetailViewModel.getLegalWarningByCorporateNetworkId(it).observe(this, { result ->
                when (result) {
                    is ResultWrapper.Loading -> setLoadingState()
                    is ResultWrapper.Success<LegalWarning> -> setGetLegalWarningSuccess(result)
                    is ResultWrapper.Error -> setGetCorporateNetworkTermsError(result)
                }
            })
        }
    }

    /**
     * Only shows the bar; every success and error handler is responsible for hiding it again.
     */
    private fun setLoadingState() {
        binding.indeterminateBar.visibility = View.VISIBLE
    }

    private fun setGetCorporateNetworkTermsError(result: ResultWrapper.Error) {
        binding.indeterminateBar.visibility = View.GONE
        Snackbar.make(
            findViewById(android.R.id.content),
            result.error.toString(),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    private fun getTermsAndConditions() {
        policyAndTermsDetailViewModel.getTermsAndConditions().observe(this, { result ->
            when (result) {
                is ResultWrapper.Loading -> setLoadingState()
                is ResultWrapper.Success<LegalWarning> -> setGetLegalWarningSuccess(result)
                is ResultWrapper.Error -> setGetTermsAndConditionsError()
            }
        })
    }

    private fun getTermsAndConditionsWithoutToken() {
        policyAndTermsDetailViewModel.getTermsAndConditionsWithoutToken().observe(this, { result ->
            when (result) {
                is ResultWrapper.Loading -> setLoadingState()
                is ResultWrapper.Success<LegalWarning> -> setGetLegalWarningSuccess(result)
                is ResultWrapper.Error -> setGetTermsAndConditionsError()
            }
        })
    }

    private fun getLegalWarning() {
        // The token and tokenless privacy fetches share one error handler, so both show the empty
        // message plus a generic snackbar.
        policyAndTermsDetailViewModel.getLegalWarning().observe(this, { result ->
            when (result) {
                is ResultWrapper.Loading -> setLoadingState()
                is ResultWrapper.Success<LegalWarning> -> setGetLegalWarningSuccess(result)
                is ResultWrapper.Error -> setGetLegalWarningWithoutTokenError()
            }
        })
    }

    private fun getLegalWarningWithoutToken() {
        policyAndTermsDetailViewModel.getLegalWarningWithoutToken().observe(this, { result ->
            when (result) {
                is ResultWrapper.Loading -> setLoadingState()
                is ResultWrapper.Success<LegalWarning> -> setGetLegalWarningSuccess(result)
                is ResultWrapper.Error -> setGetLegalWarningWithoutTokenError()
            }
        })
    }

    // Web services response functions
    private fun setGetLegalWarningSuccess(result: ResultWrapper.Success<LegalWarning>) {
        binding.indeterminateBar.visibility = View.GONE
        setLegalWarning(result.value)
    }

    private fun setGetLegalWarningWithoutTokenError() {
        // Reuses the terms error handling to hide the bar and show the empty message, then adds a
        // generic localized snackbar on top.
        setGetTermsAndConditionsError()
        Snackbar.make(
            findViewById(android.R.id.content),
            localized("errors.generic"),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    private fun setGetTermsAndConditionsError() {
        binding.indeterminateBar.visibility = View.GONE
        binding.emptyListMessage.visibility = View.VISIBLE
    }

    private fun setLegalWarning(legalWarning: LegalWarning?) {
        // A null warning, a null text and a blank text all end in the empty message. Only
        // non-blank text reaches the web view, so "   " shows the empty message.
        legalWarning?.text?.let {
            if (it.isNotBlank()) setWebView(it)
            else binding.emptyListMessage.visibility = View.VISIBLE
        } ?: run {
            binding.emptyListMessage.visibility = View.VISIBLE
        }
    }

    private fun setWebView(description: String) {
        // Sets the Compose content of the webview view, wrapped in the app theme, and replaces
        // whatever content was set before.
        binding.webview.setContent {
            F2GTheme {
                WebViewDescriptionWithFont(description)
            }
        }
    }

    private fun setActionBar(type: String?) {
        setActionBarTitle(type)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(binding.toolbar.context, R.drawable.chevron_left)
        // When the primary and header colors are equal, a primary-tinted icon would match the
        // header, so the on-header color is used instead.
        val navigationIconColor = if (ContextCompat.getColor(binding.toolbar.context, R.color.colorPrimary)
            ==
            ContextCompat.getColor(binding.toolbar.context, R.color.colorHeader))
            ContextCompat.getColor(binding.toolbar.context, R.color.colorOnHeader)
        else ContextCompat.getColor(binding.toolbar.context, R.color.colorPrimary)
        binding.toolbar.navigationIcon?.setTint(navigationIconColor)
        // The back chevron closes this activity.
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun setActionBarTitle(type: String?) {
        // For an unknown or null type, the title text is left as the layout set it.
        when(type) {
            "policy" -> {
                // Uppercases the first character and lowercases the rest, so "PRIVACY POLICY"
                // becomes "Privacy policy". The terms title is used exactly as localized.
                binding.actionBarTitle.text =
                    localized("mobile.common.privacyPolicy").substring(0, 1).uppercase() + localized("mobile.common.privacyPolicy").substring(1)
                        .lowercase()
            }
            "terms" -> binding.actionBarTitle.text =
                localized("common.termsAndConditions")
        }
    }
}
