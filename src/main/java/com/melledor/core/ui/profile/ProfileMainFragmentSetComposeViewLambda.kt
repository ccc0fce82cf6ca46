/*
 * Zero-argument callback that asks the fragment to save the user's information.
 */
package com.melledor.core.ui.profile

internal class ProfileMainFragmentSetComposeViewLambda(private val fragment: ProfileMainFragment) :
	() -> Unit {
	override fun invoke() {
		fragment.saveInfoUser()
	}
}
