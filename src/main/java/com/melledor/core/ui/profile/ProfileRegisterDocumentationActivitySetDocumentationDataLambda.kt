/*
 * Reacts to each state of a documentation submission. Loading shows a non-cancelable progress
 * dialog. Success dismisses the dialog, stores any non-blank returned status and closes the
 * activity with RESULT_OK. Error dismisses the dialog and shows the error text.
 */
package com.melledor.core.ui.profile

import android.app.Activity
import android.content.Intent
import com.melledor.core.preference.AppPreferenceManager
import com.melledor.core.ui.progress.ProgressDialogFragment
import com.melledor.core.utils.FeedbackUtil
import com.melledor.core.webservice.ResultWrapper

internal class ProfileRegisterDocumentationActivitySetDocumentationDataLambda(
	private val progressDialog: ProgressDialogFragment,
	private val activity: ProfileRegisterDocumentationActivity
) : (ResultWrapper<String>) -> Unit {
	override fun invoke(result: ResultWrapper<String>) {
		if (result is ResultWrapper.Loading) {
			progressDialog.showNotCancelable(activity.supportFragmentManager, "ProgressDialogFragment")
		} else if (result is ResultWrapper.Success) {
			progressDialog.dismiss()
			// A null or blank value leaves the saved user status unchanged, but the activity still
			// finishes.
			if (result.value != null && !result.value.isBlank()) {
				val appPreferences = AppPreferenceManager()
				appPreferences.setUserStatus(result.value)
			}
			// The intent carries no extras, so the caller gets only the OK code.
			val returnIntent = Intent()
			activity.setResult(Activity.RESULT_OK, returnIntent)
			activity.finish()
		} else if (result is ResultWrapper.Error) {
			progressDialog.dismiss()
			FeedbackUtil.showErrorDialogWithMessage(result, "${result.error}", activity)
		}
	}
}
