/*
 * Integer callback bound to the fragment that reads userProfileViewModel.person when invoked.
 */
package com.melledor.core.ui.profile

internal class ProfileMainFragmentSaveInfoUserLambda(private val fragment: ProfileMainFragment) :
	(Int) -> Unit {
	override fun invoke(postalCode: Int) {
		fragment.userProfileViewModel.person
	}
}
