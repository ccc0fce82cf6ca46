package com.melledor.core.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melledor.core.R
import com.melledor.core.databinding.PasswordRecoveryEmailFragmentBinding
import com.melledor.core.extensions.localized
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.compose.buttons.ColoredButton
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.utils.Validator
import com.melledor.core.viewmodel.auth.PasswordRecoveryViewModel
import com.melledor.core.webservice.ResultWrapper
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * A fragment that asks for the user's email to start the password recovery.
 *
 * Overrides:
 * - onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
 * - onDestroyView()
 * - onViewCreated(view: View, savedInstanceState: Bundle?)
 *
 * Functions:
 * - setInitConfiguration()
 * - setI18NTranslations()
 * - setOnClickListeners()
 * - recoveryButtonClick()
 * - getUserId()
 * - setGetUserIdSuccess(result: ResultWrapper.Success<Int>)
 * - setGetUserIdError(result: ResultWrapper.Error)
 * - sendEmailResetPassword(userId: Int)
 * - setSendEmailResetPasswordSuccess()
 * - setSendEmailResetPasswordError(result: ResultWrapper.Error)
 */
class PasswordRecoveryEmailFragment : Fragment() {

    /** ViewBinding for the fragment. */
    private var _binding: PasswordRecoveryEmailFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /** ViewModel for recovering the password. */
    private val passwordRecoveryViewModel: PasswordRecoveryViewModel by activityViewModel()

    /** Email variable to store the user's email during the recovery process. */
    private var email: String? = null

    /** Progress dialog fragment for indicating progress. */
    private var progressDialog: ProgressDialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PasswordRecoveryEmailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, since the fragment object can outlive its view.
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
        binding.apply {
            passwordRecoveryMessage.text =
                localized("mobile.auth.passwordRecoveryMessage")
            emailInput.hint = localized("mobile.auth.email")
        }
    }

    private fun setOnClickListeners() {
        binding.apply {
            recoveryButton.setContent {
                ColoredButton(
                    text = localized("common.submit"),
                    onClick = { recoveryButtonClick() }
                )
            }
        }
    }

    /**
     * Handles the click event of the recovery button.
     */
    private fun recoveryButtonClick() {
        // Retrieve the user's email from the binding
        email = binding.emailEditText.text.toString()
        // Whitespace-only input counts as empty and gets the missing-email message, not the
        // invalid-format one.
        if (email.isNullOrBlank()) {
            // Show an error if the email is blank
            binding.emailInput.error =
                localized("mobile.auth.youMustEnterEmail")
        } else {
            // Non-null here because the blank check above already passed.
            if (Validator.isEmailValid(email!!)) {
                // If the email is valid, proceed to get the user ID
                getUserId()
            } else {
                // Show an error if the email is invalid
                binding.emailInput.error =
                    localized("mobile.auth.enterValidEmail")
            }
        }
    }

    /**
     * Retrieve the user ID by the entered email
     * and proceed with the password recovery process.
     */
    private fun getUserId() {
        // Create and show a progress dialog
        progressDialog = ProgressDialogFragment.newInstance()
        // The user cannot dismiss this; the error handlers and the move to the token step dismiss
        // it.
        progressDialog?.showNotCancelable(parentFragmentManager, "ProgressDialogFragment")

        // Retrieve the user's ID using the entered email
        email?.let { email ->
            passwordRecoveryViewModel.getIdByUserName(email).observe(viewLifecycleOwner) {
                // Only Success and Error act; any other ResultWrapper state leaves the progress
                // dialog showing.
                when (it) {
                    is ResultWrapper.Success -> {
                        setGetUserIdSuccess(it)
                    }
                    is ResultWrapper.Error -> {
                        setGetUserIdError(it)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * This function handles the success scenario when retrieving the user ID during password reset.
     * It stores the user ID, initiates sending the email for password reset, and is called when the user ID is successfully retrieved.
     * @param result The successful result containing the user ID.
     */
    private fun setGetUserIdSuccess(result: ResultWrapper.Success<Int>) {
        // A null id does nothing further. Otherwise the id and entered email are saved to
        // preferences before the reset email is requested.
        result.value?.let {
            // Set the user ID
            AppPreferenceManager().setUserId(it)
            // Set the user name
            AppPreferenceManager().setUserName(email)
            // Send email to reset password
            sendEmailResetPassword(it)
        }
    }

    /**
     * This function handles the error scenario when retrieving the user ID during password reset.
     * It dismisses the progress dialog and displays an error message, and is called when an error occurs during the retrieval.
     * @param result The error result containing details about the error.
     */
    private fun setGetUserIdError(result: ResultWrapper.Error) {
        // Dismiss the progress dialog
        progressDialog?.dismiss()
        // Create a snack bar to show the error message
        Snackbar.make(
            requireActivity().findViewById<View>(android.R.id.content),
            result.error.toString(),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    /**
     * Runs only after a user id was found; the same progress dialog stays up across both requests.
     */
    private fun sendEmailResetPassword(userId: Int) {
        // Observed on the view lifecycle, so results arriving after the view is destroyed are not
        // delivered here.
        passwordRecoveryViewModel.sendEmailResetPassword(userId).observe(viewLifecycleOwner) {
            when (it) {
                is ResultWrapper.Success -> {
                    setSendEmailResetPasswordSuccess()
                }
                is ResultWrapper.Error -> {
                    setSendEmailResetPasswordError(it)
                }
                else -> {}
            }
        }
    }

    /**
     * Function called when the email to reset the password is sent successfully.
     */
    private fun setSendEmailResetPasswordSuccess() {
        // Begin a fragment transaction to replace the current fragment
        parentFragmentManager.beginTransaction().apply {
            // Create a bundle to pass data to the new fragment
            val bundle = Bundle()
            // The address travels under the key "email"; a null email leaves the bundle empty.
            email?.let { bundle.putString("email", it) }
            // Instantiate the next fragment
            val fragment = PasswordRecoveryTokenFragment()
            // Replaced without addToBackStack, so Back from the token step leaves the activity
            // instead of returning here.
            fragment.arguments = bundle
            // Replace the current fragment
            replace(R.id.fragment_container, fragment)
            // Dismiss the progress dialog
            progressDialog?.dismiss()
            // Commit the fragment transaction
            commit()
        }
    }

    /**
     * Function called when there is an error sending the email to reset the password.
     *
     * @param result Result of sending the email with error
     */
    private fun setSendEmailResetPasswordError(result: ResultWrapper.Error) {
        // Dismiss the progress dialog
        progressDialog?.dismiss()
        // Create a snack bar to show the error message
        Snackbar.make(
            binding.root,
            result.error.toString(),
            Snackbar.LENGTH_SHORT
        ).show()
    }
}
