/*
 * Runs the second registration step: it shows which email the code went to, validates the code the
 * user enters, or asks for a new email. Calls go through the activity-scoped RegisterViewModel,
 * and a token already held there is used in place of the typed one. onResume retries validation by
 * itself once the fragment is flagged visible and a token exists. On success the returned user id
 * is stored and navigation moves to step 3; an unauthorized error opens LoginActivity instead.
 * Resending is a chain, getUserId then resendEmail, which share progressDialog so the second call
 * can close the loader the first one opened.
 */
package com.melledor.core.ui.register

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.melledor.core.R
import com.melledor.core.databinding.RegisterStep2FragmentBinding
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.auth.LoginActivity
import com.melledor.core.ui.dialog.MaterialDialog
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.utils.JsonUtil
import com.melledor.core.viewmodel.register.RegisterViewModel
import com.melledor.core.webservice.ResultWrapper
import com.melledor.core.webservice.UNAUTHORIZED
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.i18next.android.I18Next
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class RegisterStep2Fragment : Fragment() {

    private var _binding: RegisterStep2FragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the email and token set by other register steps are visible here.
     */
    private val registerViewModel: RegisterViewModel by activityViewModel()
    private val i18next: I18Next = I18Next.getInstance()
    private val loader: I18Next.Loader = i18next.loader()
    /**
     * Set through setUserVisibleHint, which onStart calls with true, so it is already true by the
     * time onResume runs.
     */
    private var isVisibleToUser: Boolean = false
    /**
     * Kept as a field because getUserId shows it and resendEmail dismisses it.
     */
    private var progressDialog: ProgressDialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RegisterStep2FragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Translations must be loaded before the t() lookups below.
        loader.from(JsonUtil.loadLanguageJSON())
        loader.load()

        binding.spamMessageText.text = i18next.t("mobile.register.spamLabel")
        binding.resendEmailButton.text = i18next.t("mobile.register.resendEmail")
        binding.validationCode.hint = i18next.t("common.validationCode")
        binding.sendButton.text = JsonUtil.getTranslationIfExists("common.continue")
        binding.sendButton.setOnClickListener { validateToken() }
        binding.resendEmailButton.setOnClickListener { getUserId() }

        // Shows "-" when no email was stored in an earlier step.
        val email = registerViewModel.email ?: "-"
        val text = i18next.t("mobile.register.explainEmailCodeFirst") +
                email + ". " +
                i18next.t("mobile.register.explainEmailCodeSecond")

        val span = SpannableString(text)
        val start = text.indexOf(email)
        val end = start + email.length

        span.setSpan(StyleSpan(android.graphics.Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.headerText.text = span
    }

    override fun onResume() {
        super.onResume()
        // Validates automatically only when a token is already waiting in the view model.
        if (isVisibleToUser && registerViewModel.token != null) {
            validateToken()
        }
    }

    private fun validateToken() {
        // A token held in the view model takes priority over whatever the user typed.
        val tokenValue = registerViewModel.token ?: binding.token.text.toString()
        val progress = ProgressDialogFragment.newInstance()

        registerViewModel.validateToken(tokenValue).observe(viewLifecycleOwner) {
            when (it) {
                is ResultWrapper.Loading -> progress.showNotCancelable(
                    parentFragmentManager,
                    "ProgressDialogFragment"
                )

                is ResultWrapper.Success -> {
                    progress.dismiss()
                    // If the value is null, the loader closes but the screen stays here.
                    it.value?.let { userId ->
                        AppPreferenceManager().setUserId(userId)
                        findNavController().navigate(R.id.registerStep3Fragment)
                    }
                }

                is ResultWrapper.Error -> {
                    progress.dismiss()
                    // An empty message sends the key errors.generic with the flag set to true,
                    // while a server message is passed with false.
                    if (it.error.isNullOrEmpty()) {
                        FeedbackUtil.showErrorToastWithMessage(requireContext(), "errors.generic", true)
                    } else {
                        // The toast below is still shown after the login screen is opened.
                        if (it.code == UNAUTHORIZED) {
                            goToLogin()
                        }
                        FeedbackUtil.showErrorToastWithMessage(requireContext(), it.error.toString(), false)
                    }
                    // Clears the failed token so onResume does not retry it and later attempts
                    // read the text field.
                    registerViewModel.token = null
                }

                else -> { /* NADA */ }
            }
        }
    }

    private fun getUserId() {
        progressDialog = ProgressDialogFragment.newInstance()
        registerViewModel.getPersonByUsername().observe(viewLifecycleOwner) {
            when (it) {
                is ResultWrapper.Loading -> progressDialog?.showNotCancelable(
                    parentFragmentManager,
                    "ProgressDialogFragment"
                )

                is ResultWrapper.Success -> {
                    // Falls back to id 0 when there is no person or id, and the resend still goes
                    // ahead. The loader stays up until resendEmail finishes.
                    AppPreferenceManager().setUserId(it.value?.id ?: 0)
                    resendEmail()
                }

                is ResultWrapper.Error -> {
                    progressDialog?.dismiss()
                    if (it.error.isNullOrEmpty()) {
                        FeedbackUtil.showErrorToastWithMessage(requireContext(), "errors.generic", true)
                    } else {
                        FeedbackUtil.showErrorToastWithMessage(requireContext(), it.error.toString(), false)
                    }
                }

                else -> { /* NADA */ }
            }
        }
    }

    /**
     * Runs only after getUserId succeeds, so the loader it closes is the one getUserId opened.
     */
    private fun resendEmail() {
        registerViewModel.sendEmailRequest().observe(viewLifecycleOwner) {
            when (it) {
                is ResultWrapper.Success -> {
                    progressDialog?.dismiss()
                    val builder = MaterialAlertDialogBuilder(
                        requireContext(),
                        com.google.android.material.R.style.MaterialAlertDialog_Material3_Body_Text_CenterStacked
                    )
                        .setTitle(" ")
                        .setIcon(R.drawable.info_circle_fill)
                    // The with block brings MaterialDialog into scope, so its message and
                    // positiveButton calls work on builder.
                    with(MaterialDialog) {
                        builder.message(i18next.t("mobile.register.dialogResendEmailRequest"))
                        builder.setCancelable(false)
                        builder.positiveButton(i18next.t("mobile.common.ok").uppercase())
                    }

                    builder.create().show()
                }

                is ResultWrapper.Error -> {
                    progressDialog?.dismiss()
                    if (it.error.isNullOrEmpty()) {
                        FeedbackUtil.showErrorToastWithMessage(requireContext(), "errors.generic", true)
                    } else {
                        FeedbackUtil.showErrorToastWithMessage(requireContext(), it.error.toString(), false)
                    }
                }

                else -> { /* NADA */ }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
    }

    override fun onStart() {
        super.onStart()
        // Marks the fragment visible on every start, so the auto-validation check in onResume can
        // pass.
        setUserVisibleHint(true)
    }

    private fun goToLogin() {
        startActivity(Intent(requireContext(), LoginActivity::class.java))
        // Finishes the host activity so that Back does not return to the registration flow.
        activity?.finish()
    }
}
