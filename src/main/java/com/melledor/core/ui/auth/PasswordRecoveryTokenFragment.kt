/*
 * Handles the code-entry step of password recovery: the user types the code that was sent to them,
 * and the screen looks up the user id for the email passed in the arguments, stores it, validates
 * the code and then opens PasswordResetActivity. Both requests go through the activity-scoped
 * PasswordRecoveryViewModel and are observed as LiveData. The id lookup must succeed before the
 * code is validated. A progress dialog shown when the button is clicked is dismissed when the
 * lookup, the validation or the id check ends the flow.
 */
package com.melledor.core.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.melledor.core.databinding.PasswordRecoveryTokenFragmentBinding
import com.melledor.core.extensions.localized
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.viewmodel.auth.PasswordRecoveryViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PasswordRecoveryTokenFragment : Fragment() {

    private var _binding: PasswordRecoveryTokenFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window checkNotNull throws
     * IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * Scoped to the host activity, so other fragments in that activity share the same view model
     * instance.
     */
    private val passwordRecoveryViewModel: PasswordRecoveryViewModel by
            activityViewModel()

    private var progressDialog: ProgressDialogFragment? = null

    private var email: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Null when the arguments or the "email" key are missing, which later stops the flow in
        // checkEmailNull.
        email = arguments?.getString("email")

        _binding = PasswordRecoveryTokenFragmentBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference so the fragment does not hold views after they are
        // destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setInitConfiguration()
    }

    private fun setInitConfiguration() {
        setI18NTranslations()
        setOnClickListeners()
    }

    private fun setI18NTranslations() {
        this.binding.passwordRecoveryTokenMessage.text = localized("mobile.auth.passwordRecoveryToken")
        this.binding.tokenInput.hint = localized("common.code")
    }

    private fun setOnClickListeners() {
        this.binding.validateButton.setContent {
            ColoredButton(text = localized("common.continue")) { validateButtonClick() }
        }
    }

    private fun validateButtonClick() {
        // A new dialog is created on every click and shown as not cancelable, so it stays up while
        // the requests run.
        progressDialog = ProgressDialogFragment.newInstance()
        progressDialog?.showNotCancelable(
            parentFragmentManager, "ProgressDialogFragment"
        )

        val tokenValue = this.binding.tokenEditText.text
        // An empty field shows an error on the input layout and returns before any request is
        // made.
        if (tokenValue.isNullOrEmpty()) {
            progressDialog?.dismiss()
            this.binding.tokenInput.error = localized("mobile.auth.youMustEnterCode")
            return
        }

        // The checkNotNull on email in getIdByUsername depends on this check having passed.
        if (checkEmailNull()) {
            return
        }

        getIdByUsername()
    }

    private fun checkEmailNull(): Boolean = email == null

    private fun getIdByUsername() {
        val res: LiveData<ResultWrapper<Int>> = this.passwordRecoveryViewModel.getIdByUserName(
            checkNotNull(email)
        )
        // Bound to the view lifecycle, so updates stop once the view is destroyed; ResultWrapper
        // states other than Success and Error are ignored.
        res.observe(viewLifecycleOwner) {
            when (it) {
                is ResultWrapper.Success -> setGetIdByUsernameSuccess(it)
                is ResultWrapper.Error -> setGetIdByUsernameError(it)
                else -> {}
            }
        }
    }

    private fun setGetIdByUsernameSuccess(result: ResultWrapper.Success<Int>) {
        // A success with a null id ends the flow here with the generic error, so the token is
        // never validated.
        result.value?.let {
            AppPreferenceManager().setUserId(it)
        } ?: run {
            progressDialog?.dismiss()
            Snackbar.make(binding.root, localized("errors.generic"), Snackbar.LENGTH_SHORT).show()
            return
        }

        // The code is read from the field again here, so it is whatever the field holds when the
        // lookup result arrives.
        validateToken(this.binding.tokenEditText.text.toString())
    }

    private fun validateToken(token: String) {
        val res: LiveData<ResultWrapper<Boolean>> = this.passwordRecoveryViewModel.validateTokenResetPassword(token)
        // Errors from validation reuse the same handler as errors from the id lookup.
        res.observe(viewLifecycleOwner) {
            when (it) {
                is ResultWrapper.Success -> setValidateTokenSuccess(token)
                is ResultWrapper.Error -> setGetIdByUsernameError(it)
                else -> {}
            }
        }
    }

    private fun setValidateTokenSuccess(token: String) {
        // Passes the email and the validated code to the reset screen as the "email" and "token"
        // extras.
        val intent = Intent(context, PasswordResetActivity::class.java)
        intent.putExtra("email", this.email)
        intent.putExtra("token", token)
        startActivity(intent)
        progressDialog?.dismiss()
        // Finishing the host activity removes this step from the back stack.
        activity?.finish()
    }

    /**
     * Shows the error's toString text in a short Snackbar after closing the progress dialog.
     */
    private fun setGetIdByUsernameError(result: ResultWrapper.Error) {
        progressDialog?.dismiss()
        Snackbar.make(
            binding.root,
            result.error.toString(),
            Snackbar.LENGTH_SHORT
        ).show()
    }

}
