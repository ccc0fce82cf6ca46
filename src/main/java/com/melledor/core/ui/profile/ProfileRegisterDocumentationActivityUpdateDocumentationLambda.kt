/*
 * Handles the result of a documentation update like the plain submission, but on success it also
 * records which documents are on file. Loading shows a non-cancelable progress dialog. Success
 * dismisses it, saves any non-blank status, sets document flags from the activity type and
 * finishes with RESULT_OK. Error dismisses the dialog and shows the message.
 */
package com.melledor.core.ui.profile

import android.app.Activity
import android.content.Intent
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.webservice.ResultWrapper

internal class ProfileRegisterDocumentationActivityUpdateDocumentationLambda(
	private val progressDialog: ProgressDialogFragment,
	private val activity: ProfileRegisterDocumentationActivity
) : (ResultWrapper<String>) -> Unit {
	override fun invoke(result: ResultWrapper<String>) {
		if (result is ResultWrapper.Loading) {
			progressDialog.showNotCancelable(activity.supportFragmentManager, "ProgressDialogFragment")
		} else if (result is ResultWrapper.Success) {
			progressDialog.dismiss()
			if (result.value != null && !result.value.isBlank()) {
				val appPreferences = AppPreferenceManager()
				appPreferences.setUserStatus(result.value)
			}
			// Type 5 sets both the license and identity flags, 1 sets only identity and 3 sets
			// only license. Any other type sets neither, but the activity still finishes.
			when (activity.type) {
				5 -> {
					AppPreferenceManager().also { preferences ->
						preferences.setPRVDocumentLicense(true)
						preferences.setPRVDocumentIdentity(true)
					}
				}
				1 -> AppPreferenceManager().setPRVDocumentIdentity(true)
				3 -> AppPreferenceManager().setPRVDocumentLicense(true)
			}
			val returnIntent = Intent()
			activity.setResult(Activity.RESULT_OK, returnIntent)
			activity.finish()
		} else if (result is ResultWrapper.Error) {
			progressDialog.dismiss()
			FeedbackUtil.showErrorDialogWithMessage(result, "${result.error}", activity)
		}
	}
}
