/*
 * Shows a non-cancelable progress dialog while the request loads. Once any other state arrives,
 * success or error alike, it removes the stored user name, token and refresh token, drops the app
 * database and restarts at LoginActivity.
 */
package com.melledor.core.ui.profile

import android.content.Intent
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.auth.LoginActivity
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.webservice.ResultWrapper

internal class RemoveTokenFcmObserver(
    private val progressDialog: ProgressDialogFragment,
    private val profileFragment: ProfileAccessFragment
) : (ResultWrapper<Boolean>) -> Unit {
    override fun invoke(wrapper: ResultWrapper<Boolean>) {
        if (wrapper is ResultWrapper.Loading) {
            progressDialog.showNotCancelable(
                profileFragment.childFragmentManager,
                "ProfileAccessFragment"
            )
        } else {
            // Each call builds a new AppPreferenceManager, and the stored credentials are cleared
            // before the login screen starts.
            AppPreferenceManager().removeUserName()
            AppPreferenceManager().removeUserToken()
            AppPreferenceManager().removeUserRefreshToken()
            profileFragment.userProfileViewModel.dropAppDatabase()
            progressDialog.dismiss()
            val intent = Intent(profileFragment.requireContext(), LoginActivity::class.java)
            // NEW_TASK with CLEAR_TASK discards the existing task, so back cannot return to the
            // profile screen. finish() also ends the current activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            profileFragment.startActivity(intent)
            profileFragment.activity?.finish()
        }
    }
}
