/*
 * Zero-argument callback that makes the documentation activity run its view validation.
 */
package com.melledor.core.ui.profile

internal class ProfileRegisterDocumentationActivitySetComposeViewLambda(private val activity: ProfileRegisterDocumentationActivity) :
	() -> Unit {
	override fun invoke() {
		activity.validateView()
	}
}
