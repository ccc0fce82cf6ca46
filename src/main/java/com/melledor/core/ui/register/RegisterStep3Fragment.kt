/*
 * Drives the PIN-creation step of registration. It fills a data-bound layout with translated
 * texts, shows or hides optional consent checkboxes by build flags, and makes the terms and
 * privacy phrases tappable. When the view is created it also loads the person by username through
 * the shared RegisterViewModel and saves the id and status code in preferences. If that person has
 * managerCreation set, it reveals the terms, offers and license sections and also requires the
 * terms checkbox before continuing. Continuing submits the PIN, shows a non-cancelable progress
 * dialog while loading, and moves to step 4 only on the value "POK".
 */
package com.melledor.core.ui.register

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.melledor.core.R
import com.melledor.core.databinding.RegisterStep3FragmentBinding
import com.melledor.core.di.AppBuildConfiguration
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.ui.support.PolicyAndTermsDetailActivity
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.utils.JsonUtil
import com.melledor.core.viewmodel.register.RegisterViewModel
import com.melledor.core.webservice.ResultWrapper

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import java.text.MessageFormat
import java.util.Locale

/**
 * Registration step where the user creates a PIN and accepts the terms.
 */
class RegisterStep3Fragment : Fragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RegisterStep3FragmentBinding
    /**
     * Scoped to the host activity, so the same instance is shared with the other fragments of that
     * activity.
     */
    private val registerViewModel: RegisterViewModel by activityViewModel()
    private var isVisibleToUser: Boolean = false
    /**
     * Stays false until the person lookup succeeds with managerCreation true, and nothing here
     * sets it back; both enable rules in setEditTextListener read it.
     */
    private var bManagerCreation: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.register_step3_fragment,
            container,
            false
        )
        // Lets LiveData expressions in the layout, if any, follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setSpannableTextViews, which searches the checkTermsCondition text set
        // here for the phrase offsets.
        set18NTranslations()
        setEditTextListener()
        binding.continueButton.setOnClickListener {
            generatePin()
        }
        setCheckboxLicense()
        setCheckboxOffers()
        setSpannableTextViews()
        // Runs last; its async result may switch on manager mode after the user has already typed,
        // which is why it re-evaluates the button itself.
        getUserId()
    }

    /**
     * Assign the corresponding translation
     */
    private fun set18NTranslations() {
        binding.createPin.text =
            JsonUtil.getTranslationIfExists("mobile.register.explainPin")
        binding.continueButton.text = JsonUtil.getTranslationIfExists("common.continue")
        binding.checkTermsCondition.text =
            JsonUtil.getTranslationIfExists("mobile.common.acceptTermsAndCondition")
        // MessageFormat fills the translation's placeholder with the app name.
        binding.checkDataLicense.text = MessageFormat.format(
            JsonUtil.getTranslationIfExists("mobile.register.dataUsageCheck"),
            AppBuildConfiguration.NAME
        )
        binding.checkDataOffers.text = MessageFormat.format(
            JsonUtil.getTranslationIfExists("mobile.register.receiveOffersCheck"),
            AppBuildConfiguration.NAME
        )
    }

    /**
     * Enable the button when the PIN has 4 digits (and the terms are accepted for manager creation)
     */
    private fun setEditTextListener() {
        binding.pinEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Example in manager mode: PIN "1234" with the terms box unchecked gives false,
            // checked gives true; "123" gives false either way. Outside manager mode only the
            // length matters.
            override fun afterTextChanged(s: Editable?) {
                if (bManagerCreation) {
                    binding.continueButton.isEnabled =
                        if (binding.pinEditText.length() == 4) {
                            binding.checkTermsConditionCheckbox.isChecked
                        } else {
                            false
                        }
                } else {
                    binding.continueButton.isEnabled = binding.pinEditText.length() == 4
                }
            }
        })

        // Outside manager mode the checkbox has no effect on the button.
        binding.checkTermsConditionCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (bManagerCreation) {
                binding.continueButton.isEnabled =
                    binding.pinEditText.length() == 4 && isChecked
            }
        }
    }

    private fun getUserId() {
        registerViewModel.getPersonByUsername().observe(viewLifecycleOwner, {
            when (it) {
                is ResultWrapper.Success -> {
                    AppPreferenceManager().apply {
                        // Falls back to 0 when either the value or its id is null.
                        this.setUserId(it.value?.id ?: 0)
                        // The status is written only when a code is present; otherwise any
                        // previously stored status stays.
                        it.value?.status?.code?.let { statusCode ->
                            AppPreferenceManager().setUserStatus(
                                statusCode
                            )
                        }
                        // A false or null flag leaves manager mode off and the extra sections
                        // unchanged.
                        if (it.value?.managerCreation == true) {
                            bManagerCreation = it.value?.managerCreation == true
                            // Re-checked here because the PIN may already be complete when the
                            // response arrives.
                            binding.continueButton.isEnabled =
                                binding.pinEditText.length() == 4 &&
                                        binding.checkTermsConditionCheckbox.isChecked
                            binding.termsData.visibility = View.VISIBLE
                            binding.offersData.visibility = View.VISIBLE
                            binding.licenseData.visibility = View.VISIBLE
                        }
                    }
                }
                is ResultWrapper.Error -> {
                    // A non-empty server message is shown as given with the last argument false;
                    // otherwise the key "errors.generic" is passed with true.
                    if (!it.error.isNullOrEmpty()) {
                        FeedbackUtil.showErrorToastWithMessage(
                            requireContext(),
                            it.error.toString(),
                            false
                        )
                    } else {
                        FeedbackUtil.showErrorToastWithMessage(
                            requireContext(),
                            "errors.generic",
                            true
                        )
                    }
                }
                else -> {}
            }
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only stored after the base class handles the hint.
        this.isVisibleToUser = isVisibleToUser
    }

    /**
     * Displays OFFERS checkbox
     */
    private fun setCheckboxOffers() {
        // GONE removes both views from layout, not just from sight.
        if (AppBuildConfiguration.REGISTER_CHECK_OFFERS) {
            binding.checkDataOffers.visibility = View.VISIBLE
            binding.checkDataOffersCheckbox.visibility = View.VISIBLE
        } else {
            binding.checkDataOffers.visibility = View.GONE
            binding.checkDataOffersCheckbox.visibility = View.GONE
        }
    }

    /**
     * Displays LICENSE checkbox
     */
    private fun setCheckboxLicense() {
        if (AppBuildConfiguration.REGISTER_CHECK_DATA) {
            binding.checkDataLicense.visibility = View.VISIBLE
            binding.checkDataLicenseCheckbox.visibility = View.VISIBLE
        } else {
            binding.checkDataLicense.visibility = View.GONE
            binding.checkDataLicenseCheckbox.visibility = View.GONE
        }
    }

    /**
     * Sets click event to specific segments of text in a TextView
     */
    private fun setSpannableTextViews() {
        // The five translated pieces are joined with no added separators.
        val str = JsonUtil.getTranslationIfExists("mobile.common.iAccept") +
                JsonUtil.getTranslationIfExists("mobile.common.termsAndCondition") +
                JsonUtil.getTranslationIfExists("mobile.common.andThe") +
                JsonUtil.getTranslationIfExists("mobile.common.privacyPolicy") +
                JsonUtil.getTranslationIfExists("mobile.common.theApplication")
        val sb = SpannableStringBuilder(str)


        val wordToSpanTerms = binding.checkTermsCondition.text
        val takeTermsUp =
            wordToSpanTerms.indexOf(JsonUtil.getTranslationIfExists("mobile.common.termsAndCondition")
                .lowercase(Locale.getDefault()))
        // End is exclusive: start plus the phrase length.
        val takeTermsDown = takeTermsUp + JsonUtil.getTranslationIfExists("mobile.common.termsAndCondition")
            .lowercase(Locale.getDefault()).length
        val wordToSpanPolicy = binding.checkTermsCondition.text
        val takePolicyUp =
            wordToSpanPolicy.indexOf(JsonUtil.getTranslationIfExists("mobile.common.privacyPolicy")
                .lowercase(Locale.getDefault()))
        val takePolicyDown = takePolicyUp + JsonUtil.getTranslationIfExists("mobile.common.privacyPolicy")
            .lowercase(Locale.getDefault()).length

        // Opens PolicyAndTermsDetailActivity with extra "type" set to "terms"; privacyClick below
        // does the same with "policy".
        val termsClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val intent = Intent(context, PolicyAndTermsDetailActivity::class.java)
                intent.putExtra("type", "terms")
                startActivity(intent)
            }

            // The base call applies the link styling, then the underline is turned off; the colour
            // comes from the ForegroundColorSpan set below.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        val privacyClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val intent = Intent(context, PolicyAndTermsDetailActivity::class.java)
                intent.putExtra("type", "policy")
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the clickable range.
        sb.setSpan(
            termsClick,
            takeTermsUp,
            takeTermsDown,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sb.setSpan(
            privacyClick,
            takePolicyUp,
            takePolicyDown,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Same range as the click span, but INCLUSIVE_INCLUSIVE lets the colour grow over text
        // inserted at its edges.
        sb.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorPrimary
                )
            ),
            takeTermsUp,
            takeTermsDown,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        sb.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.colorPrimary
                )
            ),
            takePolicyUp,
            takePolicyDown,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // From here the label shows the joined str, not the translation set in set18NTranslations.
        binding.checkTermsCondition.text = sb
        // Without LinkMovementMethod, taps on the ClickableSpans would not reach onClick.
        binding.checkTermsCondition.movementMethod = LinkMovementMethod.getInstance()
    }


    /**
     * Generate PIN and go to the next step
     */
    private fun generatePin() {
        // A fresh dialog per tap; this one instance is shown on Loading and dismissed on Success
        // or Error.
        val progressDialog = ProgressDialogFragment.newInstance()

        // Each tap observes a new LiveData from generatePin, bound to the view lifecycle so it
        // stops when the view is destroyed.
        registerViewModel.generatePin(binding.pinEditText.text.toString()).observe(
            viewLifecycleOwner
        ) {

            when (it) {
                is ResultWrapper.Loading -> {
                    progressDialog.showNotCancelable(parentFragmentManager, "ProgressDialogFragment")
                }
                is ResultWrapper.Success -> {
                    progressDialog.dismiss()
                    // Only the exact value "POK" navigates; any other value, including null, shows
                    // the generic error.
                    if (it.value == "POK") {
                        findNavController().navigate(R.id.registerStep4Fragment)
                    } else {
                        FeedbackUtil.showErrorToastWithMessage(requireContext(), "errors.generic", true)
                    }
                }
                is ResultWrapper.Error -> {
                    progressDialog.dismiss()

                    // Same message choice as the person lookup: server text as given, else the
                    // generic key.
                    if (!it.error.isNullOrEmpty()) {
                        FeedbackUtil.showErrorToastWithMessage(
                            requireContext(),
                            it.error.toString(),
                            false
                        )
                    } else {
                        FeedbackUtil.showErrorToastWithMessage(
                            requireContext(),
                            "errors.generic",
                            true
                        )
                    }
                }
            }
        }
    }
}
