/*
 * Returns the host activity's default ViewModel factory, so ViewModels can be created with the
 * activity's factory instead of the fragment's.
 */
package com.melledor.core.compose.travel.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RentalInTravelFragmentActivityViewModelFactory : () -> ViewModelProvider.Factory {
	constructor(fragment: Fragment) {
		this.fragment = fragment
	}

	private val fragment: Fragment

	override operator fun invoke(): ViewModelProvider.Factory {
		// Looked up on every invoke rather than stored, so it works only once the fragment is
		// attached.
		return fragment.requireActivity().defaultViewModelProviderFactory
	}
}
